package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain
import utils.hideKeyboard

/** The old build's dashboard, under the name the compiled build gave the lambda (2): a new page puts the keyboard down. */
class c_2(private val fragment: FragmentMain, private val id: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.activity?.let { hideKeyboard(it) }
    }
}
