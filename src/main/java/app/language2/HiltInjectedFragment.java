/*
 * Hilt's machinery for fragments, shared by a base class per screen. generatedComponent lazily
 * builds one FragmentComponentManager. Both onAttach overloads create the Hilt context wrapper and
 * then call the subclass's inject exactly once. getContext and onGetLayoutInflater hand out the
 * wrapped context, so views and lookups see the Hilt component. View models come from Hilt's
 * default factory, wrapped around the fragment's own.
 */
package app.language2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * What Hilt puts under gen A's splash, first-run language and premium fragments (through
 * BaseSplashFragment, BaseLanguageFragment and BasePremiumFragment): the fragment component, the
 * wrapped context, and one injection on the first attach.
 */
public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile with double-checked locking, so concurrent callers create exactly one manager and
     * each sees it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /** Hands this fragment to its injector in [component]. */
    protected abstract void inject(Object component);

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
     * Built on first need and kept, so later calls return the same wrapper. It needs an attached
     * fragment, since it wraps super.getContext().
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads can run for one attach. The flag keeps the subclass's inject from
     * running a second time.
     */
    private void injectOnce() {
        if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment yields null, as Fragment does, unless the fix is disabled. In that
        // case the wrapper from an earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context makes views inflated by this fragment see
        // the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must be to the same activity. Reattaching to a new one would leave the
        // old wrapper and injection in place, so it fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
