package com.branetor.apps.core.base;

import appmodule.BaseAppInjector;

import generated.ComponentMarker;

import java.util.Set;

import managers.SingletonComponentEntryPoint;

import singletons.AppSingletonEntryPoint;

/**
 * Application-wide singleton component, the root that other components descend from.
 */
public abstract class BaseApp_HiltComponents$SingletonC implements BaseAppInjector, AppSingletonEntryPoint, SingletonComponentEntryPoint, ComponentMarker {

   /**
    * Raw Set; its contents decide whether the fragment context fix is disabled.
    */
   @Override
   public abstract Set getDisableFragmentGetContextFix();
}
