package carousel

import android.content.Context
import com.branetor.apps.translate.all.language.translator.R

/** The old build's pre-menu cards, by where each leads: the translate tab, the conversation tab, the menu. */
class CarouselData(context: Context) {
    /**
     * The order matters: index 0 is translate, 1 conversation and 2 menu, matching the tapped
     * position.
     */
    val items: List<String> = listOf(R.string.old_card_translate, R.string.old_card_conversation, R.string.old_card_menu)
        .map { context.getString(it) }
}
