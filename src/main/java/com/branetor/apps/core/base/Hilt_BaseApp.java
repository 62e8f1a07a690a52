package com.branetor.apps.core.base;

import managers.AppComponentHolder;

import generated.ComponentOwner;

import appmodule.BaseAppInjector;
import appmodule.AppContextModule;

import android.app.Application;

/**
 * Application base that owns the singleton component and injects it on startup.
 */
public abstract class Hilt_BaseApp extends Application implements ComponentOwner {
   /**
    * Public and mutable; the guard in onCreate depends on nothing else setting it.
    */
   public boolean injected = false;

   /**
    * Created with the application itself, so the component is available before onCreate runs.
    */
   public final AppComponentHolder componentManager = new AppComponentHolder(new AppContextModule(this));

   @Override
   public final Object getComponent() {
      return componentManager.getComponent();
   }

   @Override
   public void onCreate() {
      // Inject only once per application instance
      if (!injected) {
         injected = true;
         // Building the component here forces singleton graph creation before super.onCreate.
         BaseAppInjector component = (BaseAppInjector) componentManager.getComponent();
         BaseApp app = (BaseApp) this;
         // Only the component's class is read here, so no member injection happens.
         component.getClass();
      }
      super.onCreate();
   }
}
