package ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/dialog_delete_history, ConfirmDialogFragment's dialog; the icon, clear
 * button and texts are taken for argument order alone (the dialog wires clear itself).
 */
public final class FragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvCancel;

    /**
     * Only root and tvCancel are stored. Clear and the texts have to be found on the root by
     * whoever wires them.
     */
    public FragmentBinding(ConstraintLayout root, ImageButton imgToolbarDialog, TextView tvCancel, TextView tvClear,
            TextView tvToolbarHeading, TextView tvToolbarInfo) {
        this.root = root;
        this.tvCancel = tvCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
