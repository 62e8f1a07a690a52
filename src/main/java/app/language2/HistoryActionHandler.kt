/*
 * Handles the actions that the history list raises for one conversation item, choosing by action
 * string: selection changes, deletion through a confirm dialog, copy, favorite and share.
 * Selection state lives in the fragment's selectedIds, which is published whole to the main
 * activity after each selection change. An unknown action string does nothing.
 */
package app.language2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.ui.ConfirmDialogFragment
import com.branetor.apps.translate.all.language.translator.R
import translation.ConversationItem

class HistoryActionHandler(
    private val fragment: HistoryFragment
) : (Int, ConversationItem, String) -> Unit {

    override fun invoke(position: Int, history: ConversationItem, action: String) {
        when (action) {

            "SELECTED" -> {
                // Adding or removing by the item's selected flag keeps selectedIds in step with
                // the rows.
                if (history.selected) {
                    fragment.selectedIds.add(history.id)
                } else if (fragment.selectedIds.contains(history.id)) {
                    fragment.selectedIds.remove(history.id)
                }
                // Requires the adapter to be initialized before the selection is published
                if (fragment.selectedIds.isEmpty()) {
                    fragment.adapter
                } else {
                    fragment.adapter
                }
                // The whole list is sent each time, then every row is redrawn.
                fragment.mainActivity().setIntegerList(fragment.selectedIds)
                fragment.adapter.notifyDataSetChanged()
            }

            "DELETE_CARD" -> {
                // The card's id is synced into selectedIds by its selected flag before the dialog
                // opens, so deleteSelected sees the current selection.
                if (history.selected) {
                    fragment.selectedIds.add(history.id)
                } else if (fragment.selectedIds.contains(history.id)) {
                    fragment.selectedIds.remove(history.id)
                }

                // Confirming runs deleteSelected; the second callback is empty, so declining
                // changes nothing.
                fragment.deleteDialog = ConfirmDialogFragment({
                    fragment.deleteSelected()
                }, {})

                // Back presses and outside taps do not dismiss the dialog.
                fragment.deleteDialog.isCancelable = false
                fragment.deleteDialog.show(fragment.childFragmentManager, "")
            }

            "COPY_TEXT" -> {
                val clipboard =
                    fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries history.text under a label from string resources.
                val clip = ClipData.newPlainText(fragment.getString(R.string.label_copied_translated), history.text)
                clipboard.setPrimaryClip(clip)
                fragment.mainActivity().showMessageRes(R.string.text_copied)
            }

            "FAVORITE" -> {
                fragment.viewModel().setFavorite(history)
            }

            "SHARE_TEXT" -> {
                val sendIntent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, history.text)
                }
                // A chooser lets the user pick the app that receives the plain text.
                fragment.startActivity(Intent.createChooser(sendIntent, "Share text"))
            }
        }
    }
}
