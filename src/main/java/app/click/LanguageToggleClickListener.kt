package app.click

import android.view.View
import app.model.Language2
import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity

class LanguageToggleClickListener(
    private val language: Language2,
    private val viewHolder: CountryItemViewHolder
) : View.OnClickListener {
    /**
     * The flag is flipped before the callback so the callback receives the new state. Gen A's
     * TranslateActivity closes on a pick; the old build's picker waits for its Continue button.
     */
    override fun onClick(v: View?) {
        // Flip the selection flag on the model.
        language.selected = !language.selected
        viewHolder.resultCallback(language) // Notify the callback of the toggled language
        (viewHolder.context as? TranslateActivity)?.finish()
    }
}
