/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the focused view.
 */
package utils

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Puts the keyboard down over [activity]. */
fun hideKeyboard(activity: Activity) {
    // With nothing focused there is no token, so the function returns without hiding anything.
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
