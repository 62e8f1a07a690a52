/*
 * Concrete binding for the camera layout: mapBindings gathers the root and nine id-tagged views
 * into a ten-slot array, and the private constructor casts them into CameraBaseBinding's parameter
 * order, which differs from slot order. It then clears the root's layout tag, registers itself on
 * the root and marks a pending pass. With no bound variables, executeBindings only clears that
 * flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetor.apps.translate.all.language.translator.R;

public class CameraBinding extends CameraBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewFinder, 1);
        // This id comes from another library's R class instead of the app's; its view lands in
        // slot 2 and is passed as the image argument.
        viewIds.put(com.applovin.sdk.R.id.image, 2);
        viewIds.put(R.id.view_controls, 3);
        viewIds.put(R.id.viewLang, 4);
        viewIds.put(R.id.tvLangaugeTo, 5);
        viewIds.put(R.id.drop_down, 6);
        viewIds.put(R.id.flash_button, 7);
        viewIds.put(R.id.gallery_button, 8);
        viewIds.put(R.id.camera_capture_button, 9);
    }

    public long dirtyFlags = -1L;

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, viewIds));
    }

    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is the capture button, 6 the drop-down, 7 flash, 8 gallery, 2 the image, 5 the
        // language text, 3 the controls, 1 the preview and 4 the language view. A swapped slot
        // either fails the cast or silently binds the wrong view.
        super(bindingComponent, root, 0,
                (ImageView) bindings[9],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (View) bindings[3],
                (PreviewView) bindings[1],
                (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty so the first requestRebind() call schedules one pass.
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
