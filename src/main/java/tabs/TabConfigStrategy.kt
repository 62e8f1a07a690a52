package tabs

import adapters.MainPagerAdapter
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab of the old build's dashboard after its page. */
class TabConfigStrategy(private val fragment: FragmentMain) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The adapter must be a MainPagerAdapter with a title for every position, or this throws.
        tab.text = (fragment.binding.viewPager.adapter as MainPagerAdapter).titles[position]
    }
}
