/*
 * Loads a country's flag drawable into a list row with Glide. The request is built in the caller's
 * coroutine context and is attached to the image view on the main dispatcher.
 */
package app.click

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branetor.apps.translate.all.language.translator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LanguageFlagLoader {
    suspend fun load(adapter: CountryAdapter2, position: Int, holder:
    CountryAdapter2.CountryViewHolder) {

        val request: RequestBuilder<Drawable> =
            Glide.with(adapter.context)
                .load(adapter.countries[position].flagResId)
                .placeholder(R.drawable.round_swap)
                .error(R.drawable.round_swap)
                .transition(DrawableTransitionOptions.withCrossFade(300))

        // Glide's into must run on the main thread.
        withContext(Dispatchers.Main) {
            request.into(holder.flagImage)
        }
    }
}
