package ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/toolbar, the gen-A main screen's toolbar (included as mainToolbar in
 * fragment_main), built by MainFragment. The toolbar is its own root; the premium icon and the back
 * button are taken for argument order alone.
 */
public final class ToolbarBinding implements ViewBinding {
    public final Toolbar root;
    public final Toolbar toolbar;
    public final TextView title;

    /**
     * title is taken from toolbarTitle. ivPremiumScreen and toolbarBackBtn are dropped.
     */
    public ToolbarBinding(Toolbar root, ImageView ivPremiumScreen, Toolbar toolbar, ImageButton toolbarBackBtn,
            TextView toolbarTitle) {
        this.root = root;
        this.toolbar = toolbar;
        this.title = toolbarTitle;
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }
}
