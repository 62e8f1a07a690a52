/*
 * Gives FragmentMain its Hilt fragment component and injects it on attach. Both onAttach overloads
 * wrap the host context once and call injectFragment. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so code and inflated views can reach the component. The component manager is
 * made lazily under a lock. The view-model factory is wrapped so Hilt view models can be built for
 * this fragment.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import databinding.FragmentMainBinding;

/**
 * Hilt base of FragmentMain (an @AndroidEntryPoint): on its first attach the fragment component
 * injects it.
 */
public abstract class Hilt_FragmentMain extends BaseBindingFragment<FragmentMainBinding> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;
    private boolean injected = false;

    public Hilt_FragmentMain(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets later calls skip the lock once
        // the manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag read from the first host context decides once whether getContext may still
            // answer after detach.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, as Fragment.getContext does, unless that flag
        // allows the stored wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity the wrapper was made for, or checkState
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the fragment get a context that wraps this fragment, so they can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectFragment() {
        if (!injected) {
            // One attach runs both overloads, because Fragment.onAttach(Context) calls
            // onAttach(Activity). Setting the flag first keeps injection to a single run.
            injected = true;
            ((FragmentMain_GeneratedInjector) generatedComponent()).injectFragmentMain((FragmentMain) this);
        }
    }
}
