/*
 * Each class wraps a root that is already inflated and finds its views by id with requireViewById
 * at construction. A layout that lacks one of the ids therefore throws at once rather than leaving
 * a field null. Only FragmentMainBinding inflates its own layout, through inflate; the others
 * expect the caller to inflate. Fields are @JvmField, so Java callers read them as plain fields.
 */
package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.branetor.apps.translate.all.language.translator.R
import com.google.android.material.tabs.TabLayout

// The old build's view bindings of its host's screens: the views its screens read, found in the inflated view.

class PreMenuFragmentBinding(private val root: View) : ViewBinding {
    @JvmField val vpCarousel: ViewPager2 = root.requireViewById(R.id.vpCarousel)
    override fun getRoot() = root
}

class FragmentMenuBinding(private val root: View) : ViewBinding {
    @JvmField val adContainer: FrameLayout = root.requireViewById(R.id.adContainer)
    @JvmField val adsNativePlaceHolder: FrameLayout = root.requireViewById(R.id.adsNativePlaceHolder)
    /** The menu buttons, by dashboard tab. */
    @JvmField val menuButtons: List<Button> = listOf(R.id.menuTranslate, R.id.menuConversation, R.id.menuCamera,
        R.id.menuHistory, R.id.menuFavorite).map { root.requireViewById<Button>(it) }
    override fun getRoot() = root
}

class FragmentMainBinding(private val root: View) : ViewBinding {
    @JvmField val tabLayout: TabLayout = root.requireViewById(R.id.tabLayout)
    @JvmField val viewPager: ViewPager2 = root.requireViewById(R.id.viewPager)
    /**
     * The toolbar's view is searched in the same root as the tabs, because the nested class gets
     * the whole root and not an included sub-view.
     */
    @JvmField val toolbarBinding = ToolbarBinding(root)
    override fun getRoot() = root

    /**
     * A plain holder, not a ViewBinding: it exposes only lottieView and has no root of its own.
     */
    class ToolbarBinding(root: View) {
        @JvmField val lottieView: ImageView = root.requireViewById(R.id.lottieView)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentMainBinding(inflater.inflate(R.layout.fragment_main, parent, attach))
    }
}

class FragmentLanguageBinding(private val root: View) : ViewBinding {
    @JvmField val rvLanguages: RecyclerView = root.requireViewById(R.id.rvLanguages)
    @JvmField val btnBack: ImageView = root.requireViewById(R.id.btnBack)
    override fun getRoot() = root
}

class PrivacyFragmentBinding(private val root: View) : ViewBinding {
    @JvmField val btnAccept: Button = root.requireViewById(R.id.btnAccept)
    @JvmField val btnDecline: Button = root.requireViewById(R.id.btnDecline)
    @JvmField val btnPrivacyPolicy: TextView = root.requireViewById(R.id.btnPrivacyPolicy)
    override fun getRoot() = root
}
