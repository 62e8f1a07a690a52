/*
 * Hilt base for TranslatorFragment that supplies a Hilt fragment component and a context wrapper,
 * and on first attach fills the fragment's getTranslationUseCase field. Both attach overloads
 * route into injectFragment, whose injected flag limits the wiring to one run per instance.
 * Context, inflater and view-model lookups reuse the wrapper and the lazily built component
 * manager.
 */
package com.branetor.apps.ui.fragments.home;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import remote.RemoteServiceWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;
import com.branetor.apps.core.base.BaseFragment;
import com.branetor.apps.data.remoteService.TranslationApiService;
import com.branetor.apps.di.RetrofitModule;
import com.branetor.apps.domain.usecases.GetTranslationUseCase;

import retrofit2.Retrofit;

public abstract class Hilt_TranslatorFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * Lazily created by generatedComponent; volatile so the double-checked lock publishes a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Recorded alongside the wrapper; when true, getContext returns the wrapper even while the
     * framework context is null.
     */
    public boolean contextAvailable;
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public Hilt_TranslatorFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> config) {
        super(config);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while no manager exists; the repeated check inside keeps it to
        // a single instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach this is null unless the flag is set; afterwards the Hilt wrapper replaces
        // the framework context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, since generatedComponent depends on the
        // fragment being attached.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fully qualified because the imported Preconditions is Dagger's provider null checker;
        // this one throws if reattached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null ||
                FragmentComponentManager.findActivity(
                        wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Public but runs its body at most once; the flag is set before the wiring, so a run that
     * throws is not retried.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            TranslatorFragment_GeneratedInjector component = (TranslatorFragment_GeneratedInjector) generatedComponent();
            TranslatorFragment fragment = (TranslatorFragment) this;
            component.getClass();
            // Builds the translation use case from the Retrofit-backed remote service.
            RetrofitModule module = RetrofitModule.INSTANCE;
            // Each step feeds the next: Retrofit, then the API service built from it, then the
            // wrapper handed to the use case.
            Retrofit retrofit = module.provideRetrofit();
            // Throws NullPointerException if a provider returned null, so a failed setup shows up
            // here instead of inside the use case.
            Preconditions.checkNotNullFromProvides(retrofit);
            TranslationApiService service = module.provideRemoteService(retrofit);
            Preconditions.checkNotNullFromProvides(service);
            RemoteServiceWrapper repository = new RemoteServiceWrapper(service, 14);
            // Assigned straight into the subclass field, so the use case is set only once the
            // fragment has been attached.
            fragment.getTranslationUseCase = new GetTranslationUseCase(repository);
        }
    }
}
