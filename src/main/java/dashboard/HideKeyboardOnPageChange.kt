package dashboard

import androidx.viewpager2.widget.ViewPager2
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain
import utils.hideKeyboard

/** The old build's dashboard ([id] 2, the compiled build's number for the lambda): a new page puts the keyboard down. */
class HideKeyboardOnPageChange(private val fragment: FragmentMain, private val id: Int) : ViewPager2.OnPageChangeCallback() {
    /**
     * Any page change, by swipe or by tab, closes the keyboard. With no activity attached, nothing
     * happens.
     */
    override fun onPageSelected(position: Int) {
        fragment.activity?.let { hideKeyboard(it) }
    }
}
