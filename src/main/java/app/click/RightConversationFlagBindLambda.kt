/*
 * Loads a conversation message's flag drawable into the right-hand view holder, as a suspend
 * function invoked with a CoroutineScope. invoke builds a Glide request for message.flagRes,
 * scaled to 100 by 100 pixels, with round_swap as placeholder and error image and a 300 ms
 * crossfade. It then switches to the Main dispatcher, where the nested class runs into() on the
 * holder's frame view.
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

class RightConversationFlagBindLambda(
    private val adapter: ConversationAdapter,
    private val message: Conversation,
    private val holder: ConversationAdapter.RightViewHolder
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; the dispatcher chosen by the caller decides where the
     * request is built.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        // 1. Prepare the Glide request
        val request = Glide.with(adapter.context)
            .load(message.flagRes)
            .placeholder(R.drawable.round_swap)
            .error(R.drawable.round_swap)
            .override(100, 100)
            .transition(withCrossFade(300))

        // 2. Switch to the Main dispatcher only to apply the image to the view
        withContext(Dispatchers.Main) {
            RightConversationFlagLoadLambda(request, holder).invoke()
        }
    }

    class RightConversationFlagLoadLambda(
        private val request: RequestBuilder<Drawable>,
        private val holder: ConversationAdapter.RightViewHolder
    ) {
        suspend operator fun invoke() {
            // 3. Execute the Glide request
            request.into(holder.binding.frame as ImageView) // Use flagView specific to this holder
        }
    }
}
