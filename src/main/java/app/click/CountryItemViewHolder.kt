/*
 * Binds one language row in a RecyclerView: the flag image is loaded through Glide, while the name
 * and checkbox come straight from the Language2 model. A row click is handed to
 * LanguageToggleClickListener, which flips the model's selected flag and calls resultCallback. The
 * Glide request is built on an IO coroutine and then applied to the image view on the Main
 * dispatcher. Text and checkbox are set right away on the calling thread, so they show before the
 * flag arrives.
 */
package app.click

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.model.Language2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.databinding.CountryItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewHolder for a single country/language row.
 * - Loads flag with Glide for smooth transitions
 * - Binds name and selection state
 * - Forwards clicks to the result callback
 */
class CountryItemViewHolder(
    activity: Activity,
    val binding: CountryItemBinding,
    // Callback to forward user clicks up
    val resultCallback: (Language2) -> Unit
) : RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * Set from the constructor's activity; both the Glide load below and
     * LanguageToggleClickListener read it back.
     */
    var context: Context?

    init {
        context = activity
    }

    fun bind(langNames: Language2) {

        CoroutineScope(Dispatchers.IO).launch {
            val activityContext = context
            if (activityContext != null) {
                val request = Glide.with(activityContext).load(langNames.flagRes)
                    .placeholder(R.drawable.round_swap)
                    .error(R.drawable.round_swap)
                    .transition(withCrossFade(300))

                // into() attaches the image to a view, so only this step switches to the Main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    request.into(binding.ivCountryItem)
                }
            }
        }

        binding.tvCountryItem.setText(langNames.name)
        binding.checkBox.isChecked = langNames.selected

        binding.getRoot().setOnClickListener(LanguageToggleClickListener(langNames, this))
    }
}
