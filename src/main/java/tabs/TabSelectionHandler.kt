/*
 * Supplies a TabLayoutMediator with tab labels read from the dashboard pager adapter's titles,
 * indexed by page position.
 */
package tabs

import app.click.PagerAdapter
import com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard.FragmentMain
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each dashboard tab after its page. */
class TabSelectionHandler(private val fragment: FragmentMain) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The cast fails unless the adapter is a PagerAdapter, and titles needs one entry for each
        // page position the mediator asks about.
        tab.text = (fragment.binding.viewPager.adapter as PagerAdapter).titles[position]
    }
}
