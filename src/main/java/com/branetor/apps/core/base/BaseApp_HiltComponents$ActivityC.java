package com.branetor.apps.core.base;

import builders.ViewModelScopeBuilder;

import eighthfeature.EighthFeatureEntryPoint;
import eighthfeature.EighthFeatureInjector;

import factories.ActivityFactoryEntryPoint;
import factories.ViewModelCreatorEntryPoint;
import factories.ViewModelFactorySource;

import fifthfeature.FifthFeatureEntryPoint;
import fifthfeature.FifthFeatureInjector;

import firstfeature.FirstFeatureInjector;

import fourthfeature.FourthFeatureEntryPoint;
import fourthfeature.FourthFeatureInjector;

import generated.ComponentMarker;

import java.util.Map;

import managers.ActivityComponentEntryPoint;

import ninthfeature.NinthFeatureEntryPoint;
import ninthfeature.NinthFeatureInjector;

import secondfeature.SecondFeatureEntryPoint;
import secondfeature.SecondFeatureInjector;

import seventhfeature.SeventhFeatureEntryPoint;
import seventhfeature.SeventhFeatureInjector;

import sixthfeature.SixthFeatureEntryPoint;
import sixthfeature.SixthFeatureInjector;

import tenthfeature.TenthFeatureEntryPoint;
import tenthfeature.TenthFeatureInjector;

import thirdfeature.ThirdFeatureEntryPoint;
import thirdfeature.ThirdFeatureInjector;
import thirdfeature.ThirdFeatureScreenEntryPoint;
import thirdfeature.ThirdFeatureScreenInjector;

/**
 * Activity-scoped component contract. It implements every feature injector and entry point so each
 * activity can be injected from this one type.
 */
public abstract class BaseApp_HiltComponents$ActivityC implements FirstFeatureInjector, SecondFeatureInjector, SecondFeatureEntryPoint, ThirdFeatureInjector, ThirdFeatureEntryPoint, ThirdFeatureScreenInjector, ThirdFeatureScreenEntryPoint, FourthFeatureInjector, FourthFeatureEntryPoint, FifthFeatureInjector, FifthFeatureEntryPoint, SixthFeatureInjector, SixthFeatureEntryPoint, SeventhFeatureInjector, SeventhFeatureEntryPoint, EighthFeatureInjector, EighthFeatureEntryPoint, NinthFeatureInjector, NinthFeatureEntryPoint, TenthFeatureInjector, TenthFeatureEntryPoint, ActivityFactoryEntryPoint, ViewModelCreatorEntryPoint, ActivityComponentEntryPoint, ComponentMarker {

   /**
    * Supplies the view model factory source used when activities create view models.
    */
   @Override
   public abstract ViewModelFactorySource getHiltInternalFactoryFactory();

   /**
    * Raw Map of view model keys; entries are untyped, so callers must cast values themselves.
    */
   @Override
   public abstract Map getViewModelKeys();

   /**
    * Builder for the child view model component; each call is expected to start a fresh builder.
    */
   @Override
   public abstract ViewModelScopeBuilder getViewModelComponentBuilder();
}
