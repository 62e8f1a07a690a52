/*
 * A confirmation dialog for clearing history whose two actions come from the caller as callbacks:
 * onDelete for the clear button and onCancel for the cancel button. onCreateView inflates the
 * layout, binds its five required views and wires both buttons to click listeners. onStart then
 * makes the window transparent and full width. A required view missing from the layout ends
 * creation with an exception that names it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.branetor.apps.translate.all.language.translator.R;

import kotlin.jvm.functions.Function0;

import ui.binding.FragmentBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final int DEFAULT_POSITION = 0;

    public FragmentBinding binding;

    public final Function0<Unit> onCancel;
    public final Function0<Unit> onDelete;

    public ConfirmDialogFragment(Function0<Unit> onDelete,
                                 Function0<Unit> onCancel) {
        this.onDelete = onDelete;
        this.onCancel = onCancel;
    }

    /** The cancel button's action, run by app.click.ClickHandler (kind 1) once the dialog is dismissed. */
    public final CancelAction cancelAction = new CancelAction();

    /**
     * Non-static, so run reaches the onCancel of the fragment instance that created it.
     */
    public final class CancelAction {
        public void run() {
            onCancel.invoke();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        int i = 0;
        final Dialog dialog = getDialog();
        // Feature 1 is Window.FEATURE_NO_TITLE, requested before the dialog content exists.
        dialog.requestWindowFeature(1);
        final View inflate = this.getLayoutInflater().inflate(R.layout.dialog_delete_history, (ViewGroup) null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that exact view. For example, a missing tvClear gives a message
        // ending in tvClear's resource name.
        int id = R.id.imgToolbarDialog;
        final ImageButton imgToolbarDialog = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.imgToolbarDialog);
        if (imgToolbarDialog != null) {
            id = R.id.tvCancel;
            final TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCancel);
            if (tvCancel != null) {
                id = R.id.tvClear;
                final TextView tvClear = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClear);
                if (tvClear != null) {
                    id = R.id.tvToolbarHeading;
                    final TextView tvToolbarHeading = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvToolbarHeading);
                    if (tvToolbarHeading != null) {
                        id = R.id.tvToolbarInfo;
                        final TextView tvToolbarInfo = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvToolbarInfo);
                        if (tvToolbarInfo != null) {
                            this.binding = new FragmentBinding((ConstraintLayout)inflate, imgToolbarDialog, tvCancel, tvClear, tvToolbarHeading, tvToolbarInfo);
                            // i is 0, so the clear button gets kind 0 of app.ui.ClickHandler,
                            // which runs onDelete and then dismisses the dialog.
                            tvClear.setOnClickListener(new ClickHandler(this, i));
                            final FragmentBinding binding = this.binding;
                            // The cancel button uses the ClickHandler from app.click, not the one
                            // in this package, with kind 1.
                            binding.tvCancel.setOnClickListener(new app.click.ClickHandler(this, 1));
                            final FragmentBinding binding2 = this.binding;
                            final ConstraintLayout root = binding2.root;
                            return root;
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted after super.onStart, which shows the dialog; with no dialog or no
        // window, nothing changes.
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(this.requireActivity().getDrawable(R.color.transparent));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to
                // the content.
                window.setLayout(-1, -2);
            }
        }
    }
}
