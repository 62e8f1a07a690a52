/*
 * Runs the language picker list and its confirm-restart dialog. setupViews loads the saved
 * language into AppState and fills the adapter from AppState.countries. onLanguageClick handles
 * each tap on a row that is not yet selected. It first saves the current language and every row's
 * flag, then shows a dialog. It also marks the tapped row, stores its index in AppState.language
 * and clears every other row. Restart writes the index to preferences and restarts MainActivity.
 * Cancel puts back the saved state. setupViews must run before any tap, because pref and the list
 * items are set there.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.drawer

import adapters.LanguageAdapter
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import base.BaseBindingFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.MainActivity
import databinding.FragmentLanguageBinding
import listener.LanguageClickListener
import state.AppState
import storage.AppPrefs

class FragmentLanguage : BaseBindingFragment<FragmentLanguageBinding>(R.layout.fragment_language), LanguageClickListener {

    /**
     * Built lazily with this fragment as the click listener, so row taps come back to
     * onLanguageClick.
     */
    private val adapter by lazy { LanguageAdapter(this) }

    /**
     * Assigned in setupViews and read by the Restart button, so a tap before setupViews would hit
     * an uninitialized property.
     */
    lateinit var pref: AppPrefs
    /**
     * Holds the last tapped index; the Restart lambda reads this field when pressed, not a copy
     * taken when the dialog opened.
     */
    private var selectedPosition = 0


    override fun initialize() {
        (hostActivity as MainActivity).updateToolbar(true)
    }

    override fun setupViews() {
        pref = (requireActivity() as MainActivity).getAppPrefs()
        // Seeds AppState.language from the saved value, so the first Cancel restores the saved
        // language.
        AppState.language = pref.savedLanguage

        with(binding.languageList) {
            // Blocks focus for the list's child views.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setHasFixedSize(true)
            adapter = this@FragmentLanguage.adapter
        }

        // onLanguageClick indexes adapter.items by adapter position, so row positions follow this
        // list's order.
        adapter.setItems(AppState.countries)

        binding.confirmButton.setOnClickListener {
        }


    }

    override fun onLanguageClick(position: Int, imageView: ImageView) {
        val selectedCountry = adapter.items[position]

        // A tap on the row that is already selected does nothing.
        if (!adapter.items[position].isSelected) {
            selectedPosition = position
            // What the tap changes below, kept for Cancel to put back.
            val languageBefore = AppState.language
            // Keeps one flag per row in item order, so Cancel can restore each row by index.
            val selectedBefore = adapter.items.map { it.isSelected }
            val builder = AlertDialog.Builder(requireActivity(), R.style.alertDialogDay)
            builder.setTitle(resources.getString(R.string.change_language))
            builder.setMessage(resources.getString(R.string.change_language_desc))
            // Back and outside taps do not close the dialog; only its two buttons do.
            builder.setCancelable(false)

            builder.setPositiveButton(
                resources.getString(R.string.restart)
            ) { _, _ ->
                // The pick is saved and the host starts again, as the dialog says.
                pref.sharedPreferences.edit().putInt("AppLanguage", selectedPosition).apply()
                // NEW_TASK plus CLEAR_TASK clears the current task, so MainActivity starts fresh
                // as its only activity. For example, tapping row 3 saves "AppLanguage" = 3 before
                // the restart.
                startActivity(Intent(requireActivity(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            builder.setNegativeButton(
                resources.getString(R.string.cancel)
            ) { _, _ ->
                AppState.language = languageBefore
                // Row backgrounds were changed on the views directly, so refresh redraws them from
                // the restored flags.
                adapter.items.forEachIndexed { i, item -> item.isSelected = selectedBefore[i] }
                adapter.refresh()
            }
            builder.show()

            val viewHolder =
                binding.languageList.findViewHolderForAdapterPosition(position)
            // Only rows on screen have a holder; for other rows the null chain skips the view and
            // only the isSelected flag changes.
            viewHolder?.itemView?.findViewById<View>(R.id.ivLanguageSelectors)
                ?.setBackgroundResource(R.drawable.ic_lang_selected)
            adapter.items[position].isSelected = true
            // The tapped index is stored as soon as the dialog is shown; Cancel puts the last one back.
            AppState.language = selectedPosition

            // Clear the selection mark on every other row
            adapter.items.indices.iterator().forEach { i ->
                if (position != -1) {
                    // Example: with five rows and a tap on row 2, rows 0, 1, 3 and 4 get the
                    // not-selected icon where visible and isSelected = false.
                    if (i != position) {
                        val holder =
                            binding.languageList.findViewHolderForAdapterPosition(i)
                        holder?.itemView?.findViewById<View>(R.id.ivLanguageSelectors)
                            ?.setBackgroundResource(R.drawable.ic_lang_not_selected)
                        adapter.items[i].isSelected = false
                    }
                }
            }
        }
    }
}
