package callbacks

import app.click.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gen-A MainFragment's tab set-up for its TabLayoutMediator (kind 10): each tab shows the title
 * its page was added with.
 */
class IndexedCallback(private val owner: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // owner must be a PagerAdapter and position must be within titles, or the cast or lookup
        // throws.
        tab.text = (owner as PagerAdapter).titles[position]
    }
}
