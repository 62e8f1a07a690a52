/*
 * Keeps pages and tab titles in two lists that addFragment fills in step, so titles[i] names page
 * i.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The old build's dashboard pages, each with its tab title. */
class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance rather than a new one.
     */
    override fun createFragment(position: Int) = fragments[position]
}
