/*
 * Configuration step for starting Koin with the App. It registers the Android context, then loads
 * the app's module list, and when INFO logging is enabled it also logs the load time and the
 * number of definitions. It is a one-argument function whose argument must be the KoinApplication
 * being started, or the cast throws ClassCastException; it returns Unit.
 */
package app.di;

import com.branetor.apps.translate.all.language.translator.App;

import collections.CoroutineUtils;
import functions.Function1;
import helpers.ModuleFactory;
import koin.KoinApplication;
import koinandroid.AndroidContextDefinition;
import koinconfig.AppModules;
import koinmodule.Module;
import lambdas.Lambda;
import logging.Level;
import logging.Logger;
import units.Unit;

import java.util.List;
import java.util.Map;

public final class KoinSetup extends Lambda implements Function1 {
    public final App app;

    public KoinSetup(App app) {
        super(1);
        this.app = app;
    }

    @Override
    public Object invoke(Object $this$startKoin) {
        KoinApplication startKoin = (KoinApplication) $this$startKoin;
        App application = app;
        Logger logger = startKoin.koin.logger;
        Level level = Level.INFO;
        // Logs only when INFO is enabled, so the message costs nothing otherwise.
        if (logger.isAt(level)) {
            startKoin.koin.logger.info("[init] declare Android Context");
        }
        // The context module is loaded first with override set to true; the app modules that
        // follow use the application's own allowOverride setting.
        startKoin.koin.loadModules(CoroutineUtils.listOf(ModuleFactory.module(false, new AndroidContextDefinition(application), 1)), true);
        List<Module> modules = AppModules.modules;
        if (startKoin.koin.logger.isAt(level)) {
            long timeInNanoseconds = System.nanoTime();
            startKoin.koin.loadModules(modules, startKoin.allowOverride);
            // Elapsed nanoseconds divided by 1,000,000 give milliseconds, so 2,500,000 ns is
            // logged as 2.5 ms; the count is the registry's total number of definitions.
            double duration = Double.valueOf((System.nanoTime() - timeInNanoseconds) / 1000000.0d).doubleValue();
            int size = ((Map) startKoin.koin.registry.definitions).size();
            String str = "loaded " + size + " definitions - " + duration + " ms";
            startKoin.koin.logger.info(str);
        } else {
            // Same load, without timing, when INFO is off.
            startKoin.koin.loadModules(modules, startKoin.allowOverride);
        }
        return Unit.INSTANCE;
    }
}
