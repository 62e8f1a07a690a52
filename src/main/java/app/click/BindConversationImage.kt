/*
 * Loads a conversation item's imageRes into the left row's main image view with Glide. The
 * round_swap drawable is used as both placeholder and error image, with a 300 ms cross-fade.
 */
package app.click

import app.model.Conversation
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branetor.apps.translate.all.language.translator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindConversationImage(
    private val adapter: ConversationAdapter,
    private val item: Conversation,
    private val leftHolder: ConversationAdapter.LeftViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestBuilder = Glide.with(adapter.context)
            .load(item.imageRes)
            .placeholder(R.drawable.round_swap)
            .error(R.drawable.round_swap)
            .transition(DrawableTransitionOptions.withCrossFade(300))
        // The request is built in the caller's coroutine context, but into() touches the view, so
        // that step runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            requestBuilder.into(leftHolder.leftBinding.imageView)
        }
    }
}
