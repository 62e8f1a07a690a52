/*
 * Base type for the fragment component, grouping one injector contract per injectable fragment and
 * the fragment view-model factory entry point; AppComponent.FragmentComponent implements every one
 * of them.
 */
package app.di;

import app.language2.OcrFragmentInjector;
import app.language2.HistoryFragmentInjector;
import app.language2.FavoriteFragmentInjector;
import app.language2.HomeFragmentInjector;
import app.language2.ConversationFragmentInjector;
import app.language2.MainFragmentInjector;
import app.language2.PremiumFragmentInjector;
import app.language2.SelectLanguageInjector;
import app.language2.SplashFragmentInjector;
import generated.GeneratedComponent;
import viewmodels.ViewModelFactories;

public abstract  class FragmentComponentBase implements ConversationFragmentInjector, PremiumFragmentInjector, HistoryFragmentInjector, MainFragmentInjector, SplashFragmentInjector, SelectLanguageInjector, HomeFragmentInjector, FavoriteFragmentInjector, OcrFragmentInjector, ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
