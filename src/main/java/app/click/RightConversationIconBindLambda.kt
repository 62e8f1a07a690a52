/*
 * Loads a conversation message's icon drawable into the right-hand view holder, much like the flag
 * loader. It uses message.iconRes and the holder's container view, with no size override, so Glide
 * sizes the image from the target view. The request is built on whatever dispatcher invokes the
 * lambda. Only the into() call, made by the nested class, moves to the Main dispatcher because it
 * touches the view.
 */
package app.click

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.branetor.apps.translate.all.language.translator.R
import app.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RightConversationIconBindLambda(
    private val adapter: ConversationAdapter,
    private val message: Conversation,
    private val holder: ConversationAdapter.RightViewHolder
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused; round_swap is shown while loading and again if the load fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        // 1. Prepare the Glide request
        val request = Glide.with(adapter.context)
            .load(message.iconRes)
            .placeholder(R.drawable.round_swap)
            .error(R.drawable.round_swap)
            .transition(withCrossFade(300))

        // 2. Switch to the Main dispatcher only to apply the image to the view
        withContext(Dispatchers.Main) {
            RightConversationIconLoadLambda(request, holder).invoke()
        }
    }

    class RightConversationIconLoadLambda(
        private val request: RequestBuilder<Drawable>,
        private val holder: ConversationAdapter.RightViewHolder
    ) {
        suspend operator fun invoke() {
            // 3. Execute the Glide request
            request.into(holder.binding.container as ImageView) // Access iconView via the binding property
        }
    }
}
