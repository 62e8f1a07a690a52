/*
 * Hand-wired dependency graph for the app: the root object owns five application-wide bindings,
 * each produced by a SingletonProvider chosen by index and wrapped in DoubleCheck, and nested
 * components for retained activity state, activities, fragments and view models reach them through
 * their appComponent field. Builders carry parent components downward: c() returns a builder
 * holding the root, the retained component's b() returns an activity builder, and an activity
 * component's g() returns a fragment builder. Activities and fragments are filled by inject
 * methods that read the shared singletons or create fresh preference and language stores. View
 * models are looked up by fully qualified class name, so the keys in getViewModelMap and
 * newViewModelFactoryBuilder must match.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.u0_2;

import com.branetor.apps.translate.all.language.translator.App;
import com.branetor.apps.translate.all.language.translator.helper.db.AppDatabase;
import com.branetor.apps.translate.all.language.translator.helper.viewModel.ConversationFragmentViewModel;
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel;
import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText;
import com.branetor.apps.translate.all.language.translator.ui.activity.LanguageActivity;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;
import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity;
import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment;
import com.branetor.apps.translate.all.language.translator.ui.fragments.PremiumFragment;
import com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime;
import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment;

import activitymodule.ActivityModule;
import app.data.dao.AppDatabase2;
import app.data.dao.ConversationDao;
import app.di.lazy.DoubleCheck;
import app.language.AdConfig;
import app.language2.OcrFragment;
import app.language2.ConversationFragment;
import app.language2.FavoriteFragment;
import app.language2.HistoryFragment;
import app.language2.HomeFragment;
import app.versioning.LanguageStore;
import appcontext.ApplicationModule;
import appfactory.ApplicationProvider;
import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import builders.FragmentComponentBuilder;
import builders.ViewModelComponentBuilder;
import database.Database;
import database.DatabaseFactory;
import host.ActivityHost;
import inject.Provider;
import prefs.PreferenceStore;
import repository.HistoryRepository;
import repository.TranslationRepository;
import retained.RetainedLifecycle;
import state.AdLoadState;
import viewmodels.ViewModelFactories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppComponent extends ActivityComponentBase {
    /**
     * Source of the Context and, through ApplicationProvider, of the Application that every
     * binding needing Android state reads.
     */
    public final ApplicationModule appModule;
    /**
     * Passed to builders so that nested components reach this same root.
     */
    public final AppComponent self = this;
    /**
     * Database built by binding 3; both DAO bindings, and through them the repository, read from
     * this provider.
     */
    public Provider<AppDatabase> databaseProvider;
    /**
     * Holds the AppDatabase2 returned by translationDao(), which is binding 2.
     */
    public Provider<AppDatabase2> conversationDaoProvider;
    /**
     * Holds the ConversationDao returned by conversationDao(), which is binding 4.
     */
    public Provider<ConversationDao> historyDaoProvider;
    /**
     * Repository from binding 1, built from the two DAO providers above and shared by every
     * ConversationFragmentViewModel.
     */
    public Provider<TranslationRepository> repositoryProvider;
    public final AdLoadState savedStateModule;
    /**
     * AdConfig from binding 0, handed to MainActivity, PremiumFragment and the conversation
     * fragment injector.
     */
    public Provider<AdConfig> helperProvider;

    // The index selects which singleton binding get() builds.
    public static final class SingletonProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int index;

        public SingletonProvider(AppComponent component, int index) {
            this.component = component;
            this.index = index;
        }

        @Override
        public T get() {
            // Index to binding: 0 is AdConfig, 1 the repository, 2 the translation DAO, 3 the
            // database and 4 the conversation DAO; the AppComponent constructor pairs each index
            // with its field.
            int i = this.index;
            if (i == 0) {
                Context context = component.appModule.context;
                // A null context fails here with this message rather than later inside AdConfig.
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return (T) new AdConfig(context);
            } else if (i == 1) {
                // Reads the other cached providers, so asking for the repository first makes
                // binding 2 request the database (binding 3), and binding 4 then reuses that same
                // database.
                AppDatabase2 conversationDao = component.conversationDaoProvider.get();
                ConversationDao historyDao = component.historyDaoProvider.get();
                return (T) new TranslationRepository(conversationDao, historyDao);
            } else if (i == 2) {
                AppDatabase db = component.databaseProvider.get();
                AppDatabase2 dao = db.translationDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return (T) dao;
            } else if (i == 3) {
                Application application = ApplicationProvider.provideApplication(component.appModule);
                // Creates the builder for the TranslatorApp.db file and configures it before
                // build(); this runs only when the database is first requested.
                Database.Builder builder = DatabaseFactory.databaseBuilder(application, AppDatabase.class, "TranslatorApp.db");
                builder.configure();
                return (T) builder.build();
            } else if (i == 4) {
                AppDatabase db = component.databaseProvider.get();
                ConversationDao dao = db.conversationDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return (T) dao;
            } else {
                // Any index outside 0 to 4 is a wiring error and fails at once, with the index as
                // the message.
                throw new AssertionError(this.index);
            }
        }
    }

    /**
     * Retained-activity scope: owns one lifecycle object and creates activity builders tied to the
     * root and to itself.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        public final AppComponent appComponent;
        public final ActivityRetainedComponent self = this;
        public Provider lifecycleProvider;

        public ActivityRetainedComponent(AppComponent appComponent, ComponentMarker componentMarker) {
            this.appComponent = appComponent;
            Provider provider = (Provider) (new ActivityRetainedProvider(appComponent, this, 0));
            // Wrapped in DoubleCheck like the root singletons, so a() returns the same lifecycle
            // object for the life of this component.
            this.lifecycleProvider = (Provider) (provider instanceof DoubleCheck ? (DoubleCheck) provider : new DoubleCheck(provider));
        }

        @Override
        public RetainedLifecycle a() {
            return (RetainedLifecycle) this.lifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder b() {
            return new ActivityBuilder(this.appComponent, this.self, null);
        }

        /**
         * Ignores its constructor arguments; each get() returns a new instance, and only the
         * DoubleCheck in the enclosing constructor makes it single.
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {
            public ActivityRetainedProvider(AppComponent appComponent, ActivityRetainedComponent container, int index) {
            }

            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
            }
        }
    }

    /**
     * View-model scope: exposes providers keyed by class name so that a factory can create the two
     * view models.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public final ActivityRetainedComponent activityRetainedComponent;
        public final AppComponent appComponent;
        public final ViewModelComponent self = this;
        public Provider<ConversationFragmentViewModel> conversationViewModelProvider;
        public Provider<HistoryViewModel> historyViewModelProvider;

        public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, n0_2 savedStateHandleHolder, ComponentMarker componentMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // These providers are not wrapped in DoubleCheck, so every get() builds a new view
            // model; index 0 is the conversation model and 1 the history model.
            this.conversationViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 0);
            this.historyViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 1);
        }

        @Override
        public Map<String, Provider<u0_2>> getViewModelMap() {
            e0_2 mapBuilder = new e0_2(2);
            Provider<ConversationFragmentViewModel> conversationFragmentViewModelProvider = conversationViewModelProvider;
            mapBuilder.a.put("com.branetor.apps.translate.all.language.translator.helper.viewModel.ConversationFragmentViewModel",
                    conversationFragmentViewModelProvider);
            Provider<HistoryViewModel> historyProvider = historyViewModelProvider;
            mapBuilder.a.put("com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel", historyProvider);
            return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
        }

        public static final class ViewModelProvider<T> implements Provider<T> {
            public final AppComponent appComponent;
            public final int providerId;
            public final ViewModelComponent viewModelComponent;

            public ViewModelProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ViewModelComponent viewModel, int providerId) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModel;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                int i = providerId;
                // Index 0 reuses the root's shared repository, so all conversation view models see
                // the same data source.
                if (i == 0) {
                    TranslationRepository repository = appComponent.repositoryProvider.get();
                    return (T) new ConversationFragmentViewModel(repository);
                } else if (i == 1) {
                    // Index 1, unlike index 0, makes a new HistoryRepository around the
                    // Application for each view model.
                    Application application = ApplicationProvider.provideApplication(viewModelComponent.appComponent.appModule);
                    HistoryRepository historyRepository = new HistoryRepository(application);
                    return (T) new HistoryViewModel(historyRepository);
                } else {
                    throw new AssertionError(this.providerId);
                }
            }
        }
    }

    /**
     * Activity scope holding the concrete Activity; it injects activities directly and lends its
     * store helpers to fragment components.
     */
    public static final class ActivityComponent extends ApplicationComponentBase {
        public final Activity activity;
        public final ActivityModule activityBinding;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent self = this;

        public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityModule activityBinding, Activity activity, ComponentMarker componentMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityBinding = activityBinding;
            this.activity = activity;
        }

        /**
         * The cast throws ClassCastException when the hosting activity is not a MainActivity, so
         * fragments whose injectors call this must be hosted by MainActivity.
         */
        public static MainActivity provideMainActivity(ActivityComponent component) {
            Activity activity = component.activity;
            return (MainActivity) activity;
        }

        /**
         * Base activity hosts receive only a new PreferenceStore; nothing here caches it per
         * activity.
         */
        @Override
        public void injectBase(ActivityHost activityHost) {
            activityHost.preferences = createContextWrapper();
        }

        @Override
        public void injectMain(MainActivity activity) {
            activity.preferences = createContextWrapper();
            activity.adConfig = appComponent.helperProvider.get();
            activity.prefUtils = createLanguageStore();
        }

        @Override
        public void injectTranslate(TranslateActivity activity) {
            activity.prefUtils = createLanguageStore();
        }

        @Override
        public void injectTranslatedText(ActivityTranslatedText activity) {
        }

        @Override
        public void injectLanguage(LanguageActivity activity) {
            activity.preferences = createContextWrapper();
        }

        @Override
        public FragmentComponentBuilder g() {
            return new FragmentBuilder(appComponent, activityRetainedComponent, self, null);
        }

        /**
         * Builds the view-model factory from the Application, the set of allowed keys and a
         * builder for new view-model components.
         */
        @Override
        public ViewModelFactories.InternalFactoryFactory newViewModelFactoryBuilder() {
            Application application = ApplicationProvider.provideApplication(appComponent.appModule);
            ArrayList list = new ArrayList<>(2);
            list.add("com.branetor.apps.translate.all.language.translator.helper.viewModel.ConversationFragmentViewModel");
            list.add("com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel");
            // Picks the smallest immutable set: empty, singleton or an unmodifiable HashSet copy;
            // with the two keys added above the third branch is taken.
            Set keys = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            ViewModelBuilder builder = new ViewModelBuilder(appComponent, activityRetainedComponent, null);
            return new ViewModelFactories.InternalFactoryFactory(application, keys, builder);
        }

        /**
         * Returns a new LanguageStore in its Application form on each call, so only its preference
         * methods can be used on it.
         */
        public final LanguageStore createLanguageStore() {
            return new LanguageStore(ApplicationProvider.provideApplication(appComponent.appModule));
        }

        /**
         * Throws NullPointerException when the module's context is null; otherwise returns a new
         * store on each call.
         */
        public final PreferenceStore createContextWrapper() {
            Context context = appComponent.appModule.context;
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
            return new PreferenceStore(context);
        }
    }

    /**
     * Fragment scope: delegates to its activity component for stores and MainActivity, and to the
     * root for AdConfig.
     */
    public static final class FragmentComponent extends FragmentComponentBase {
        public final AppComponent appComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * The history, home and favorite injectors go through provideMainActivity, so those
         * fragments must sit in a MainActivity.
         */
        @Override
        public void injectHistoryFragment(HistoryFragment historyFragment) {
            historyFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            homeFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
            activityComponent.createContextWrapper();
            homeFragment.prefUtils = activityComponent.createLanguageStore();
        }

        @Override
        public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
            favoriteFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        }

        @Override
        public void injectOcrFragment(OcrFragment ocrFragment) {
            ocrFragment.preferences = activityComponent.createContextWrapper();
        }

        @Override
        public void injectMainFragment(MainFragment mainFragment) {
            mainFragment.prefs = activityComponent.createContextWrapper();
        }

        @Override
        public void injectPremiumFragment(PremiumFragment premiumFragment) {
            // Receives the same AdConfig singleton that MainActivity gets.
            premiumFragment.premiumHelper = appComponent.helperProvider.get();
        }

        @Override
        public void injectSelectLanguage(SelectLanguageScreenFirstTime screen) {
            screen.prefs = activityComponent.createContextWrapper();
        }

        @Override
        public void injectSplashFragment(SplashOldFragment fragment) {
            activityComponent.createContextWrapper();
        }

        @Override
        public ViewModelFactories.InternalFactoryFactory getViewModelFactoryBuilder() {
            return activityComponent.newViewModelFactoryBuilder();
        }

        @Override
        public void injectConversationFragment(ConversationFragment conversationFragment) {
            AdConfig adConfig = appComponent.helperProvider.get();
            conversationFragment.preferences = activityComponent.createContextWrapper();
        }
    }

    /**
     * Carries the root and retained components into the view-model factory; lifecycleOwner starts
     * as null.
     */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        public n0_2 lifecycleOwner;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ComponentMarker componentMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Carries all three parent scopes for fragment components; fragment starts as null.
     */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, ComponentMarker componentMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Returned by ActivityRetainedComponent.b(); activity starts as null.
     */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ComponentMarker componentMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Returned by c(); holds only the root component.
     */
    public static final class ApplicationBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ApplicationBuilder(AppComponent appComponent, ComponentMarker componentMarker) {
            this.appComponent = appComponent;
        }
    }

    @Override
    public void initialize(App app) {
    }

    @Override
    public ActivityRetainedComponentBuilder c() {
        return new ApplicationBuilder(self, null);
    }

    @Override
    public Set<Boolean> getBooleanSet() {
        return Collections.emptySet();
    }

    /**
     * Only stores the modules and wires the providers; no binding is built until its get() is
     * first called.
     */
    public AppComponent(ApplicationModule appModule, AdLoadState savedStateModule, ComponentMarker componentMarker) {
        this.appModule = appModule;
        this.savedStateModule = savedStateModule;
        // Wrapping in DoubleCheck is the Dagger idiom for running a provider once and caching its
        // result, and the instanceof test avoids wrapping twice. The order of assignment does not
        // matter because SingletonProvider reads these fields only inside get().
        Provider provider = (Provider) (new SingletonProvider(this, 0));
        this.helperProvider = (Provider) (provider instanceof DoubleCheck ? (DoubleCheck) provider : new DoubleCheck(provider));
        Provider provider2 = (Provider) (new SingletonProvider(this, 3));
        this.databaseProvider = (Provider) (provider2 instanceof DoubleCheck ? (DoubleCheck) provider2 : new DoubleCheck(provider2));
        Provider provider3 = (Provider) (new SingletonProvider(this, 2));
        this.conversationDaoProvider = (Provider) (provider3 instanceof DoubleCheck ? (DoubleCheck) provider3 : new DoubleCheck(provider3));
        Provider provider4 = (Provider) (new SingletonProvider(this, 4));
        this.historyDaoProvider = (Provider) (provider4 instanceof DoubleCheck ? (DoubleCheck) provider4 : new DoubleCheck(provider4));
        Provider provider5 = (Provider) (new SingletonProvider(this, 1));
        this.repositoryProvider = (Provider) (provider5 instanceof DoubleCheck ? (DoubleCheck) provider5 : new DoubleCheck(provider5));
    }
}
