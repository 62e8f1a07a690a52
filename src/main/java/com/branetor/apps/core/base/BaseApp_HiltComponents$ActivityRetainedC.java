/*
 * Abstract component for the level that survives activity configuration changes, and the parent
 * from which activity components are built through ActivityComponentBuilderEntryPoint.
 */
package com.branetor.apps.core.base;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class BaseApp_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityComponentBuilderEntryPoint, GeneratedComponent {

   /**
    * Lifecycle object whose clearing marks the end of the retained scope.
    */
   @Override
   public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
