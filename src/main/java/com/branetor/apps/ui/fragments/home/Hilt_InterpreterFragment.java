/*
 * Hilt base for InterpreterFragment that gives it a Hilt fragment component and a context wrapper
 * bound to that component. Attaching builds the wrapper once and runs the injection block once.
 * Later context, inflater and view-model lookups reuse that wrapper and the lazily built component
 * manager.
 */
package com.branetor.apps.ui.fragments.home;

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

public abstract class Hilt_InterpreterFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * Created on the first generatedComponent call; volatile so the double-checked lock below
     * never hands out a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper even while
     * the framework context is null.
     */
    public boolean contextAvailable;
    /**
     * Built once and kept for the fragment's life; onAttach(Activity) checks that a later
     * attachment uses the same activity.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public Hilt_InterpreterFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> config) {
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
        // The lock is taken only while the manager is null, and the inner check stops two callers
        // from each creating one.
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
        // Returns null before attach unless the flag is set; otherwise it hands out the Hilt
        // wrapper instead of the raw framework context.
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
        ensureContextWrapper();
        // Both onAttach overloads can run for one attachment; the flag keeps this block to a
        // single run.
        if (!injected) {
            injected = true;
            InterpreterFragment_GeneratedInjector component = (InterpreterFragment_GeneratedInjector) generatedComponent();
            InterpreterFragment fragment = (InterpreterFragment) this;
            // Only the casts take effect: a null component throws here, and a subclass other than
            // InterpreterFragment fails the cast above.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt wrapper so views inflated for this fragment get a
        // context tied to its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to another activity, as
        // with a retained fragment moved to a new host.
        Preconditions.checkState(wrappedContext == null ||
                FragmentComponentManager.findActivity(
                        wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            InterpreterFragment_GeneratedInjector component = (InterpreterFragment_GeneratedInjector) generatedComponent();
            InterpreterFragment fragment = (InterpreterFragment) this;
            component.getClass();
        }
    }
}
