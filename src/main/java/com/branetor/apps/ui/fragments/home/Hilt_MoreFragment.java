package com.branetor.apps.ui.fragments.home;

import B.f_2;

import C4.d_2;

import D4.k_2;
import D4.o_2;

import F4.b_2;

import K1.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import b3.c_2;

import com.branetor.apps.core.base.BaseFragment;

import injection.MoreFragmentComponent;

/**
 * Base class that sets up the injection component and context wrapping before the subclass runs.
 */
public abstract class Hilt_MoreFragment<B extends a_2> extends BaseFragment<B> implements b_2 {
    private volatile k_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextAvailable;
    public o_2 contextWrapper;
    public boolean injected = false;

    public Hilt_MoreFragment(O4.o_2 config) {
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
     * The injected flag keeps injection to one run, since both onAttach overloads can reach it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MoreFragmentComponent component = (MoreFragmentComponent) f();
            MoreFragment fragment = (MoreFragment) this;
            // The cast checks the component type; nothing is actually injected here.
            component.getClass();
        }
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
        c_2.p(wrappedContext == null ||
                k_2.b(
                        wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MoreFragmentComponent component = (MoreFragmentComponent) f();
            MoreFragment fragment = (MoreFragment) this;
            component.getClass();
        }
    }
}
