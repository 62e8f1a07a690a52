package app.click

import ba.Conversation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branetor.apps.translate.all.language.translator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request is built off the main thread; only attaching it to the view needs Main, since view
 * access must happen there.
 */
suspend fun bindConversationImage(
    adapter: ConversationAdapter,
    item: Conversation,
    leftHolder: ConversationAdapter.LeftConversationViewHolder
) {
    val requestBuilder = Glide.with(adapter.context)
        .load(item.imageRes)
        .placeholder(R.drawable.round_swap)
        .error(R.drawable.round_swap)
        .transition(DrawableTransitionOptions.withCrossFade(300))
    withContext(Dispatchers.Main) {
        requestBuilder.into(leftHolder.leftBinding.imageView)
    }
}
