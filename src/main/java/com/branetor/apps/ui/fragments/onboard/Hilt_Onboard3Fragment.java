/*
 * Attaches a view-binding fragment to a Hilt fragment component and routes its context, layout
 * inflater and default ViewModel factory through that component. initContextWrapper fixes one
 * wrapper from the first host context, and getContext then returns it. generatedComponent builds
 * its manager lazily. The injected flag keeps the attach-time component lookup to one per
 * instance.
 */
package com.branetor.apps.ui.fragments.onboard;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.branetor.apps.core.base.BaseFragment;

public abstract class Hilt_Onboard3Fragment<B extends ViewBinding>
        extends BaseFragment<B>
        implements GeneratedComponentManager
{
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager; the lock
     * stops two threads from each creating one.
     */
    private volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * layoutConfig maps an inflater, a parent and an attach flag to the binding, matching a
     * binding class's inflate method.
     */
    public Hilt_Onboard3Fragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> layoutConfig) {
        super(layoutConfig);
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so with no host context this returns
        // null.
        if (super.getContext() == null && !disableGetContextFix) { return null; }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned so that views inflated here get a context wrapping this fragment.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both overloads may run for one attach; only the first of them does the lookup.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            Onboard3Fragment_GeneratedInjector injector = (Onboard3Fragment_GeneratedInjector) generatedComponent();
            // These casts throw ClassCastException if the component or this instance has the wrong
            // type.
            Onboard3Fragment fragment = (Onboard3Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity instance that the existing wrapper
        // holds.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Onboard3Fragment_GeneratedInjector injector = (Onboard3Fragment_GeneratedInjector) generatedComponent();
            Onboard3Fragment fragment = (Onboard3Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which serves the ViewModels that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
