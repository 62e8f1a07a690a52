/*
 * Hilt injection base for ConversationFragment. generatedComponent lazily creates one
 * FragmentComponentManager; getContext and onGetLayoutInflater hand out contexts wrapped for that
 * component; and both onAttach overloads build the wrapper and then inject through
 * ConversationFragmentInjector, once, guarded by the injected flag.
 */
package app.language2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltConversationFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile and written only under componentLock, so the unlocked null test in
     * generatedComponent sees either null or the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even if the framework context has become null.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first test skips locking on later calls; the second, inside the lock, keeps two
        // threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach both conditions hold, so callers get null rather than a wrapper
        // around no context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built once; later attaches reuse the same wrapper, which is why onAttach(Activity)
        // checks which activity it belongs to.
        if (this.contextWrapper == null) {
            Context parent = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parent, this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            // Flag first, then inject, so the other onAttach overload does nothing; the casts need
            // this to be a ConversationFragment and the component to implement
            // ConversationFragmentInjector.
            this.injected = true;
            ((ConversationFragmentInjector) generatedComponent()).injectConversationFragment((ConversationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
