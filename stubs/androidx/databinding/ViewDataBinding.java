// Stand-in for the DataBinding runtime (androidx.databinding, not served here): the base of the
// generated bindings, with the members they call under the library's names.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.branetor.apps.R;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    private boolean mPendingRebind;

    /**
     * Component and field count are dropped; the library keeps an observer per local field.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Whether the views still wait for a pass of the bindings. */
    public abstract boolean hasPendingBindings();

    /** One pass of the bindings: the views take the current values. */
    protected abstract void executeBindings();

    /** The pending bindings run once, on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // Posted on a main-looper Handler; the library waits for a frame and a started lifecycle
        // owner.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                mPendingRebind = false;
            }
            if (hasPendingBindings()) executeBindings();
        });
    }

    public static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    /**
     * mapBindings (no included layouts): walks the tree from root; the root tagged "layout/..._N"
     * goes to N, a view tagged "binding_N" to N, any other view to its index in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        } else if (view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
