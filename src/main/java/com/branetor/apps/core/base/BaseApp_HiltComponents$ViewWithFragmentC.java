/*
 * Empty abstract component for views tied to a fragment; only implements GeneratedComponent.
 */
package com.branetor.apps.core.base;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseApp_HiltComponents$ViewWithFragmentC implements GeneratedComponent {

}
