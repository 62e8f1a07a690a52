/*
 * Feeds ViewPager2 from two parallel lists, fragments and titles; addFragment appends to both, so
 * a page's index also indexes its title, and the page count is the fragment count.
 */
package app.click;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class PagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    /**
     * Does not notify, so pages added after the pager has read the count appear only after the
     * caller notifies.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for that index rather than creating a new fragment.
        return this.fragments.get(position);
    }
}
