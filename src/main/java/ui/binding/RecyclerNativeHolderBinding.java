/*
 * Data binding for the native ad row. mapBindings walks the root and fills a two-slot array: slot
 * 0 is the root, and slot 1 is the view whose id viewIds maps to 1, which the parent stores as
 * adLayout. There are no variables, so executeBindings only clears dirtyFlags under the instance
 * lock, as hasPendingBindings reads it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * Binding for the native ad row layout; the ad frame is index 1, the root 0.
 */
public class RecyclerNativeHolderBinding extends NativeAdItemBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the ad frame is listed, so no other view of the layout gets a slot in the array.
        viewIds.put(R.id.adLayout, 1);
    }

    public long dirtyFlags = -1L;

    public RecyclerNativeHolderBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the array size, one slot for the root and one for the ad frame, and it must exceed
        // every index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, viewIds));
    }

    private RecyclerNativeHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast takes slot 1 as the frame, so the index here must match the one put into
        // viewIds.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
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
