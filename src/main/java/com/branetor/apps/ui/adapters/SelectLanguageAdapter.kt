/*
 * Binds LanguageName rows from item_select_language and keeps one isChecked flag set at a time. On
 * a tap, the handler reads the holder's current position and walks currentList. It flips and
 * redraws only the rows whose flag differs from the new state, then passes the tapped position to
 * onSelected.
 */
package com.branetor.apps.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.R
import com.branetor.apps.data.model.LanguageName

/**
 * The translation languages with one checked row; a tap moves the check there and reports the
 * row's position.
 */
class SelectLanguageAdapter(private val onSelected: (Int) -> Unit) :
    ListAdapter<LanguageName, SelectLanguageAdapter.ViewHolder>(SelectLanguageAdapterMyItemDiffCallback()) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById<ImageView>(R.id.ivFlag)!!
        val name: TextView = view.findViewById<TextView>(R.id.tvLanguageName)!!
        val selected: RadioButton = view.findViewById<RadioButton>(R.id.rbSelected)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_language, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.flag.setImageResource(item.images)
        holder.name.text = item.name
        holder.selected.isChecked = item.isChecked
        holder.itemView.setOnClickListener {
            // The position is read at click time, because inserts or removals after the bind shift
            // positions without a rebind.
            val clicked = holder.bindingAdapterPosition
            // A holder that is being removed or is not yet laid out reports NO_POSITION, and the
            // tap is dropped.
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            currentList.forEachIndexed { index, language ->
                if (language.isChecked != (index == clicked)) {
                    language.isChecked = index == clicked
                    notifyItemChanged(index)
                }
            }
            onSelected(clicked)
        }
    }
}
