/*
 * Wraps inflated layouts as ViewBinding classes. Each constructor looks up its views once, at
 * creation, with requireViewById, so a layout missing any listed id throws right away instead of
 * leaving a null field for later. Each getRoot returns the very view the caller passed in.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.branetor.apps.translate.all.language.translator.R
import com.google.android.material.tabs.TabLayout

// Gen B's view bindings: the views of its layouts that its screens read, found in the inflated view.

class FragmentSplashBinding(private val root: View) : ViewBinding {
    @JvmField val adPlaceholder: FrameLayout = root.requireViewById(R.id.adPlaceholder)
    @JvmField val guideline65: Guideline = root.requireViewById(R.id.guideline65)
    @JvmField val progressBar: ProgressBar = root.requireViewById(R.id.progressBar)
    override fun getRoot() = root
}

/**
 * Like every class here, it keeps no listeners or state beyond the found views, so a fresh binding
 * is built for each inflated view.
 */
class FragmentSplashLanguageBinding(private val root: View) : ViewBinding {
    @JvmField val languageRecycler: RecyclerView = root.requireViewById(R.id.languageRecycler)
    @JvmField val adLangPlaceholder: FrameLayout = root.requireViewById(R.id.adLangPlaceholder)
    @JvmField val doneButton: Button = root.requireViewById(R.id.doneButton)
    override fun getRoot() = root
}

class FragmentMenuBinding(private val root: View) : ViewBinding {
    /**
     * After this container, menuButtons maps the five ids in order: index 0 is menuTranslate, 2 is
     * menuCamera and 4 is menuFavorite, so reordering the ids changes which tab index each button
     * has.
     */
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
     * animationView is searched only inside the animationLayout view, not the whole root, so a
     * view with the same id elsewhere in the layout is never picked; SessionTimer shakes this
     * view.
     */
    @JvmField val animationLayout = AnimationLayout(root.requireViewById(R.id.animationLayout))
    override fun getRoot() = root

    class AnimationLayout(root: View) {
        /**
         * This constructor receives the nested layout view, not the screen root.
         */
        @JvmField val animationView: ImageView = root.requireViewById(R.id.animationView)
    }
}

class FragmentLanguageBinding(private val root: View) : ViewBinding {
    @JvmField val languageList: RecyclerView = root.requireViewById(R.id.languageList)
    @JvmField val confirmButton: Button = root.requireViewById(R.id.confirmButton)
    override fun getRoot() = root
}

class PremiumScreenBinding(private val root: View) : ViewBinding {
    @JvmField val titleText: TextView = root.requireViewById(R.id.titleText)
    @JvmField val subtitleText: TextView = root.requireViewById(R.id.subtitleText)
    @JvmField val logoImage: ImageView = root.requireViewById(R.id.logoImage)
    @JvmField val closeButton: ImageView = root.requireViewById(R.id.closeButton)
    @JvmField val planOneButton: Button = root.requireViewById(R.id.planOneButton)
    @JvmField val planTwoButton: Button = root.requireViewById(R.id.planTwoButton)
    override fun getRoot() = root
}

class CongratsSubscriptionBinding(private val root: View) : ViewBinding {
    @JvmField val primaryButton: Button = root.requireViewById(R.id.primaryButton)
    @JvmField val secondaryButton: Button = root.requireViewById(R.id.secondaryButton)
    override fun getRoot() = root
}
