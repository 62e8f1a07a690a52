package app.click

import ba.Conversation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branetor.apps.translate.all.language.translator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same as bindConversationImage but targets the secondary image view with the secondary resource.
 */
suspend fun bindSecondaryImage(
    adapter: ConversationAdapter,
    item: Conversation,
    leftHolder: ConversationAdapter.LeftConversationViewHolder
) {
    val requestBuilder = Glide.with(adapter.context)
        .load(item.secondaryImageRes)
        .placeholder(R.drawable.round_swap)
        .error(R.drawable.round_swap)
        .transition(DrawableTransitionOptions.withCrossFade(300))
    // into() touches the ImageView, so it has to run on the main thread.
    withContext(Dispatchers.Main) {
        requestBuilder.into(leftHolder.leftBinding.secondaryImageView)
    }
}
