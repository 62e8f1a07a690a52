package com.branetor.apps.ui.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.R
import com.branetor.apps.data.localDb.entity.ConversationEntity
import com.branetor.apps.databinding.ItemChatBinding

/**
 * The conversation's lines: what one side said and its translation, on that side's edge.
 */
class ConversationAdapter :
    ListAdapter<ConversationEntity, ConversationAdapter.Holder>(ConversationAdapterMyItemDiffCallback()) {

    /**
     * One layout serves both directions; only gravity and background differ from row to row.
     */
    class Holder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root)

    /** The screen keeps its rows in one list that it refills in place: a copy is diffed each time. */
    @JvmName("submitRows")
    fun submitList(rows: List<Any>) = super.submitList(rows.filterIsInstance<ConversationEntity>())

    /**
     * Inflated without attaching, since RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // viewType holds the direction: 1 when the start side spoke, 0 when the end side did.
        val startSide = item.viewType == 1
        with(holder.binding) {
            tvInput.text = item.inputText
            tvOutput.text = item.outputText
            // Gravity and background are set on every bind, because a recycled holder keeps the
            // previous row's values.
            root.gravity = if (startSide) Gravity.START else Gravity.END
            bubble.setBackgroundResource(if (startSide) R.drawable.bg_conversation_start else R.drawable.bg_conversation_end)
        }
    }
}
