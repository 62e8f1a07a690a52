package com.branetor.apps.core.utills

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.branetor.apps.core.enums.Event
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's own view, window and context helpers.
 */
object AppHelpers {
    /**
     * Milliseconds of elapsedRealtime, which wall-clock changes do not affect.
     */
    private const val CLICK_INTERVAL = 600L

    /** Click listener that drops a tap arriving within [CLICK_INTERVAL] of the view's last one. */
    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Unit) {
        // Starts one interval in the past so the first tap always passes, even just after boot
        // when elapsedRealtime is small. Each view keeps its own time.
        var lastClickTime = -CLICK_INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Measured from the last accepted tap: taps at 1000 and 1400 ms give one action; a
            // third at 1700 passes.
            if (now - lastClickTime >= CLICK_INTERVAL) {
                lastClickTime = now
                action()
            }
        }
    }

    /** Back press: [action] runs instead of the default finish. */
    @JvmStatic
    fun addBackPressedCallback(activity: ComponentActivity, action: () -> Unit) {
        // Removed with the activity's lifecycle. Always enabled, so back finishes the activity
        // only if action does so.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = action()
        })
    }

    /** Logs a screen or click event to analytics. */
    @JvmStatic
    fun logEvent(activity: Activity, event: Event) {
        // The enum constant's name is the event name, so renaming a constant changes what
        // analytics records.
        FirebaseAnalytics.getInstance(activity).logEvent(event.name, null)
    }

    /** True when a network with internet access is connected. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null capabilities, so false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // INTERNET only means the network claims internet access; it is not checked to work.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A new formatter each call because SimpleDateFormat is not thread-safe; it uses the default
     * locale and time zone.
     */
    @JvmStatic
    fun formatDate(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun openActivity(activity: Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    @JvmStatic
    fun runDelayed(action: Runnable, delayMillis: Long) {
        // Runs on the main thread and is not tied to any screen; nothing here returns a handle to
        // cancel it.
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }

    /** Hides the soft keyboard from whatever view has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // A new View stands in when nothing has focus, so the call never gets null.
        hideKeyboard(activity, activity.currentFocus ?: View(activity))
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Runs [block] on the IO dispatcher for as long as [owner] lives. */
    @JvmStatic
    fun launchIo(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        // Cancelled when owner is destroyed; UI work inside block must switch back to the main
        // dispatcher.
        owner.lifecycleScope.launch(Dispatchers.IO, block = block)
    }

    /** Sizes a dialog to a share of the screen width, its height wrapped. */
    @JvmStatic
    fun setDialogWidth(dialog: DialogFragment, widthRatio: Double, cancelable: Boolean) {
        setDialogSize(dialog, widthRatio, 0.0, false, cancelable)
    }

    /** Sizes a dialog to shares of the screen (0 keeps the content's height), at the bottom if [bottom]. */
    @JvmStatic
    fun setDialogSize(dialog: DialogFragment, widthRatio: Double, heightRatio: Double, bottom: Boolean, cancelable: Boolean) {
        dialog.isCancelable = cancelable
        // Before the dialog exists there is no window; then only cancelable is applied.
        val window = dialog.dialog?.window ?: return
        val metrics = dialog.resources.displayMetrics
        // Example: heightRatio 0.5 on a 2000-pixel screen gives 1000; 0 or less wraps the content.
        val height = if (heightRatio > 0) (metrics.heightPixels * heightRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout((metrics.widthPixels * widthRatio).toInt(), height)
        // Gravity is left unchanged unless bottom is true.
        if (bottom) window.setGravity(Gravity.BOTTOM)
    }
}
