/*
 * Abstract application-wide root component that also acts as the application injector through
 * BaseApp_GeneratedInjector and as the source of activity-retained component builders.
 */
package com.branetor.apps.core.base;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.components.SingletonComponent;

public abstract class BaseApp_HiltComponents$SingletonC implements BaseApp_GeneratedInjector, FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {

   /**
    * Raw set read to decide the fragment getContext flag.
    */
   @Override
   public abstract Set getDisableFragmentGetContextFix();
}
