/*
 * Handles the menu of a left conversation row. Copy puts the row's translated text on the
 * clipboard, and full screen opens FullScreenActivity with that text. Both read the text straight
 * from the holder's binding at the moment the item is chosen, and both use the adapter's context
 * for system services, toasts and the launch.
 */
package app.click

import app.language.AppResumeTracker.isValid
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.FullScreenActivity

/**
 * Defines the listener for responding to menu item clicks
 */
class MenuItemListener(
    val holder: ConversationAdapter.LeftViewHolder,
    val adapter: ConversationAdapter
) : MenuBuilder.Callback {

    /**
     * Returns true for the two handled ids, even when copy only shows a toast. Any other id
     * returns false, which reports the click as not handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_copy -> {
                // Text that fails isValid is not copied, and the user gets a not-available toast
                // instead.
                if (isValid(holder.leftBinding.tvLeftItemConvertedLanguage.text.toString())) {
                    val clipboard = adapter.context.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        adapter.context.getString(R.string.label_copied_translated),
                        holder.leftBinding.tvLeftItemConvertedLanguage.text.trim()
                    ) // new clipboard item holding data
                    clipboard.setPrimaryClip(clip) // set to clipboard
                    Toast.makeText(
                        adapter.context,
                        R.string.copied,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // obieg bl huwa null ma jinstab l cop
                    Toast.makeText(
                        adapter.context,
                        R.string.trans_not_available,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                true
            }

            R.id.menu_full_screen -> {
                val intent = Intent(adapter.context, FullScreenActivity::class.java)
                // The text goes under the "Conversation" extra as a CharSequence, and
                // fullScreenRequest is set to 1 before the activity starts.
                intent.putExtra("Conversation", holder.leftBinding.tvLeftItemConvertedLanguage.text)
                AppState.fullScreenRequest = 1
                adapter.context.startActivity(intent)
                true
            }

            else -> false
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // Do nothing
    }
}
