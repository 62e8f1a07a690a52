/*
 * Base type for the activity component, grouping the per-activity injector contracts and the
 * view-model factory entry point.
 */
package app.di;

import activities.LanguageActivityInjector;
import activities.MainActivityInjector;
import activities.TranslateActivityInjector;
import activities.TranslatedTextInjector;
import generated.GeneratedComponent;
import host.ActivityHostInjector;
import viewmodels.ViewModelFactories;

public abstract  class ApplicationComponentBase implements ActivityHostInjector, TranslateActivityInjector, MainActivityInjector, LanguageActivityInjector, TranslatedTextInjector, ViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f.a_2, GeneratedComponent {
}
