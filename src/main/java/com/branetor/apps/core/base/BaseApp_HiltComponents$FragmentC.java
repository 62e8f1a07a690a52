package com.branetor.apps.core.base;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped component; each fragment's injector is implemented by the concrete
 * component, so every fragment is injected through this one type.
 */
public abstract class BaseApp_HiltComponents$FragmentC implements DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {

   /**
    * Fragments obtain their view model factory source here, separate from the activity one.
    */
   @Override
   public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
}
