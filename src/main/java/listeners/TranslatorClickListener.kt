package listeners

import android.app.Activity
import com.branetor.apps.core.enums.Event
import com.branetor.apps.ui.activities.conversation.ConversationActivity
import com.branetor.apps.ui.activities.dictionary.DictionaryActivity
import com.branetor.apps.ui.activities.interpreter.InterpreterActivity
import com.branetor.apps.ui.activities.premium.PremiumActivity
import com.branetor.apps.ui.activities.spell.SpellCheckerActivity
import com.branetor.apps.ui.activities.text.TextActivity
import com.branetor.apps.ui.fragments.home.TranslatorFragment
import com.bumptech.glide.b_2

/**
 * The translator grid's buttons; [kind] is the button. Each logs its click and opens its screen
 * over the home screen: 0 translate (text), 3 text check (spell checker), 12 tv (AI dictionary),
 * 13 audio (interpreter), 14 camera (OCR), 15 conversation, 16 phrases (premium, hidden for
 * paying users).
 */
class TranslatorClickListener(private val fragment: TranslatorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.safeWithActivity { activity ->
            when (kind) {
                0 -> open(activity, Event.TEXT_CLICK, TextActivity::class.java)
                3 -> open(activity, Event.SPELL_CHECK_CLICK, SpellCheckerActivity::class.java)
                12 -> open(activity, Event.AI_DICTIONARY_CLICK, DictionaryActivity::class.java)
                13 -> open(activity, Event.VOICE_CLICK, InterpreterActivity::class.java)
                15 -> open(activity, Event.CONVERSATION_CLICK, ConversationActivity::class.java)
                16 -> open(activity, Event.TRANSLATOR_PRO_CLICK, PremiumActivity::class.java)
            }
        }
    }

    private fun open(activity: Activity, event: Event, target: Class<*>) {
        b_2.P(activity, event)
        b_2.L(activity, target)
    }
}
