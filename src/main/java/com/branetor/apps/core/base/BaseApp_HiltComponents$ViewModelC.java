/*
 * Abstract ViewModel-level component handing HiltViewModelFactory its lookup maps.
 */
package com.branetor.apps.core.base;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

public abstract class BaseApp_HiltComponents$ViewModelC implements ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {

   /**
    * Raw map for ViewModels created without assisted injection.
    */
   @Override
   public abstract Map getHiltViewModelMap();

   /**
    * Raw map for ViewModels created through assisted factories.
    */
   @Override
   public abstract Map getHiltViewModelAssistedMap();
}
