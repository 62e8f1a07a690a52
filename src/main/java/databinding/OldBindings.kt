/*
 * Binding classes for the host activity, its toolbar and drawer, the first-run language screen and
 * the conversation screen. Each looks up its views eagerly with requireViewById and throws at
 * construction if the layout lacks one. The activity and conversation bindings can also inflate
 * their own layouts.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.branetor.apps.translate.all.language.translator.R

// The old build's view bindings of its host, drawer, first-run language and conversation screens.

class ActivityMainBinding(private val root: DrawerLayout) : ViewBinding {
    @JvmField val drawerLayout: DrawerLayout = root
    @JvmField val fragmentContainer: FragmentContainerView = root.requireViewById(R.id.fragmentContainer)
    /**
     * The toolbar and drawer bindings are built from the views found here, so their lookups search
     * only inside those subtrees.
     */
    @JvmField val mainToolbar = MainToolbarBinding(root.requireViewById(R.id.toolbar))
    /** The same toolbar, under the name the menu and dashboard read it by. */
    @JvmField val appBar = mainToolbar
    /**
     * incDrawer wraps the included drawer view, in which NavDrawerBinding must find ten views.
     */
    @JvmField val incDrawer = NavDrawerBinding(root.requireViewById(R.id.incDrawer))
    override fun getRoot() = root

    companion object {
        /**
         * Inflates with no parent and without attaching, then casts the root to DrawerLayout; a
         * layout whose root is any other view type throws ClassCastException here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main_old, null, false) as DrawerLayout)
    }
}

/**
 * The root itself is the Toolbar, so toolbar and getRoot return the same object, and animationView
 * must be a descendant of it.
 */
class MainToolbarBinding(private val root: Toolbar) : ViewBinding {
    @JvmField val toolbar: Toolbar = root
    @JvmField val animationView: ImageView = root.requireViewById(R.id.animationView)
    override fun getRoot() = root
}

class NavDrawerBinding(private val root: View) : ViewBinding {
    @JvmField val btnPremium: Button = root.requireViewById(R.id.btnPremium)
    @JvmField val itemPremium: TextView = root.requireViewById(R.id.itemPremium)
    @JvmField val itemTheme: TextView = root.requireViewById(R.id.itemTheme)
    @JvmField val itemLanguage: TextView = root.requireViewById(R.id.itemLanguage)
    @JvmField val itemShare: TextView = root.requireViewById(R.id.itemShare)
    @JvmField val itemRate: TextView = root.requireViewById(R.id.itemRate)
    @JvmField val itemMoreApps: TextView = root.requireViewById(R.id.itemMoreApps)
    @JvmField val itemFeedback: TextView = root.requireViewById(R.id.itemFeedback)
    @JvmField val itemExit: TextView = root.requireViewById(R.id.itemExit)
    @JvmField val tvVersion: TextView = root.requireViewById(R.id.tvVersion)
    override fun getRoot() = root
}

/**
 * Needs recyclerView, adLangPlaceholder and nextButton in the given view; it has no inflate
 * method, so the caller supplies the root.
 */
class AppLanguageBinding(private val root: View) : ViewBinding {
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    @JvmField val adLangPlaceholder: FrameLayout = root.requireViewById(R.id.adLangPlaceholder)
    @JvmField val nextButton: Button = root.requireViewById(R.id.nextButton)
    override fun getRoot() = root
}

/**
 * Nine views are looked up, including both mic buttons and the bottom banner container, and any
 * one missing fails construction.
 */
class FragmentConversationBinding(private val root: View) : ViewBinding {
    @JvmField val btnBack: ImageView = root.requireViewById(R.id.btnBack)
    @JvmField val recyclerViewConversation: RecyclerView = root.requireViewById(R.id.recyclerViewConversation)
    @JvmField val loadingView: ProgressBar = root.requireViewById(R.id.loadingView)
    @JvmField val tvSourceLanguage: TextView = root.requireViewById(R.id.tvSourceLanguage)
    @JvmField val tvTargetLanguage: TextView = root.requireViewById(R.id.tvTargetLanguage)
    @JvmField val btnSwap: ImageView = root.requireViewById(R.id.btnSwap)
    @JvmField val btnSourceMic: ImageView = root.requireViewById(R.id.btnSourceMic)
    @JvmField val btnTargetMic: ImageView = root.requireViewById(R.id.btnTargetMic)
    @JvmField val bannerBottomPlaceHolder: FrameLayout = root.requireViewById(R.id.bannerBottomPlaceHolder)
    override fun getRoot() = root

    companion object {
        /**
         * With no parent, LayoutInflater drops the root's layout_ attributes, since it needs a
         * parent to read them; they take effect only once the view is added to one.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentConversationBinding(inflater.inflate(R.layout.fragment_conversation_old, null, false))
    }
}
