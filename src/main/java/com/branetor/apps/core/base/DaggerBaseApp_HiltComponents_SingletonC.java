/*
 * Builds the application's object graph as Hilt components. The Builder takes the
 * ApplicationContextModule and makes SingletonCImpl, whose providers are wrapped in DoubleCheck so
 * that each app-wide object is built on its first get() and reused after. Below it, a retained
 * component per activity hands out activity components, and these hand out fragment and view-model
 * components. Each child keeps references to its parents and reaches app-wide objects through
 * SingletonCImpl. Activity and fragment inject methods fill fields on screens, while view models
 * are created through a key map and a provider map that list the same classes.
 */
package com.branetor.apps.core.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.branetor.apps.core.billing.BillingManager;
import com.branetor.apps.core.preferences.PreferenceRepository;
import com.branetor.apps.data.localDb.db.MainDatabase;
import com.branetor.apps.data.remoteService.ChatGptApiService;
import com.branetor.apps.data.remoteService.TranslationApiService;
import com.branetor.apps.data.repositoryImpl.DictionaryRepositoryImpl;
import com.branetor.apps.di.RetrofitModule;
import com.branetor.apps.di.RetrofitModule_ProvideChatGptRetrofitFactory;
import com.branetor.apps.di.RetrofitModule_ProvideRetrofitFactory;
import com.branetor.apps.domain.usecases.GetSpeakUseCase;
import com.branetor.apps.domain.usecases.GetSpeakUseCase_Factory;
import com.branetor.apps.domain.usecases.GetTranslationUseCase;
import com.branetor.apps.ui.activities.dictionary.DictionaryActivity;
import com.branetor.apps.ui.activities.dictionary.DictionaryActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.dictionary.DictionaryHistoryActivity;
import com.branetor.apps.ui.activities.dictionary.DictionaryHistoryActivity_GeneratedInjector;
import com.branetor.apps.ui.viewModels.DictionaryViewModel;
import com.branetor.apps.ui.viewModels.DictionaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.activities.premium.PremiumActivity;
import com.branetor.apps.ui.activities.premium.PremiumActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.premium.SubscriptionActivity;
import com.branetor.apps.ui.activities.premium.SubscriptionActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.home.MainActivity;
import com.branetor.apps.ui.activities.home.MainActivity_GeneratedInjector;
import com.branetor.apps.ui.fragments.home.InterpreterFragment;
import com.branetor.apps.ui.fragments.home.InterpreterFragment_GeneratedInjector;
import com.branetor.apps.ui.fragments.home.MoreFragment;
import com.branetor.apps.ui.fragments.home.MoreFragment_GeneratedInjector;
import com.branetor.apps.ui.fragments.home.TranslatorFragment;
import com.branetor.apps.ui.fragments.home.TranslatorFragment_GeneratedInjector;
import com.branetor.apps.ui.fragments.onboard.Onboard1Fragment;
import com.branetor.apps.ui.fragments.onboard.Onboard1Fragment_GeneratedInjector;
import com.branetor.apps.ui.fragments.onboard.Onboard2Fragment;
import com.branetor.apps.ui.fragments.onboard.Onboard2Fragment_GeneratedInjector;
import com.branetor.apps.ui.fragments.onboard.Onboard3Fragment;
import com.branetor.apps.ui.fragments.onboard.Onboard3Fragment_GeneratedInjector;
import com.branetor.apps.ui.activities.home.HomeActivity;
import com.branetor.apps.ui.activities.home.HomeActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.home.OnboardActivity;
import com.branetor.apps.ui.activities.home.OnboardActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.language.LanguageActivity;
import com.branetor.apps.ui.activities.language.LanguageActivity_GeneratedInjector;
import com.branetor.apps.ui.viewModels.HomeViewModel;
import com.branetor.apps.ui.viewModels.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.viewModels.LanguageViewModel;
import com.branetor.apps.ui.viewModels.LanguageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.viewModels.OnBoardViewModel;
import com.branetor.apps.ui.viewModels.OnBoardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.domain.repository.LocalRepository;
import com.branetor.apps.ui.activities.conversation.ConversationActivity;
import com.branetor.apps.ui.activities.conversation.ConversationActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.interpreter.InterpreterActivity;
import com.branetor.apps.ui.activities.interpreter.InterpreterActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.interpreter.InterpreterHistoryActivity;
import com.branetor.apps.ui.activities.interpreter.InterpreterHistoryActivity_GeneratedInjector;
import com.branetor.apps.ui.viewModels.ConversationViewModel;
import com.branetor.apps.ui.viewModels.ConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.viewModels.InterpreterViewModel;
import com.branetor.apps.ui.viewModels.InterpreterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.viewModels.MainViewModel;
import com.branetor.apps.ui.viewModels.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.viewModels.PremiumViewModel;
import com.branetor.apps.ui.viewModels.PremiumViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.activities.language.SelectLanguageActivity;
import com.branetor.apps.ui.activities.language.SelectLanguageActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.text.TextActivity;
import com.branetor.apps.ui.activities.text.TextActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.voice.HistoryActivity;
import com.branetor.apps.ui.activities.voice.HistoryActivity_GeneratedInjector;
import com.branetor.apps.ui.viewModels.TextViewModel;
import com.branetor.apps.ui.viewModels.TextViewModel_HiltModules_KeyModule_ProvideFactory;
import com.branetor.apps.ui.viewModels.VoiceViewModel;
import com.branetor.apps.ui.viewModels.VoiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import repository.AdRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import androidx.room.Room;
import com.branetor.apps.translate.all.language.translator.helper.db.AppDatabase;
import com.branetor.apps.translate.all.language.translator.helper.db.LanguageTranslatorDb;
import com.branetor.apps.translate.all.language.translator.helper.viewModel.ConversationFragmentViewModel;
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import history.HistoryRepository;
import repository.TranslationRepository;
import remote.RemoteServiceWrapper;
import com.branetor.apps.domain.repository.SpellRepository;
import com.branetor.apps.ui.activities.spell.SpellCheckerActivity;
import com.branetor.apps.ui.activities.spell.SpellCheckerActivity_GeneratedInjector;
import com.branetor.apps.ui.activities.spell.SpellHistoryActivity;
import com.branetor.apps.ui.activities.spell.SpellHistoryActivity_GeneratedInjector;
import com.branetor.apps.ui.viewModels.SpellViewModel;
import com.branetor.apps.ui.viewModels.SpellViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * The application's component tree, written in the form Dagger generates for Hilt: singletons are
 * built once through DoubleCheck, each activity and view model gets its own child component, and
 * a SwitchingProvider's id selects which binding get() builds.
 */
public final class DaggerBaseApp_HiltComponents_SingletonC {
    private DaggerBaseApp_HiltComponents_SingletonC() {
    }

    /**
     * The only entry point: the caller sets applicationContextModule on the returned Builder and
     * then calls build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module is rejected here, when it is set, not later when the graph first needs
            // a context.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public BaseApp_HiltComponents$SingletonC build() {
            // Calling build() without setting the context module fails here, before any component
            // exists.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * Collects what a retained component needs; one is built for each call of
     * retainedComponentBuilder() on the singleton component.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // The holder must have been set first, or build() fails.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Collects the activity for a new activity component that hangs under the given singleton and
     * retained components.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseApp_HiltComponents$ActivityC build() {
            // Without an activity, build() fails rather than returning a component.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Collects the fragment for a fragment component that hangs under this activity component and
     * reaches through it to the retained and singleton components.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public BaseApp_HiltComponents$FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Collects the saved state handle and the lifecycle for one view model's component;
     * getHiltInternalFactoryFactory hands a builder of this kind to the view-model factory.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public BaseApp_HiltComponents$ViewModelC build() {
            // Both inputs are required: the handle is checked first, then the lifecycle, and
            // either one unset makes build() fail.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * One fragment component class serves every fragment listed here; a fragment is injected
     * through the method of its own injector interface. Most of these methods build a fresh
     * preferences object on each injection instead of sharing an app-wide instance.
     */
    private static final class FragmentCImpl extends BaseApp_HiltComponents$FragmentC implements InterpreterFragment_GeneratedInjector, MoreFragment_GeneratedInjector, TranslatorFragment_GeneratedInjector, Onboard1Fragment_GeneratedInjector, Onboard2Fragment_GeneratedInjector, Onboard3Fragment_GeneratedInjector
            // gen-A shell fragment injectors
            , app.language2.MainFragmentInjector
            // gen-A home tab and pickers fragment injectors
            , app.language2.HomeFragmentInjector
            // gen-A conversation, history and favourite tabs fragment injectors
            , app.language2.HistoryFragmentInjector
            , app.language2.ConversationFragmentInjector
            , app.language2.FavoriteFragmentInjector
            // gen-A camera tab fragment injectors
            , app.language2.OcrFragmentInjector
            // gen-A splash, first run, app language, premium fragment injectors
            , app.language2.SplashFragmentInjector
            , app.language2.SelectLanguageInjector
            , app.language2.PremiumFragmentInjector
            // gen B
            , com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard.FragmentMain_GeneratedInjector
            // the old build
            , dashboard.FragmentMainInjector
            , conversation.ConversationFragmentInjector
            , di.FragmentComponentImpl
    {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Fragments use the activity's view-model factory, so a fragment and its activity see the
         * same keyed view models and the same builder wiring.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * The interpreter fragment has no fields to fill; the other empty methods below are the
         * same.
         */
        @Override
        public void injectInterpreterFragment(InterpreterFragment interpreterFragment) {
        }

        @Override
        public void injectMoreFragment(MoreFragment moreFragment) {
        }

        @Override
        public void injectTranslatorFragment(TranslatorFragment translatorFragment) {
            // Hilt_TranslatorFragment builds its translation use case itself on attach.
        }

        @Override
        public void injectOnboard1Fragment(Onboard1Fragment onboard1Fragment) {
        }

        @Override
        public void injectOnboard2Fragment(Onboard2Fragment onboard2Fragment) {
        }

        @Override
        public void injectOnboard3Fragment(Onboard3Fragment onboard3Fragment) {
        }

        // gen-A shell fragment injections
        @Override
        public void injectMainFragment(com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment mainFragment) {
            // Each injection builds a new PreferenceStore over the application context, so two
            // MainFragment instances hold separate store objects.
            mainFragment.prefs = new prefs.PreferenceStore(singletonCImpl.context());
        }

        // gen-A home tab and pickers fragment injections
        @Override
        public void injectHomeFragment(app.language2.HomeFragment homeFragment) {
            // The home fragment must be hosted by gen-A MainActivity: requireActivity() fails when
            // the fragment is not attached, and any other host fails the cast.
            homeFragment.mainActivity = (com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity) homeFragment.requireActivity();
            homeFragment.prefUtils = new app.versioning.LanguageStore(singletonCImpl.application());
        }

        // gen-A conversation, history and favourite tabs fragment injections
        @Override
        public void injectHistoryFragment(app.language2.HistoryFragment historyFragment) {
            // getActivity() is used here, so when there is no activity the field is set to null
            // instead of the injection failing.
            historyFragment.mainActivity = (com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity) historyFragment.getActivity();
        }

        @Override
        public void injectConversationFragment(app.language2.ConversationFragment conversationFragment) {
            // This store is built over the fragment's activity, where the other PreferenceStore
            // injections use the application context or the application.
            conversationFragment.preferences = new prefs.PreferenceStore(conversationFragment.getActivity());
        }

        @Override
        public void injectFavoriteFragment(app.language2.FavoriteFragment favoriteFragment) {
            favoriteFragment.mainActivity = (com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity) favoriteFragment.getActivity();
        }

        // gen-A camera tab fragment injections
        @Override
        public void injectOcrFragment(app.language2.OcrFragment ocrFragment) {
            // The camera tab gets its own PreferenceStore over the application.
            ocrFragment.prefs = new prefs.PreferenceStore(singletonCImpl.application());
        }

        // gen-A splash, first run, app language, premium fragment injections
        @Override
        public void injectSplashFragment(com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment fragment) {
        }

        @Override
        public void injectSelectLanguage(com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime fragment) {
            // The first-run language screen gets a new PreferenceStore over the application
            // context.
            fragment.prefs = new prefs.PreferenceStore(singletonCImpl.context());
        }

        @Override
        public void injectPremiumFragment(com.branetor.apps.translate.all.language.translator.ui.fragments.PremiumFragment fragment) {
            // Set through a setter rather than a field, with a new AdConfig on each injection.
            fragment.setPremiumHelper(new app.language.AdConfig(singletonCImpl.context()));
        }

        // gen B
        @Override
        public void injectFragmentMain(com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard.FragmentMain fragmentMain) {
            // Gen B's dashboard gets its own AppPrefs; the old build's dashboard below is filled
            // in the same way.
            fragmentMain.prefs = new storage.AppPrefs(singletonCImpl.context());
        }

        // the old build: its dashboard, and the preferences its conversation tab reads from the application's side
        @Override
        public void injectOldFragmentMain(com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain fragmentMain) {
            fragmentMain.prefs = new storage.AppPrefs(singletonCImpl.context());
        }

        @Override
        public di.FragmentComponentImpl.SingletonComponent getSingletonComponent() {
            // Returns a lambda, not an instance: each call of the lambda builds a new
            // AppPreferences over the application context.
            return () -> new prefs.AppPreferences(singletonCImpl.context());
        }

    }

    /**
     * One activity component class serves every activity listed here; an activity is injected
     * through the method of its own injector interface. Fields taken from singletonCImpl providers
     * are shared app-wide, and objects made with new are per injection.
     */
    private static final class ActivityCImpl extends BaseApp_HiltComponents$ActivityC implements
            SpellCheckerActivity_GeneratedInjector, SpellHistoryActivity_GeneratedInjector, DictionaryActivity_GeneratedInjector,
            DictionaryHistoryActivity_GeneratedInjector,
            PremiumActivity_GeneratedInjector, SubscriptionActivity_GeneratedInjector,
            MainActivity_GeneratedInjector, HomeActivity_GeneratedInjector, OnboardActivity_GeneratedInjector, LanguageActivity_GeneratedInjector,
            TextActivity_GeneratedInjector, SelectLanguageActivity_GeneratedInjector, HistoryActivity_GeneratedInjector,
            ConversationActivity_GeneratedInjector, InterpreterActivity_GeneratedInjector, InterpreterHistoryActivity_GeneratedInjector
            // gen-A shell activity injectors
            , app.ui.handlers.MainActivityInjector
            // gen-A home tab and pickers activity injectors
            , app.ui.handlers.TranslateActivityInjector
            , app.ui.handlers.LanguageActivityInjector
            , app.ui.handlers.ActivityTranslatedTextInjector
            // the old build's language picker
            , com.branetor.apps.translate.all.language.translator.old.ui.activities.TranslateActivity_GeneratedInjector
            // gen-A splash, first run, app language, premium activity injectors
            , app.ui.handlers.SplashActivityInjector
            // the old build
            , com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity_GeneratedInjector
    {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public void injectSpellCheckerActivity(SpellCheckerActivity spellCheckerActivity) {
        }

        @Override
        public void injectSpellHistoryActivity(SpellHistoryActivity spellHistoryActivity) {
        }

        @Override
        public void injectDictionaryActivity(DictionaryActivity dictionaryActivity) {
        }

        @Override
        public void injectDictionaryHistoryActivity(DictionaryHistoryActivity dictionaryHistoryActivity) {
        }

        @Override
        public void injectPremiumActivity(PremiumActivity premiumActivity) {
            // The BillingManager comes from a DoubleCheck provider, so this screen,
            // SubscriptionActivity, MainActivity and HomeActivity all hold the same instance.
            premiumActivity.billingManager = singletonCImpl.billingManagerProvider.get();
        }

        @Override
        public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
            subscriptionActivity.billingManager = singletonCImpl.billingManagerProvider.get();
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            mainActivity.billingManager = singletonCImpl.billingManagerProvider.get();
            // FirebaseRemoteConfig is the default instance, built once and cached behind its
            // provider.
            mainActivity.remoteConfig = singletonCImpl.firebaseRemoteConfigProvider.get();
            mainActivity.preferenceRepository = singletonCImpl.preferenceRepositoryProvider.get();
        }

        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {
            // The first get() builds PreferenceRepository; the AdRepository get() below then
            // reuses that same instance together with the Remote Config singleton.
            homeActivity.preferenceRepository = singletonCImpl.preferenceRepositoryProvider.get();
            homeActivity.adRepository = singletonCImpl.adRepositoryProvider.get();
            homeActivity.remoteConfig = singletonCImpl.firebaseRemoteConfigProvider.get();
            homeActivity.billingManager = singletonCImpl.billingManagerProvider.get();
        }

        @Override
        public void injectOnboardActivity(OnboardActivity onboardActivity) {
        }

        @Override
        public void injectLanguageActivity(LanguageActivity languageActivity) {
        }

        @Override
        public void injectTextActivity(TextActivity textActivity) {
        }

        @Override
        public void injectSelectLanguageActivity(SelectLanguageActivity selectLanguageActivity) {
        }

        @Override
        public void injectHistoryActivity(HistoryActivity historyActivity) {
        }

        @Override
        public void injectConversationActivity(ConversationActivity conversationActivity) {
        }

        @Override
        public void injectInterpreterActivity(InterpreterActivity interpreterActivity) {
        }

        @Override
        public void injectInterpreterHistoryActivity(InterpreterHistoryActivity interpreterHistoryActivity) {
        }

        // gen-A shell activity injections
        @Override
        public void inject(com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity mainActivity) {
            mainActivity.preferences = new prefs.PreferenceStore(singletonCImpl.context());
            // The gen-A host wraps the shared BillingManager in a new BillingHelper, while its
            // PreferenceStore, AdConfig and LanguageStore are new for each injection.
            mainActivity.billing = new helpers.BillingHelper(singletonCImpl.billingManagerProvider.get());
            mainActivity.adsManager = new app.language.AdConfig(singletonCImpl.context());
            mainActivity.prefUtils = new app.versioning.LanguageStore(singletonCImpl.application());
        }

        // gen-A home tab and pickers activity injections
        @Override
        public void inject(com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity translateActivity) {
            // The gen-A picker gets a LanguageStore over the application, built anew for each
            // activity instance.
            translateActivity.prefUtils = new app.versioning.LanguageStore(singletonCImpl.application());
        }

        @Override
        public void inject(com.branetor.apps.translate.all.language.translator.ui.activity.LanguageActivity languageActivity) {
            // The language screen's store is over the application.
            languageActivity.pref = new prefs.PreferenceStore(singletonCImpl.application());
        }

        @Override
        public void inject(com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText activityTranslatedText) {
        }

        // the old build's language picker
        @Override
        public void injectTranslateActivity(com.branetor.apps.translate.all.language.translator.old.ui.activities.TranslateActivity translateActivity) {
            // The old build's picker is filled the same way as the gen-A picker above.
            translateActivity.prefUtils = new app.versioning.LanguageStore(singletonCImpl.application());
        }

        // gen-A splash, first run, app language, premium activity injections
        @Override
        public void injectSplashActivity(com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity activity) {
            // The gen-A splash's only injected field is its PreferenceStore.
            activity.preferences = new prefs.PreferenceStore(singletonCImpl.context());
        }

        // the old build's host
        @Override
        public void injectMainActivity(com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity mainActivity) {
            // The old build's host gets a LanguageStore over the application.
            mainActivity.prefUtils = new app.versioning.LanguageStore(singletonCImpl.application());
        }


        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The builder passed here is what gives each created view model a component of its
            // own; the keys decide which classes go through it.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * The view models that Hilt creates; a class missing here falls back to the default factory.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Every class keyed here also has a provider under the same class in
            // ViewModelCImpl.getHiltViewModelMap, 14 in each, so the two lists must change
            // together.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            keys.put(MainViewModel.class, new MainViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(SpellViewModel.class, new SpellViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(DictionaryViewModel.class, new DictionaryViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(PremiumViewModel.class, new PremiumViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(HomeViewModel.class, new HomeViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(LanguageViewModel.class, new LanguageViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(OnBoardViewModel.class, new OnBoardViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(TextViewModel.class, new TextViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(VoiceViewModel.class, new VoiceViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(ConversationViewModel.class, new ConversationViewModel_HiltModules_KeyModule_ProvideFactory().get());
            keys.put(InterpreterViewModel.class, new InterpreterViewModel_HiltModules_KeyModule_ProvideFactory().get());
            // Gen A's view models, keyed as its own component keyed them.
            keys.put(ConversationFragmentViewModel.class, Boolean.TRUE);
            // Gen A's history view model is keyed TRUE directly, in the same way as the entry
            // above.
            keys.put(HistoryViewModel.class, Boolean.TRUE);
            // the old build's conversation tab's
            keys.put(com.branetor.apps.translate.all.language.translator.old.helper.viewModel.ConversationFragmentViewModel.class, Boolean.TRUE);
            // Callers get a read-only view, so the key set cannot be changed after this call.
            return Collections.unmodifiableMap(keys);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new builder on each call, tied to this activity's retained component.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // The builder carries this activity component, which is how fragment components reach
            // the activity's view-model factory.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }
    }

    /**
     * Built once for each view model that Hilt creates; its providers are not wrapped in
     * DoubleCheck, so every get() constructs a new view model object.
     */
    private static final class ViewModelCImpl extends BaseApp_HiltComponents$ViewModelC {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ViewModelCImpl viewModelCImpl = this;
        private Provider<MainViewModel> mainViewModelProvider;
        private Provider<ConversationViewModel> conversationViewModelProvider;
        private Provider<InterpreterViewModel> interpreterViewModelProvider;
        private Provider<SpellViewModel> spellViewModelProvider;
        private Provider<DictionaryViewModel> dictionaryViewModelProvider;
        private Provider<PremiumViewModel> premiumViewModelProvider;
        private Provider<HomeViewModel> homeViewModelProvider;
        private Provider<LanguageViewModel> languageViewModelProvider;
        private Provider<OnBoardViewModel> onBoardViewModelProvider;
        private Provider<TextViewModel> textViewModelProvider;
        private Provider<VoiceViewModel> voiceViewModelProvider;
        private Provider<ConversationFragmentViewModel> conversationFragmentViewModelProvider;
        private Provider<HistoryViewModel> historyViewModelProvider;
        private Provider<com.branetor.apps.translate.all.language.translator.old.helper.viewModel.ConversationFragmentViewModel> oldConversationFragmentViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // Each provider's id picks its case in SwitchingProvider.get(); for example
            // homeViewModelProvider has id 4, and case 4 builds HomeViewModel. Field order differs
            // from id order, so the id, not the position, has to match the case.
            this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.spellViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.dictionaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.premiumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.languageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.onBoardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.textViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.voiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.conversationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.interpreterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.conversationFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.oldConversationFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Maps each view model class to its provider; the raw casts let typed providers sit in
            // one map of Provider<ViewModel>.
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(MainViewModel.class, (Provider) mainViewModelProvider);
            map.put(SpellViewModel.class, (Provider) spellViewModelProvider);
            map.put(DictionaryViewModel.class, (Provider) dictionaryViewModelProvider);
            map.put(PremiumViewModel.class, (Provider) premiumViewModelProvider);
            map.put(HomeViewModel.class, (Provider) homeViewModelProvider);
            map.put(LanguageViewModel.class, (Provider) languageViewModelProvider);
            map.put(OnBoardViewModel.class, (Provider) onBoardViewModelProvider);
            map.put(TextViewModel.class, (Provider) textViewModelProvider);
            map.put(VoiceViewModel.class, (Provider) voiceViewModelProvider);
            map.put(ConversationViewModel.class, (Provider) conversationViewModelProvider);
            map.put(InterpreterViewModel.class, (Provider) interpreterViewModelProvider);
            map.put(ConversationFragmentViewModel.class, (Provider) conversationFragmentViewModelProvider);
            map.put(HistoryViewModel.class, (Provider) historyViewModelProvider);
            map.put(com.branetor.apps.translate.all.language.translator.old.helper.viewModel.ConversationFragmentViewModel.class, (Provider) oldConversationFragmentViewModelProvider);
            return Collections.unmodifiableMap(map);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // An empty map: no view model here is built with assisted arguments.
            return Collections.emptyMap();
        }

        /**
         * One provider class serves all 14 view models by switching on its id, so adding a view
         * model means a new id, a new case, a field and entries in both maps.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.branetor.apps.ui.viewModels.MainViewModel
                        // Like most cases below, this one shares the app-wide PreferenceRepository
                        // and AdRepository.
                        return (T) new MainViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get());

                    case 1: // com.branetor.apps.ui.viewModels.SpellViewModel
                        return (T) new SpellViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get(), singletonCImpl.spellRepositoryProvider.get());

                    case 2: // com.branetor.apps.ui.viewModels.DictionaryViewModel
                        // The dictionary repository is app-wide, while the speak use case is built
                        // anew for each view model.
                        return (T) new DictionaryViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get(),
                                singletonCImpl.dictionaryRepositoryProvider.get(), singletonCImpl.getSpeakUseCase());

                    case 3: // com.branetor.apps.ui.viewModels.PremiumViewModel
                        return (T) new PremiumViewModel(singletonCImpl.preferenceRepositoryProvider.get());

                    case 4: // com.branetor.apps.ui.viewModels.HomeViewModel
                        return (T) new HomeViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get());

                    case 5: // com.branetor.apps.ui.viewModels.LanguageViewModel
                        return (T) new LanguageViewModel(singletonCImpl.preferenceRepositoryProvider.get());

                    case 6: // com.branetor.apps.ui.viewModels.OnBoardViewModel
                        return (T) new OnBoardViewModel();

                    case 7: // com.branetor.apps.ui.viewModels.TextViewModel
                        // The history DAO comes from the single MainDatabase, so text and voice
                        // view models write to the same database.
                        return (T) new TextViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get(),
                                singletonCImpl.getTranslationUseCase(), singletonCImpl.mainDatabaseProvider.get().historyDao(), singletonCImpl.getSpeakUseCase());

                    case 8: // com.branetor.apps.ui.viewModels.VoiceViewModel
                        return (T) new VoiceViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get(),
                                singletonCImpl.mainDatabaseProvider.get().historyDao(), singletonCImpl.getSpeakUseCase());

                    case 9: // com.branetor.apps.ui.viewModels.ConversationViewModel
                        // localRepository() makes a new LocalRepository each time, but over the
                        // shared MainDatabase.
                        return (T) new ConversationViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get(),
                                singletonCImpl.localRepository(), singletonCImpl.getTranslationUseCase());

                    case 10: // com.branetor.apps.ui.viewModels.InterpreterViewModel
                        return (T) new InterpreterViewModel(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.adRepositoryProvider.get(),
                                singletonCImpl.localRepository(), singletonCImpl.getTranslationUseCase(), singletonCImpl.getSpeakUseCase());

                    case 11: // com.branetor.apps.translate.all.language.translator.helper.viewModel.ConversationFragmentViewModel
                        // Cases 11 and 13 both get the one app-wide TranslationRepository, so the
                        // gen-A and old conversation view models share its DAOs.
                        return (T) new ConversationFragmentViewModel(singletonCImpl.translationRepositoryProvider.get());

                    case 12: // ...helper.viewModel.HistoryViewModel: each gets a HistoryRepository of its own
                        return (T) new HistoryViewModel(new HistoryRepository(singletonCImpl.application()));

                    case 13: // the old build's ...old.helper.viewModel.ConversationFragmentViewModel
                        return (T) new com.branetor.apps.translate.all.language.translator.old.helper.viewModel.ConversationFragmentViewModel(singletonCImpl.translationRepositoryProvider.get());

                    default:
                        // An id outside 0 to 13 does not fail when the provider is made, only when
                        // get() is called.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One is built for each retained scope; its lifecycle provider is wrapped in DoubleCheck, so
     * every call in that scope returns the same ActivityRetainedLifecycle.
     */
    private static final class ActivityRetainedCImpl extends BaseApp_HiltComponents$ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
                    ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new activity builder, so each activity instance under this
            // retained component gets a fresh activity component.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }
    }

    /**
     * Also answers HistoryRepository.Databases, through which it hands out the single
     * LanguageTranslatorDb.
     */
    private static final class SingletonCImpl extends BaseApp_HiltComponents$SingletonC implements HistoryRepository.Databases {
        private final ApplicationContextModule applicationContextModule;
        private final SingletonCImpl singletonCImpl = this;
        private Provider<PreferenceRepository> preferenceRepositoryProvider;
        private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
        private Provider<AdRepository> adRepositoryProvider;
        private Provider<BillingManager> billingManagerProvider;
        private Provider<MainDatabase> mainDatabaseProvider;
        private Provider<TranslationApiService> translationApiServiceProvider;
        private Provider<ChatGptApiService> chatGptApiServiceProvider;
        private Provider<DictionaryRepositoryImpl> dictionaryRepositoryProvider;
        private Provider<SpellRepository> spellRepositoryProvider;
        private Provider<AppDatabase> appDatabaseProvider;
        private Provider<LanguageTranslatorDb> languageTranslatorDbProvider;
        private Provider<TranslationRepository> translationRepositoryProvider;

        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            // Each provider is a SwitchingProvider in a DoubleCheck, so nothing is built here.
            // Objects are created on their first get(), and dependencies are pulled then; for
            // example the first adRepositoryProvider.get() builds PreferenceRepository and Remote
            // Config if they are not built yet.
            this.preferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceRepository>(singletonCImpl, 0));
            this.firebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 1));
            this.adRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdRepository>(singletonCImpl, 2));
            this.billingManagerProvider = DoubleCheck.provider(new SwitchingProvider<BillingManager>(singletonCImpl, 3));
            this.mainDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MainDatabase>(singletonCImpl, 4));
            this.translationApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<TranslationApiService>(singletonCImpl, 5));
            this.chatGptApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChatGptApiService>(singletonCImpl, 6));
            this.dictionaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DictionaryRepositoryImpl>(singletonCImpl, 7));
            this.spellRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SpellRepository>(singletonCImpl, 8));
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 9));
            this.languageTranslatorDbProvider = DoubleCheck.provider(new SwitchingProvider<LanguageTranslatorDb>(singletonCImpl, 10));
            this.translationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TranslationRepository>(singletonCImpl, 11));
        }

        private Context context() {
            // Read from the module on each call; no context is stored on the component.
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        /**
         * The translation use case as the translator fragment builds it: the Retrofit service behind
         * the repository wrapper.
         */
        GetTranslationUseCase getTranslationUseCase() {
            // A new use case and wrapper on each call, both around the one shared
            // TranslationApiService.
            return new GetTranslationUseCase(new RemoteServiceWrapper(translationApiServiceProvider.get(), 14));
        }

        GetSpeakUseCase getSpeakUseCase() {
            // A new speak use case on each call, never cached.
            return new GetSpeakUseCase_Factory().get();
        }

        private android.app.Application application() {
            // The Application, as opposed to context() above; the LanguageStore and
            // HistoryRepository constructions take this one.
            return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        }

        @Override
        public LanguageTranslatorDb languageTranslatorDb() {
            // Always the same database instance, because the provider is wrapped in DoubleCheck.
            return languageTranslatorDbProvider.get();
        }

        LocalRepository localRepository() {
            // A new repository on each call, over the one MainDatabase.
            return new LocalRepository(mainDatabaseProvider.get());
        }

        /**
         * The application has no fields to fill.
         */
        @Override
        public void injectBaseApp(BaseApp baseApp) {
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty set: no value is bound for this flag.
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new retained builder on each call, each one tied to this singleton component.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Reached only through the DoubleCheck wrappers set in the constructor, so each case runs
         * at most once per SingletonCImpl.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.branetor.apps.core.preferences.PreferenceRepository
                        // Built over the application context; AdRepository, BillingManager and
                        // every view model share this instance.
                        return (T) new PreferenceRepository(singletonCImpl.context());

                    case 1: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
                        return (T) FirebaseRemoteConfig.getInstance();

                    case 2: // repository.AdRepository
                        // Building this one first builds or reuses cases 0 and 1.
                        return (T) new AdRepository(singletonCImpl.preferenceRepositoryProvider.get(), singletonCImpl.firebaseRemoteConfigProvider.get());

                    case 3: // com.branetor.apps.core.billing.BillingManager
                        // Shares the same PreferenceRepository as AdRepository.
                        return (T) new BillingManager(singletonCImpl.context(), singletonCImpl.preferenceRepositoryProvider.get());

                    case 4: // com.branetor.apps.data.localDb.db.MainDatabase
                        // The name is the database file; another name would point Room at a
                        // different file.
                        return (T) Room.databaseBuilder(singletonCImpl.context(), MainDatabase.class, "MainDatabase.db").build();

                    case 5: // com.branetor.apps.data.remoteService.TranslationApiService
                        // If the module returns null, the check throws here instead of handing
                        // null to the services that use it.
                        return (T) Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRemoteService(new RetrofitModule_ProvideRetrofitFactory().get()));

                    case 6: // com.branetor.apps.data.remoteService.ChatGptApiService
                        return (T) Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideChatGptService(new RetrofitModule_ProvideChatGptRetrofitFactory().get()));

                    case 7: // com.branetor.apps.data.repositoryImpl.DictionaryRepositoryImpl
                        // Building the dictionary repository first builds the ChatGpt service and
                        // MainDatabase if needed, and takes its DAO from that one database.
                        return (T) new DictionaryRepositoryImpl(singletonCImpl.chatGptApiServiceProvider.get(), singletonCImpl.mainDatabaseProvider.get().dictionaryDao());

                    case 8: // com.branetor.apps.domain.repository.SpellRepository
                        // The spell repository reads from the same MainDatabase as the dictionary
                        // and history.
                        return (T) new SpellRepository(singletonCImpl.mainDatabaseProvider.get().spellDao());

                    case 9: // com.branetor.apps.translate.all.language.translator.helper.db.AppDatabase
                        // A separate database file, used only through TranslationRepository in
                        // case 11.
                        return (T) Room.databaseBuilder(singletonCImpl.context(), AppDatabase.class, "TranslatorApp.db").build();

                    case 10: // ...helper.db.LanguageTranslatorDb, gen A's history (translate_data)
                        // A third database file, reached through languageTranslatorDb().
                        return (T) Room.databaseBuilder(singletonCImpl.context(), LanguageTranslatorDb.class, "LanguageTranslator.db").build();

                    case 11: // repository.TranslationRepository
                        AppDatabase appDatabase = singletonCImpl.appDatabaseProvider.get();
                        // Both DAOs come from the one AppDatabase, so translations and
                        // conversations live in the same file.
                        return (T) new TranslationRepository(appDatabase.translationDao(), appDatabase.conversationDao());

                    default:
                        // As in the view-model switch, an unknown id fails only when get() is
                        // called.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
