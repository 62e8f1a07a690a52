/*
 * Lays out each saved TranslationEntity as a chat bubble in the shared ItemChatBinding layout. In
 * each bind the isRight flag decides four things: which text fills each box, the row's gravity and
 * the bubble background. updateList hands the list to ListAdapter, which diffs it against the
 * current one.
 */
package com.branetor.apps.ui.adapters

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.R
import com.branetor.apps.data.localDb.entity.TranslationEntity
import com.branetor.apps.databinding.ItemChatBinding

/**
 * The saved interpretations: what was said and its translation, on the speaker's side.
 */
class InterpreterAdapter(private val activity: Activity) :
    ListAdapter<TranslationEntity, InterpreterAdapter.Holder>(InterpreterAdapterMyItemDiffCallback()) {

    class Holder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * ListAdapter ignores a later call with the same list instance, so changes must arrive as a
     * new list.
     */
    fun updateList(list: ArrayList<TranslationEntity>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChatBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // The source box holds what was said unless the target side spoke (isRight).
        with(holder.binding) {
            // With isRight true, fromText "hola" and toText "hello", the input box shows "hello",
            // the output box shows "hola", and the row sits at the end edge.
            tvInput.text = if (item.isRight) item.toText else item.fromText
            tvOutput.text = if (item.isRight) item.fromText else item.toText
            root.gravity = if (item.isRight) Gravity.END else Gravity.START
            bubble.setBackgroundResource(if (item.isRight) R.drawable.bg_conversation_end else R.drawable.bg_conversation_start)
        }
    }
}
