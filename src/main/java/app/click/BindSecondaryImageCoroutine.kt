/*
 * Loads a conversation item's secondaryImageRes into the left row's secondaryImageView with Glide.
 * The round_swap drawable serves as placeholder and error image, and the image fades in over 300
 * ms.
 */
package app.click

import app.model.Conversation
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branetor.apps.translate.all.language.translator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindSecondaryImageCoroutine(
    private val adapter: ConversationAdapter,
    private val item: Conversation,
    private val leftHolder: ConversationAdapter.LeftViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestBuilder = Glide.with(adapter.context)
            .load(item.secondaryImageRes)
            .placeholder(R.drawable.round_swap)
            .error(R.drawable.round_swap)
            .transition(DrawableTransitionOptions.withCrossFade(300))
        // Attaching the request to the view has to happen on the main thread, so the coroutine
        // switches to the main dispatcher before calling into().
        withContext(Dispatchers.Main) {
            requestBuilder.into(leftHolder.leftBinding.secondaryImageView)
        }
    }
}
