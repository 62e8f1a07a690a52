/*
 * Binds each Conversation turn to a row of item_conversation_old, choosing which text fields to
 * show from the turn's fromLeft flag. On a tap, it hands the shown translation and a language name
 * to the fragment's speakTranslation. Rows are inflated with the given context. The Diff object
 * lets ListAdapter match rows across submitted lists by turn id.
 */
package adapters

import ads.AdManager
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.conversation.ConversationFragment
import conversation.Conversation

/**
 * The old build's conversation turns: what each speaker said, its translation and the time. A tap on a
 * turn reads its translation out (in the language it was translated into).
 */
class ConversationAdapter(
    private val fragment: ConversationFragment,
    private val context: Context,
    private val activity: Activity,
    private val adManager: AdManager,
) : ListAdapter<Conversation, ConversationAdapter.Holder>(Diff) {
    class Holder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val spoken: TextView = view.requireViewById(R.id.tvSpoken)
        val translated: TextView = view.requireViewById(R.id.tvTranslated)
        val time: TextView = view.requireViewById(R.id.tvTime)
    }

    /**
     * ListAdapter uses this to work out which rows moved, appeared or changed between submitted
     * lists, matching turns by id.
     */
    private object Diff : DiffUtil.ItemCallback<Conversation>() {
        override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation) = oldItem.id == newItem.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_conversation_old, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val turn = getItem(position)
        holder.spoken.text = if (turn.fromLeft) turn.spokenText else turn.spokenTextTranslate
        holder.translated.text = if (turn.fromLeft) turn.translatedText else turn.translatedTextTranslate
        holder.time.text = turn.time
        // The listener is set on every bind because a recycled row must drop the turn it showed
        // before and capture this one.
        holder.itemView.setOnClickListener {
            // Reads the text view rather than the turn, so what is spoken is exactly what the row
            // displays.
            fragment.speakTranslation(holder.translated.text.toString(),
                if (turn.fromLeft) turn.toLanguageNameSpoken else turn.fromLanguageNameTranslate)
        }
    }
}
