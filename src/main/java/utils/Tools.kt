package utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.branetor.apps.R
import com.google.android.material.snackbar.Snackbar

/** Copy and share of a text. */
object Tools {
    /** Puts [text] on the clipboard and says so in a snackbar on [view]. */
    fun copyText(activity: Activity, view: View, text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        Snackbar.make(view, activity.getString(R.string.dictionary_copied), Snackbar.LENGTH_SHORT).show()
    }

    /** Offers [text] to the apps that take plain text. */
    fun share(activity: Activity, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null title lets the system chooser use its default heading.
        activity.startActivity(Intent.createChooser(send, null))
    }
}
