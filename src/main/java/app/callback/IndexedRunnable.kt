package app.callback

import app.click.CountryLanguageAdapter
import com.branetor.apps.translate.all.language.translator.R
import ui.SplashFragment2

/**
 * Posted work: kind 9 marks the stored app language's row of CountryLanguageAdapter as selected;
 * kind 10 is SplashFragment2's show-the-ad-or-go-on.
 */
class IndexedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind but 9 is taken as 10, so target must then be a SplashFragment2.
        if (kind == 9) {
            val holder = target as CountryLanguageAdapter.LanguageChangeViewHolder
            holder.binding.second.setBackgroundResource(R.drawable.ic_lang_selected)
        } else {
            (target as SplashFragment2).showInterstitialOrNavigate()
        }
    }
}
