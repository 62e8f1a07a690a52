/*
 * Data binding for a layout with no bound views or variables. The constructor maps the root, tags
 * it with this binding and sets one dirty bit, then asks for a rebind. executeBindings has nothing
 * to set and only clears dirtyFlags, which turns hasPendingBindings false. Every read and write of
 * dirtyFlags holds the instance lock.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * Binding for the loading ad banner layout; it binds no views, so only the root is mapped (index 0).
 */
public class LoadingAdBannerBinding extends BaseBinding {

    /**
     * Starts with every bit set until the constructor narrows it to the single bit 0x1.
     */
    public long dirtyFlags = -1L;

    public LoadingAdBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
    }

    private LoadingAdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
