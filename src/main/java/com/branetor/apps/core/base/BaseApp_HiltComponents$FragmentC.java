package com.branetor.apps.core.base;

import factories.FragmentFactoryEntryPoint;
import factories.ViewModelFactorySource;

import firstfragments.FirstFragmentsEntryPoint;
import firstfragments.FirstFragmentsInjector;
import firstfragments.FirstFragmentsScreenInjector;

import generated.ComponentMarker;

import secondfragments.SecondFragmentsEntryPoint;
import secondfragments.SecondFragmentsInjector;
import secondfragments.SecondFragmentsScreenInjector;

/**
 * Fragment-scoped component; fragments of both fragment groups are injected through this one type.
 */
public abstract class BaseApp_HiltComponents$FragmentC implements FirstFragmentsInjector, FirstFragmentsEntryPoint, FirstFragmentsScreenInjector, SecondFragmentsInjector, SecondFragmentsEntryPoint, SecondFragmentsScreenInjector, FragmentFactoryEntryPoint, ComponentMarker {

   /**
    * Fragments obtain their view model factory source here, separate from the activity one.
    */
   @Override
   public abstract ViewModelFactorySource getHiltInternalFactoryFactory();
}
