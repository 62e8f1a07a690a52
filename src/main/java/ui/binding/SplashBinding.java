/*
 * Concrete binding for the splash layout: mapBindings collects the root and six id-tagged views
 * into a seven-slot array, and the private constructor casts them into SplashBaseBinding's
 * parameter order. It then clears the root's tag, registers itself under R.id.dataBinding and
 * marks one pass. executeBindings only resets that flag, since nothing is bound.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetor.apps.translate.all.language.translator.R;

public class SplashBinding extends SplashBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_date, 1);
        viewIds.put(R.id.tv_time, 2);
        viewIds.put(R.id.splash_title, 3);
        viewIds.put(R.id.splash_text, 4);
        viewIds.put(R.id.btnNext, 5);
        viewIds.put(R.id.guideline90, 6);
    }

    public long dirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 7 covers slot 0 for the root plus ids 1 to 6 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the Next button, 6 the guideline, 4 and 3 the splash text and title, 1 the
        // date and 2 the time.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (Guideline) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Forces one initial pass on the requestRebind() call.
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
