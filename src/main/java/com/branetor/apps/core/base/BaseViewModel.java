/*
 * Empty ViewModel subclass that adds no state, methods or constructors.
 */
package com.branetor.apps.core.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

}
