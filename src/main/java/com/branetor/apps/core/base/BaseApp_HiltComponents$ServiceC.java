/*
 * Empty abstract service-level component that only implements GeneratedComponent.
 */
package com.branetor.apps.core.base;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseApp_HiltComponents$ServiceC implements GeneratedComponent {

}
