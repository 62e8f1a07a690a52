/*
 * Concrete binding for the welcome layout: mapBindings gathers the root and eleven id-tagged views
 * into a twelve-slot array, and the private constructor casts each slot and passes it to
 * WelcomeBaseBinding in that constructor's order. The constructor then clears the root's tag,
 * registers the binding on the root view and sets one dirty bit. hasPendingBindings reports that
 * bit and executeBindings clears it, as there are no variables to bind.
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
import com.google.android.material.button.MaterialButton;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.view.WelcomeView;

public class WelcomeBinding extends WelcomeBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view3, 1);
        viewIds.put(R.id.textView5, 2);
        viewIds.put(R.id.textView4, 3);
        viewIds.put(R.id.imageView2, 4);
        viewIds.put(R.id.guidelineTop, 5);
        viewIds.put(R.id.guidelineCenter, 6);
        viewIds.put(R.id.cardTextTranslation, 7);
        viewIds.put(R.id.cardVoiceTranslation, 8);
        viewIds.put(R.id.cardOCR, 9);
        viewIds.put(R.id.btnContinue, 10);
        // Highest index here is 11, so the array passed to mapBindings() needs 12 slots.
        viewIds.put(R.id.animationView, 11);
    }

    public long dirtyFlags = -1L;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cards are not in slot order: slot 9 (cardOCR) goes first, then 7 (text translation),
        // then 8 (voice translation); the guidelines go 6 then 5, and the texts 3 then 2.
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[11],
                (MaterialButton) bindings[10],
                (WelcomeView) bindings[9],
                (WelcomeView) bindings[7],
                (WelcomeView) bindings[8],
                (Guideline) bindings[6],
                (Guideline) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this instance through this tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One dirty bit so the first requestRebind() schedules a pass.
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
            // Clearing under the lock means a later hasPendingBindings returns false until
            // something marks the flags again.
            dirtyFlags = 0x0L;
        }
    }
}
