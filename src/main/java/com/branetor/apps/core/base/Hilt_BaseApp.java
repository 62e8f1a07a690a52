/*
 * Application base that builds the singleton component lazily and obtains it once before the
 * superclass onCreate runs; the component manager and the injected flag are its only shared state.
 */
package com.branetor.apps.core.base;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import android.app.Application;

public abstract class Hilt_BaseApp extends com.branetor.apps.translate.all.language.translator.App implements GeneratedComponentManagerHolder {
   public boolean injected = false;

   /**
    * The supplier runs only on the first generatedComponent() call, and
    * ApplicationContextModule(this) binds this application as the context.
    */
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> DaggerBaseApp_HiltComponents_SingletonC.builder()
         .applicationContextModule(new ApplicationContextModule(this)).build());

   @Override
   public final ApplicationComponentManager componentManager() {
      return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager.generatedComponent();
   }

   /**
    * The flag check comes before super.onCreate(), so the component exists before the superclass
    * startup code runs.
    */
   @Override
   public void onCreate() {
      // Inject only once per application instance
      if (!injected) {
         injected = true;
         BaseApp_GeneratedInjector component = (BaseApp_GeneratedInjector) componentManager.generatedComponent();
         component.getClass();
      }
      super.onCreate();
   }
}
