package com.branetor.apps.ui.fragments.home;

import B.f_2;

import C4.d_2;

import D4.k_2;
import D4.o_2;

import F4.b_2;

import K1.a_2;

import components.ComponentBase;

import remote.RemoteServiceWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.branetor.apps.core.base.BaseFragment;
import com.branetor.apps.data.remoteService.TranslationApiService;
import com.branetor.apps.di.RetrofitModule;
import com.branetor.apps.domain.usecases.GetTranslationUseCase;

import retrofit2.Retrofit;

import injection.TranslatorFragmentComponent;

/**
 * Base class that injects the translation use case into the fragment on its first attach.
 */
public abstract class Hilt_TranslatorFragment<B extends a_2> extends BaseFragment<B> implements b_2 {
    private volatile k_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextAvailable;
    public o_2 contextWrapper;
    public boolean injected = false;

    public Hilt_TranslatorFragment(O4.o_2 config) {
        super(config);
    }

    /**
     * Creates the wrapper once; later calls keep the first context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new o_2(super.getContext(), this);
            contextAvailable = f_2.n(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field lets the lock be skipped once the manager exists.
     */
    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new k_2(this);
                }
            }
        }
        return componentManager.f();
    }

    /**
     * Returns null only when no base context exists and none was recorded as available.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads go through injectFragment, which guards against a second injection.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * The inflater is cloned onto a wrapper so inflated views see this fragment's context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new o_2(localInflater, this));
    }

    /**
     * Fails if a second attach brings a different activity than the one already wrapped.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        o_2 wrappedContext = contextWrapper;
        b3.c_2.p(wrappedContext == null ||
                k_2.b(
                        wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Sets the flag before building anything, so a repeat call never runs this again, even after a
     * failure.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            TranslatorFragmentComponent component = (TranslatorFragmentComponent) f();
            TranslatorFragment fragment = (TranslatorFragment) this;
            ((ComponentBase) component).parentComponent.getClass();
            // Builds the translation use case from the Retrofit-backed remote service.
            RetrofitModule module = RetrofitModule.INSTANCE;
            // Each injection builds its own Retrofit instance through the module.
            Retrofit retrofit = module.provideRetrofit();
            c_2.g(retrofit);
            TranslationApiService service = module.provideRemoteService(retrofit);
            c_2.g(service);
            // The wrapper gets the service together with the fixed argument 14.
            RemoteServiceWrapper repository = new RemoteServiceWrapper(service, 14);
            fragment.translationUseCase = new GetTranslationUseCase(repository);
        }
    }
}
