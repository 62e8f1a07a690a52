/*
 * Declares the injection call that MainActivity's generated component is cast to.
 */
package app.ui.handlers;

import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
