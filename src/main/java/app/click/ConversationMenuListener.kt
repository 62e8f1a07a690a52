package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import app.language.AppResumeTracker
import app.language.AppResumeTracker.isValid
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.FullScreenActivity

/**
 * Handles menu item selection for the message popup menu.
 *
 * It supports:
 *  - "Copy" (copies only the translated/target text).
 *  - "Full screen" (launches a full-screen viewer for the translated/target text).
 *
 * Note: The listener assumes the right-hand view holder contains the translated
 * text view.
 */
class ConversationMenuListener(
    private val holder: ConversationAdapter.RightViewHolder,
    private val adapter: ConversationAdapter
) : MenuBuilder.Callback {
    /**
     * Returns true for the two handled items so the menu treats them as consumed; any other item
     * returns false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_copy -> {
                // Copy only the target (translated) text to the clipboard.
                if (isValid(holder.binding.titleText.text.toString())) {
                    // "clipboard" is the string value of Context.CLIPBOARD_SERVICE; the cast
                    // assumes that service is present.
                    val manager = adapter.context.getSystemService("clipboard") as ClipboardManager
                    manager.setPrimaryClip(
                        ClipData.newPlainText(
                            adapter.context.getString(R.string.label_copied_translated),
                            holder.binding.titleText.getText().trim()
                        )
                    )
                    Toast.makeText(
                        adapter.context,
                        R.string.copied,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        adapter.context,
                        R.string.trans_not_available,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return true
            }

            R.id.menu_full_screen -> {
                // Open a full-screen viewer with the translated text prepopulated.
                val intent = Intent(adapter.context, FullScreenActivity::class.java)
                // The text is passed under the key "Conversation", which the receiving activity
                // has to read with the same key.
                intent.putExtra("Conversation", holder.binding.titleText.text)
                // This is set before startActivity so AppResumeTracker sees the flag while the new
                // screen takes over.
                AppResumeTracker.screenFlag = 1
                // Uses the adapter's context; if that context is not an Activity, the start needs
                // FLAG_ACTIVITY_NEW_TASK, which is not set here.
                adapter.context.startActivity(intent)
                return true
            }

            else -> {
                // No-op for unknown items.
                return false
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // No action on menu mode change.
    }
}
