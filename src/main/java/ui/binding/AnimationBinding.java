/*
 * Concrete binding for the animation layout. The public constructor gathers the layout's views
 * into an array with mapBindings. The private constructor casts each slot into the base class,
 * registers the binding on the root and marks one pending pass. The layout has no bound variables,
 * so a pass only clears the dirty flag, and hasPendingBindings reports whether that clear is still
 * owed.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.branetor.apps.translate.all.language.translator.R;

public class AnimationBinding extends AnimationBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        // Ids map to slots 1 to 5 and slot 0 holds the root, so mapBindings is given a size of 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view3, 1);
        viewIds.put(R.id.textView4, 2);
        viewIds.put(R.id.imageView2, 3);
        viewIds.put(R.id.guideline2, 4);
        viewIds.put(R.id.animationView, 5);
    }

    /**
     * The field initializer sets -1 right after super() returns, and the constructor body replaces
     * it with 1 before requesting a rebind.
     */
    public long dirtyFlags = -1L;

    public AnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }

    private AnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[5],
                (Guideline) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
        // instance later.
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
