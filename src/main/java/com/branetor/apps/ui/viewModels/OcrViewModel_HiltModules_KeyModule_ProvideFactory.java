/*
 * Supplies a constant Boolean.TRUE on every get call, holding no state.
 */
package com.branetor.apps.ui.viewModels;

import javax.inject.Provider;

public final class OcrViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }
}
