/*
 * Binds the drawer screen's views. inflate builds the layout and hands it to bind, which looks up
 * each required child by id, wraps the included drawer layout in its own binding, and fails on the
 * first id it cannot find. The root is exposed both through getRoot and as drawerLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * View binding of layout/activity_main_drawer, gen-A MainActivity's screen (the program's
 * activity_main is its splash). The drawer's header image sits in the custom drawer, so
 * navHeader is that same included binding.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final FrameLayout bannerBottomPlaceHolder;
    public final DrawerLayout drawerLayout;
    public final LayoutCustomDrawerBinding layoutCustomDrawer;
    public final LayoutCustomDrawerBinding navHeader;
    public final View ocrView;

    private ActivityMainBinding(DrawerLayout rootView, FrameLayout bannerBottomPlaceHolder,
            LayoutCustomDrawerBinding layoutCustomDrawer, View ocrView) {
        this.rootView = rootView;
        this.bannerBottomPlaceHolder = bannerBottomPlaceHolder;
        // The root itself is the drawer, so drawerLayout and rootView hold the same object.
        this.drawerLayout = rootView;
        this.layoutCustomDrawer = layoutCustomDrawer;
        this.navHeader = layoutCustomDrawer;
        this.ocrView = ocrView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, nothing is attached, and the caller places getRoot()
        // itself.
        return bind(inflater.inflate(R.layout.activity_main_drawer, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id naming the view that was missing.
        missingId:
        {
            id = R.id.bannerBottomPlaceHolder;
            FrameLayout bannerBottomPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (bannerBottomPlaceHolder == null) break missingId;
            id = R.id.layoutCustomDrawer;
            View layoutCustomDrawer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustomDrawer == null) break missingId;
            id = R.id.ocrView;
            View ocrView = ViewBindings.findChildViewById(rootView, id);
            if (ocrView == null) break missingId;
            // The cast throws ClassCastException if the root view passed in is not a DrawerLayout.
            return new ActivityMainBinding((DrawerLayout) rootView, bannerBottomPlaceHolder,
                    LayoutCustomDrawerBinding.bind(layoutCustomDrawer), ocrView);
        }
        // This is reached only by a break and reports the missing id's resource name. For example,
        // a layout without ocrView fails naming that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
