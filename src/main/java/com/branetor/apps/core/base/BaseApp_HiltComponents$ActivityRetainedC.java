package com.branetor.apps.core.base;

import generated.ComponentMarker;

import lifecycles.RetainedLifecycle;

import managers.RetainedComponentEntryPoint;
import managers.RetainedLifecycleEntryPoint;

import retained.RetainedComponent;

/**
 * Component that outlives activity recreation, such as a configuration change, and owns state
 * retained across it.
 */
public abstract class BaseApp_HiltComponents$ActivityRetainedC implements RetainedComponent, RetainedLifecycleEntryPoint, RetainedComponentEntryPoint, ComponentMarker {

   /**
    * Lifecycle tied to the retained component, not to any single activity instance.
    */
   @Override
   public abstract RetainedLifecycle getActivityRetainedLifecycle();
}
