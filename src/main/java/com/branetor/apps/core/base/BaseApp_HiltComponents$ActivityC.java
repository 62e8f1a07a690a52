/*
 * Abstract activity-level component in the Hilt component tree that joins the entry points an
 * activity uses to reach ViewModel factories, the ViewModel component builder and fragment
 * component builders; a concrete subclass implements the three abstract getters, and no state is
 * held here.
 */
package com.branetor.apps.core.base;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/**
 * Activity-scoped component contract. Each activity's injector is implemented by the concrete
 * component, so every activity is injected from this one type.
 */
public abstract class BaseApp_HiltComponents$ActivityC implements DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {

   /**
    * Supplies the factory Hilt wraps around an activity's default ViewModel factory.
    */
   @Override
   public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

   @Override
   public abstract Map getViewModelKeys();

   @Override
   public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
}
