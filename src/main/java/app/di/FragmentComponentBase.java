package app.di;

import app.language2.ActivityResultInjector;
import app.language2.Callback;
import app.language2.FavoriteFragmentInjector;
import app.language2.HomeFragmentInjector;
import app.language2.Listener;
import app.language2.MainFragmentInjector;
import app.language2.PremiumFragmentInjector;
import app.language2.SelectLanguageInjector;
import app.language2.SplashFragmentInjector;
import generated.GeneratedComponent;
import viewmodels.ViewModelFactories;

/**
 * Gathers every fragment-level injector interface into one component type.
 */
public abstract  class FragmentComponentBase implements Listener, PremiumFragmentInjector, Callback, MainFragmentInjector, SplashFragmentInjector, SelectLanguageInjector, HomeFragmentInjector, FavoriteFragmentInjector, ActivityResultInjector, ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
