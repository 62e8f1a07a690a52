/*
 * Shows the translator home screen: each button and grid tile gets a debounced
 * TranslatorClickListener keyed by an integer code, a screen event is logged, an HTML-styled
 * banner string is rendered, and the native ad flow from the activity-scoped HomeViewModel is
 * collected while the view is started. Because that view model is shared with the host activity,
 * ad fields cleared here are cleared for every screen using it.
 */
package com.branetor.apps.ui.fragments.home

import android.os.Build
import android.text.Html
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import collectors.NativeAdCollector
import com.google.android.gms.ads.nativead.NativeAd
import com.branetor.apps.R
import com.branetor.apps.core.enums.Event
import com.branetor.apps.databinding.FragmentTranslatorBinding
import com.branetor.apps.domain.usecases.GetTranslationUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listeners.TranslatorClickListener
import com.branetor.apps.ui.viewModels.HomeViewModel
import com.branetor.apps.core.base.BaseFragment
import utils.gone
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TranslatorFragment :
    Hilt_TranslatorFragment<FragmentTranslatorBinding>(FragmentTranslatorBinding::inflate) {
    val viewModel: HomeViewModel by activityViewModels()
    var nativeAd: NativeAd? = null

    @Inject
    lateinit var getTranslationUseCase: GetTranslationUseCase

    companion object {}

    override fun FragmentTranslatorBinding.setupListeners() {
        // The integer code is what separates the actions, so all seven listeners use distinct
        // codes (0, 3, 12 to 16).
        btnTranslate.btnClickWithDebounce(TranslatorClickListener(this@TranslatorFragment, 0))
        btnTxtTranslate.btnClickWithDebounce(TranslatorClickListener(this@TranslatorFragment, 3))
        gridTv.btnClickWithDebounce(TranslatorClickListener(this@TranslatorFragment, 12))
        gridAudio.btnClickWithDebounce(TranslatorClickListener(this@TranslatorFragment, 13))
        gridCamera.btnClickWithDebounce(TranslatorClickListener(this@TranslatorFragment, 14))
        gridConversation.btnClickWithDebounce(TranslatorClickListener(this@TranslatorFragment, 15))
        gridPhrases.btnClickWithDebounce(TranslatorClickListener(this@TranslatorFragment, 16))


    }

    override fun FragmentTranslatorBinding.setupViews() {
        safeWithActivity { activity ->
            activity.logScreenEvent(Event.TRANSLATOR_SCREEN)
        }



        val instantOnlineTranslationText = getString(R.string.instant_translationn_for_371878)
        // The two-argument Html.fromHtml overload only exists from API 24, so older devices use
        // the single-argument form.
        val styledText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(instantOnlineTranslationText, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(instantOnlineTranslationText)
        modLangTxt.text = styledText

        safeWithActivity { activity ->

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops whenever the view drops below STARTED and restarts on return,
                // and ends with the view's lifecycle.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.getNativeAdFlow.collect(NativeAdCollector(1, this@TranslatorFragment, this@setupViews))
                }
            }
        }


    }

    fun clearAdsIfBillingRequired(){

        // Reads the flag with false as the default, so nothing is cleared when it was never
        // stored.
        if (viewModel.preferenceStore.get(false, "isBillingRequire")) {
            viewModel.homeInterstitialAd = null
            viewModel.exitNativeAd = null
            // The null-safe calls make these view changes do nothing once the binding is gone.
            binding?.includeNativeAd?.adFrame?.gone()

            viewModel.homeNativeAd = null
            binding?.includeNativeAd?.adFrame?.gone()

            binding?.gridPhrases?.gone()
        }
    }


    override fun onDestroy() {
        // Clears the shared reference before destroying this fragment's own ad.
        viewModel.homeNativeAd = null
        nativeAd?.destroy()
        super.onDestroy()
    }

}
