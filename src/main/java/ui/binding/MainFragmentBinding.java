package ui.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout/fragment_main, gen-A MainFragment's toolbar, tabs and pager, built by
 * MainFragment; the root comes twice, as root and as its own named view.
 */
public final class MainFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarBinding toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * layout is the root under its own id and is dropped. toolbar is a separate binding for the
     * included toolbar layout.
     */
    public MainFragmentBinding(LinearLayout rootView, ToolbarBinding toolbar, LinearLayout layout, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
