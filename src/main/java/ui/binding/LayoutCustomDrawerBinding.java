/*
 * Binds the custom drawer's views from an already inflated root. bind looks up ten ids in a loop
 * and fails on the first missing one. It then casts each found view by its index into the private
 * constructor, and getRoot returns the root LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * View binding of layout/layout_custom_drawer, gen-A MainActivity's drawer.
 */
public final class LayoutCustomDrawerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView drawerImage;
    public final TextView tvAppearance;
    public final TextView tvChangeLanguage;
    public final TextView tvMoreApps;
    public final TextView tvRateUs;
    public final TextView tvRemoveAds;
    public final TextView tvShareApp;
    public final TextView tvTermPolicy;
    public final TextView tvUpdateApp;
    public final TextView versionCode;

    /**
     * The constructor is private, so it is built only by bind once all ten views exist.
     */
    private LayoutCustomDrawerBinding(LinearLayout rootView, ImageView drawerImage, TextView tvAppearance,
            TextView tvChangeLanguage, TextView tvMoreApps, TextView tvRateUs, TextView tvRemoveAds,
            TextView tvShareApp, TextView tvTermPolicy, TextView tvUpdateApp, TextView versionCode) {
        this.rootView = rootView;
        this.drawerImage = drawerImage;
        this.tvAppearance = tvAppearance;
        this.tvChangeLanguage = tvChangeLanguage;
        this.tvMoreApps = tvMoreApps;
        this.tvRateUs = tvRateUs;
        this.tvRemoveAds = tvRemoveAds;
        this.tvShareApp = tvShareApp;
        this.tvTermPolicy = tvTermPolicy;
        this.tvUpdateApp = tvUpdateApp;
        this.versionCode = versionCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCustomDrawerBinding bind(View rootView) {
        // The array order is the constructor's argument order: views[0] must be the ImageView and
        // views[1] to views[9] the TextViews. An id moved here must move in the cast list too.
        int[] ids = {R.id.drawerImage, R.id.tvAppearance, R.id.tvChangeLanguage, R.id.tvMoreApps, R.id.tvRateUs,
                R.id.tvRemoveAds, R.id.tvShareApp, R.id.tvTermPolicy, R.id.tvUpdateApp, R.id.versionCode};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // This throws before any cast, naming the first absent id in array order. For example,
            // it names tvMoreApps when that is the first one missing.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if a found view is not of the expected type, and the
        // root must be a LinearLayout.
        return new LayoutCustomDrawerBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
