/*
 * Keeps the main screen's tab bar and toolbar in step. When a tab is selected, its icon changes,
 * the toolbar title is set from a string resource, and most tabs show the banner through
 * MainActivity. When a tab is unselected, its outline icon comes back. The OCR tab at position 2
 * differs: it hides the activity's ocrView instead of showing the banner.
 */
package app.language2

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment

/**
 * Each callback casts fragment.activity to MainActivity and dereferences binding with !!, so it
 * throws if the fragment is detached, hosted elsewhere or has no binding.
 */
class MainTabSelectionListener(private val fragment: MainFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        println("tab selected")
        tab?.let {
            // Positions 0 to 4 map to the home, conversation, OCR, history and favorite titles;
            // any other position is ignored.
            when (it.position) {
                0 -> {
                    (fragment.activity as MainActivity).showBanner()
                    fragment.binding!!.toolbar.title.text =
                        fragment.resources.getString(R.string.title_home)
                    tab.setIcon(R.drawable.icon_home_filled)
                }

                1 -> {
                    (fragment.activity as MainActivity).showBanner()
                    tab.setIcon(R.drawable.icon_conversation_filled)
                    fragment.binding!!.toolbar.title.text =
                        fragment.resources.getString(R.string.title_conversation)

                }

                // This is the only selected branch without showBanner; an exception while hiding
                // ocrView is printed and ignored, so the icon and title below still update.
                2 -> {

                    val newActivity = fragment.activity as MainActivity
                    try {
                        newActivity.binding.ocrView.visibility = View.GONE
                    }
                catch (e: Exception) {
                    e.printStackTrace()

                }

                    // icon_ocr is set on both select and unselect, so this tab shows no icon
                    // change.
                    tab.setIcon(R.drawable.icon_ocr)
                    fragment.binding!!.toolbar.title.text =
                        fragment.resources.getString(R.string.ocr_fragment)

                }

                3 -> {
                    (fragment.activity as MainActivity).showBanner()
                    tab.setIcon(R.drawable.icon_history)
                    fragment.binding!!.toolbar.title.text =
                        fragment.resources.getString(R.string.title_history)

                }

                4 -> {
                    (fragment.activity as MainActivity).showBanner()
                    tab.setIcon(R.drawable.icon_favorite_filled)
                    fragment.binding!!.toolbar.title.text =
                        fragment.resources.getString(R.string.title_favorite)

                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        println("tab unselected")
        tab?.let {
            // Unselect only swaps icons back; the title and banner stay until the next
            // onTabSelected sets them.
            when (it.position) {
                0 -> {
                    tab.setIcon(R.drawable.icon_home)

                }

                1 -> {
                    tab.setIcon(R.drawable.icon_conversation)

                }

                2 -> {
                    tab.setIcon(R.drawable.icon_ocr)

                }

                3 -> {
                    tab.setIcon(R.drawable.icon_history)

                }

                4 -> {

                    tab.setIcon(R.drawable.icon_favorite)
                }
            }
        }

    }

    /**
     * Reselecting the current tab does nothing, so the title and icon from the last selection
     * remain.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
