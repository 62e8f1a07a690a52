package ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/layout_native_ad, the home tab's ad slot (included as nativeAd), built by
 * HomeFragment; its views are taken for argument order alone.
 */
public final class LayoutNativeAdBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Only the root is kept. The loading views and the placeholder are accepted so callers can
     * pass the whole layout, and they are then dropped.
     */
    public LayoutNativeAdBinding(ConstraintLayout rootView, LinearLayout adLoading, FrameLayout adPlaceholder,
            ProgressBar progressBarLoadingNativeSplash, TextView tvLoadingNativeSplash) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
