/*
 * Lists the app's languages and lets the user pick one, asking through a non-cancelable dialog
 * whether to restart or cancel. The current choice is read from AppPrefs into
 * AppConstants.savedLanguageIndex when the view is ready. A selection is then written back to that
 * same field, and the LanguageItem flags and visible row icons are updated. onDestroyView clears
 * the shared interstitial flag in AdStateHolder.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.drawer

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import lambdas.LanguageAdapterOrExit

import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity

import adapters.LanguageAdapter

import dialogs.LanguageDialogListener

import listeners.LanguageSelectionListener

import models.LanguageItem

import interstitial.AdStateHolder

import storage.AppPrefs

import constants.AppConstants

import models.toLanguageItems

import listeners.BackClickListener

import screens.BaseFragment

import views.FragmentLanguageBinding

class FragmentLanguage : BaseFragment<FragmentLanguageBinding>(R.layout.fragment_language),
    LanguageSelectionListener {

    /**
     * The adapter is created lazily by LanguageAdapterOrExit, so it first exists when initViews
     * attaches it.
     */
    private val adapter: LanguageAdapter by lazy(LanguageAdapterOrExit(this, 10))
    private var selectedPosition: Int = startPosition
    /**
     * Set in onViewReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pref: AppPrefs
    override fun onEnter() {
        mainActivity().setToolbarVisible(true)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView(), so other screens never see an interstitial marked
        // as showing after this view is gone.
        AdStateHolder.isInterstitialShowing = false

        Log.d("AdsInformation", "Fragment Language onDestroyView: ${AdStateHolder.isInterstitialShowing}")
        super.onDestroyView()

    }

    override fun onViewReady() {
        val mainActivity = requireActivity() as MainActivity
        pref = mainActivity.getAppPrefs()
        AppConstants.savedLanguageIndex = pref.getSelectedLanguageIndex()
        initViews()
    }


    private fun initViews() {
        binding.rvLanguages
            .descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS;
        binding.rvLanguages.setHasFixedSize(true)
        binding.rvLanguages.adapter = adapter

        // Replaces the adapter's items with one LanguageItem per entry in
        // AppConstants.languageCountries.
        adapter.items = AppConstants.languageCountries.toLanguageItems()

        binding.btnBack.setOnClickListener(BackClickListener(this, 9))

    }

    /**
     * Picking a row that is already selected does nothing. Otherwise the dialog opens, and the new
     * selection is applied at once without waiting for the button, because show() does not block.
     */
    fun onLanguageSelected(position: Int, drawable: ImageView) {
        adapter.items.let { items ->
            val item = adapter.items[position] as LanguageItem
            if (!item.isSelected) {
                selectedPosition = position
                activity?.let { activity ->
                    AlertDialog.Builder(activity, R.style.alertDialogDay).apply {
                        setTitle(resources.getString(R.string.change_language))
                        setMessage(resources.getString(R.string.change_language_desc))
                        setCancelable(false)
                        setPositiveButton(
                            resources.getString(R.string.restart),
                            LanguageDialogListener(this@FragmentLanguage, 0)
                        )
                        setNegativeButton(
                            resources.getString(R.string.cancel),
                            LanguageDialogListener(this@FragmentLanguage, 1)
                        )
                    }.show()
                }

                // Rows that are off screen give no view holder and are skipped here, so only their
                // isSelected flag changes.
                val viewHolder = binding.rvLanguages.findViewHolderForAdapterPosition(position)
                viewHolder?.itemView?.findViewById<View>(R.id.ivLanguageSelectors)
                    ?.setBackgroundResource(R.drawable.ic_lang_selected)
                (adapter.items[position] as LanguageItem).isSelected = true
                AppConstants.savedLanguageIndex = selectedPosition


                // Clears every other row. For example, choosing row 3 of 5 sets it as selected and
                // marks rows 0, 1, 2 and 4 as not selected.
                items.forEachIndexed { i, languageItem ->
                    if (position != -1 && i != position) {
                        val previousViewHolder = binding.rvLanguages.findViewHolderForAdapterPosition(i)
                        previousViewHolder?.itemView?.findViewById<View>(R.id.ivLanguageSelectors)
                            ?.setBackgroundResource(R.drawable.ic_lang_not_selected)
                        (adapter.items[i] as LanguageItem).isSelected = false
                    }
                }
            }
        }
    }

    companion object{
        private const val startPosition=0
    }

}
