package com.branetor.apps.ui.fragments.onboard;

import compat.ContextUtils;

import factory.ViewModelFactories;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import binding.BindingBase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.ViewBindings;

import com.branetor.apps.core.base.BaseFragment;

import injectors.Onboard3Injector;

/**
 * Base for the fragment that sets up its component once, wraps its context, and supplies the view
 * model factory; subclasses only pick the binding type.
 */
public abstract class Hilt_Onboard3Fragment<B extends BindingBase>
        extends BaseFragment<B>
        implements GeneratedComponentManager
{
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    private volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Builds the wrapper only once, so later calls keep the first context and the flag read from
     * it.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller takes the lock, and every caller gets the
        // same manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_Onboard3Fragment(config.LayoutConfig layoutConfig) {
        super(layoutConfig);
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset, this returns null rather than a wrapper bound
        // to nothing.
        if (super.getContext() == null && !disableGetContextFix) { return null; }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper so that inflated views see this fragment's
        // context.
        return layoutInflater
                .cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps the setup to one run, even when both onAttach overloads fire.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            Onboard3Injector injector = (Onboard3Injector) generatedComponent();
            Onboard3Fragment fragment = (Onboard3Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity than the one the wrapper holds fails this check.
        ViewBindings.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Onboard3Injector injector = (Onboard3Injector) generatedComponent();
            Onboard3Fragment fragment = (Onboard3Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, which stays as the fallback.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
