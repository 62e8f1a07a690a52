package app.base

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

abstract class NavigationFragment : BaseFragment() {

    /** The back callback the last resume added; the next resume replaces it. */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
           // The Up arrow is handled here and reported as consumed.
           onNavigateUp()
            true
        } else {
           super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Adds a callback for handling system back presses for this Fragment only.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                    onBackNavigated()
                    // Removing the callback after one use lets the next back press reach earlier
                    // callbacks unless a later resume adds a new one.
                    remove()
            }
        }
        backCallback?.remove()
        backCallback = onBackPressedCallback
        (context as FragmentActivity)
            .onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    }

    /**
     * Callbacks for back button and Up arrows
     */
    open fun onBackNavigated() {}
    open fun onNavigateUp() {}
}
