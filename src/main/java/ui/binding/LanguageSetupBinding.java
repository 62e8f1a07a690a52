/*
 * Concrete binding for the language-setup layout: mapBindings fills an eleven-slot array with the
 * root and ten id-tagged views, and the private constructor casts each slot to its widget type and
 * hands them to LanguageBaseBinding. Afterwards it clears the root's tag, registers itself under
 * R.id.dataBinding and marks one pending pass. executeBindings clears that pass, since the layout
 * binds no variables.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.branetor.apps.translate.all.language.translator.R;

public class LanguageSetupBinding extends LanguageBaseBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is left for the root layout, so ids start at 1; the array size passed to mapBindings()
        // must be one more than the highest index here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcomeAnimationView, 1);
        sViewsWithIds.put(R.id.gifAnimationView, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.spinner1, 6);
        sViewsWithIds.put(R.id.btnContinue, 7);
        sViewsWithIds.put(R.id.progressBar_loading_continue, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.ad_placeholder, 10);
    }

    public long dirtyFlags = -1L;

    public LanguageSetupBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 11 gives slots 0 to 10, so slot 10 can hold the ad placeholder FrameLayout
        // that is cast first below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private LanguageSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not index order: 10 the FrameLayout,
        // 7 the continue button, 2 the gif view, 9 the guideline, 8 the progress bar, 5 the list,
        // 0 the root, 6 the spinner, 3 and 1 TextViews, and 4 a plain View.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[10],
                (MaterialButton) bindings[7],
                (ImageView) bindings[2],
                (Guideline) bindings[9],
                (ProgressBar) bindings[8],
                (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[0],
                (AppCompatSpinner) bindings[6],
                (TextView) bindings[3],
                (View) bindings[4],
                (TextView) bindings[1]);
        // This runs after super() so the rootLayout field is already set; the tag being cleared
        // was only needed by mapBindings to locate the views.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending bit forces a first pass when requestRebind() asks for a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings; the lock pairs with the
            // writes in the constructor and in executeBindings.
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
