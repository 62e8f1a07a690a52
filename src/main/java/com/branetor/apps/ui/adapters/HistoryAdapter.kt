/*
 * Binds saved translations to item_history rows and forwards row gestures to the two callbacks the
 * screen supplies. The ViewHolder looks up its five views once, at creation, with non-null
 * assertions, so a layout missing any of those ids fails when the holder is built rather than on
 * bind. Each bind copies the entry's languages and texts and installs fresh listeners that capture
 * that entry.
 */
package com.branetor.apps.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.R
import com.branetor.apps.data.localDb.entity.HistoryEntity

/**
 * Saved translations: a long press hands the row's entry to [onItemLongClick], the speak button
 * to [onItemSpeakClick].
 */
class HistoryAdapter(
    private val activity: Activity,
    private val onItemLongClick: (HistoryEntity) -> Unit,
    private val onItemSpeakClick: (HistoryEntity) -> Unit,
) : ListAdapter<HistoryEntity, HistoryAdapter.ViewHolder>(HistoryAdapterMyItemDiffCallback()) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val inputLang: TextView = view.findViewById<TextView>(R.id.tvInputLang)!!
        val inputText: TextView = view.findViewById<TextView>(R.id.tvInputText)!!
        val outputLang: TextView = view.findViewById<TextView>(R.id.tvOutputLang)!!
        val outputText: TextView = view.findViewById<TextView>(R.id.tvOutputText)!!
        val speak: View = view.findViewById<View>(R.id.btnSpeak)!!
    }

    /** Shows [list]; the diff runs off the main thread and its result is applied on it. */
    fun updateList(list: List<HistoryEntity>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.inputLang.text = item.inputLang
        holder.inputText.text = item.inputText
        holder.outputLang.text = item.outputLang
        holder.outputText.text = item.outputText
        // The listener captures this bind's item, so a recycled holder reports only the entry it
        // shows now.
        holder.itemView.setOnLongClickListener {
            onItemLongClick(item)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        // Only the speak button reacts to taps; the rest of the row responds to long presses
        // alone.
        holder.speak.setOnClickListener { onItemSpeakClick(item) }
    }
}
