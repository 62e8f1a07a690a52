/*
 * Supplies InterpreterHistoryActivity's dependencies and Hilt ViewModels on top of BaseActivity.
 * The context listener calls inject, which takes the component from the lazily built
 * ActivityComponentManager and casts it to InterpreterHistoryActivity_GeneratedInjector. onCreate
 * then reads the SavedStateHandleHolder from that same manager, and onDestroy clears it.
 */
package com.branetor.apps.ui.activities.interpreter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.branetor.apps.databinding.ActivityInterpreterHistoryBinding;
import com.branetor.apps.ui.activities.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * Base that Hilt puts under InterpreterHistoryActivity: builds the activity component and injects the activity
 * as soon as its context is available, before onCreate.
 */
public abstract class Hilt_InterpreterHistoryActivity extends BaseActivity<ActivityInterpreterHistoryBinding> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so a non-null value read on any thread refers to a fully constructed manager;
     * componentManager is its only writer.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package, such as InterpreterHistoryActivity, can
     * extend it; the binding inflater goes straight to BaseActivity.
     */
    Hilt_InterpreterHistoryActivity(Function1<? super LayoutInflater, ActivityInterpreterHistoryBinding> bindingInflater) {
        super(bindingInflater);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained after super.onCreate from the manager inject already used; an invalid holder is
        // handed this activity's default creation extras.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached the assignment, so clearing is skipped in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The repeated null test under the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Set ahead of the call, so further or nested calls return at once; the cast fails
            // unless the component implements the injector and this object is an
            // InterpreterHistoryActivity.
            injected = true;
            ((InterpreterHistoryActivity_GeneratedInjector) generatedComponent()).injectInterpreterHistoryActivity(UnsafeCasts.<InterpreterHistoryActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the super default factory too.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
