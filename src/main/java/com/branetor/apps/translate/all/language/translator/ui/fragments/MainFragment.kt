/*
 * Builds the main screen. onCreateView inflates the layout and checks that the toolbar, its three
 * children, the tab layout and the view pager all exist, then wraps them in a binding; if any is
 * missing it throws with that view's resource name. onViewCreated sets the toolbar as the
 * activity's action bar, starts a timer, fills a pager adapter with five child fragments and links
 * the tabs to the pager through a TabLayoutMediator. The binding, mediator and timer belong to the
 * current view, and onDestroyView detaches, cancels or clears each one before the view goes away.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import app.language.AppState
import app.language2.ConversationFragment
import app.language2.FavoriteFragment
import app.language2.HistoryFragment
import app.language2.HomeCountdownTimer
import app.language2.HomeFragment
import app.language2.OcrFragment
import app.language2.MainTabSelectionListener
import app.language2.BaseMainFragment
import app.ui.handlers.FragmentClickListener
import callbacks.IndexedCallback
import app.click.PagerAdapter
import ui.binding.MainFragmentBinding
import ui.binding.ToolbarBinding
import prefs.PreferenceStore
import transforms.PagerPageTransformer
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

class MainFragment : BaseMainFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws, for example from a callback that runs after the view is gone.
     */
    private var _binding: MainFragmentBinding? = null
    val binding get() = _binding!!

    /**
     * Created in onViewCreated and detached in onDestroyView, so each rebuilt view gets its own
     * mediator.
     */
    private var tabMediator: TabLayoutMediator? = null

    /** The toolbar's shake timer; it lives with the view and stops in onDestroyView. */
    private var shakeTimer: CountDownTimer? = null

    /**
     * lateinit and read in onCreateView, so it must be injected before the view is created, or
     * UninitializedPropertyAccessException is thrown.
     */
    @Inject
    lateinit var prefs: PreferenceStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater property, not the inflater argument. attachToRoot
        // is false because the fragment host attaches the returned view.
        val view = layoutInflater.inflate(R.layout.fragment_main, container, false)

        // missingId records which outer view was looked up last, so the throw can name it. It
        // starts at the toolbar id because a null toolbar falls straight through to the last
        // throw.
        var missingId = R.id.mainToolbar
        val toolbarV = ViewBindings.findChildViewById<View>(view, R.id.mainToolbar)
        if (toolbarV != null) {
            // missingToolbarId does the same for the toolbar's children, which are searched inside
            // toolbarV rather than the whole layout.
            var missingToolbarId = R.id.ivPremiumScreen
            val ivPremiumScreen = ViewBindings.findChildViewById<ImageView>(toolbarV, R.id.ivPremiumScreen)
            if (ivPremiumScreen != null) {
                // The toolbar view must be a Toolbar. Any other view type makes this cast throw
                // ClassCastException, not the NullPointerException used for missing views.
                val toolbarView = toolbarV as Toolbar
                missingToolbarId = R.id.toolbarBackBtn
                val toolbarBackBtn = ViewBindings.findChildViewById<ImageButton>(toolbarV, R.id.toolbarBackBtn)
                if (toolbarBackBtn != null) {
                    missingToolbarId = R.id.toolbarTitle
                    val toolbarTitle = ViewBindings.findChildViewById<TextView>(toolbarV, R.id.toolbarTitle)
                    if (toolbarTitle != null) {
                        val toolbar = ToolbarBinding(toolbarView, ivPremiumScreen, toolbarView, toolbarBackBtn, toolbarTitle)
                        // The inflated root must be a LinearLayout. It is passed in two positions
                        // of the binding below.
                        val root = view as LinearLayout
                        missingId = R.id.tabLayout
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                        if (tabLayout != null) {
                            missingId = R.id.viewPager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                            if (viewPager != null) {
                                _binding = MainFragmentBinding(root, toolbar, root, tabLayout, viewPager)

                                // A dialog is created for this screen but not shown here.
                                requireContext()
                                requireActivity()
                                Dialog(requireContext())

                                // Stores 2 under AppLanguageScreenUser each time the view is
                                // created. apply writes asynchronously, so view creation does not
                                // wait on disk.
                                prefs.preferences.edit().putInt("AppLanguageScreenUser", 2).apply()
                                // This is the only return; every path with a missing view ends in
                                // one of the throws below.
                                return _binding!!.root
                            }
                        }
                        // Reached when the tab layout or view pager is missing. missingId then
                        // holds whichever of the two was checked last.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
            }
            // Reached when one of the three toolbar children is missing. The name is resolved
            // through toolbarV's resources, with missingToolbarId pointing at the child that
            // failed.
            throw NullPointerException(
                "Missing required view with ID: " + toolbarV.resources.getResourceName(missingToolbarId)
            )
        }
        // Reached only when the toolbar itself is missing, while missingId still equals
        // R.id.mainToolbar.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The order of teardown matters. The mediator is detached and the pager adapter cleared while
     * _binding is still set, because binding throws once _binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        tabMediator?.detach()
        tabMediator = null
        // The timer is cancelled but the field keeps it. onViewCreated replaces it when the next
        // view is built.
        shakeTimer?.cancel()

        // Drops the pager's hold on an adapter that was built with this view's lifecycle, which is
        // now ending.
        binding.viewPager.adapter = null

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the splash as passed once the main screen has a view. The splash fragment sets
        // this back to false in its own onViewCreated.
        AppState.isSplashShown = true

        // If the host is null or is not MainActivity, this cast throws.
        val activity = this.activity as MainActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)

        // The started timer is kept in shakeTimer so onDestroyView can cancel it.
        shakeTimer = HomeCountdownTimer(this, 5000 * 1200000L).start()

        // The adapter is built from childFragmentManager and the view's lifecycle, not the
        // fragment's, so its pages follow the view as it is destroyed and rebuilt.
        val adapter =  PagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // The order of the addFragment calls sets the page order and so the tab order:
        // HomeFragment is page 0 and FavoriteFragment is page 4.
        adapter.addFragment(HomeFragment(), getString(R.string.title_home))
        adapter.addFragment(ConversationFragment(), getString(R.string.title_conversation))
        adapter.addFragment(OcrFragment(), getString(R.string.ocr_fragment))
        adapter.addFragment(HistoryFragment(), getString(R.string.title_history))
        adapter.addFragment(FavoriteFragment(), getString(R.string.title_favorite))

        binding.viewPager.adapter = adapter
        // One page on each side of the current one stays alive off screen.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setPageTransformer(PagerPageTransformer())

        // attach must come after the pager has its adapter, because TabLayoutMediator.attach
        // throws IllegalStateException on a pager without one.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, IndexedCallback(adapter, 10))
        tabMediator!!.attach()

        binding.tabLayout.addOnTabSelectedListener(MainTabSelectionListener(this))

        binding.toolbar.root.setOnClickListener(FragmentClickListener(this, 2))
    }
}
