/*
 * Binds LanguageItem rows and keeps the selection in the items' own mutable selected field. A tap
 * marks only the tapped item across currentList, redraws every row, then passes the item to
 * onItemClick.
 */
package com.branetor.apps.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.data.model.LanguageItem
import com.branetor.apps.databinding.ItemLanguageBinding

/**
 * The app language list: flag, name and a mark on the selected row. A tap selects that row alone
 * and reports it through [onItemClick].
 */
class LanguageAdapter(private val onItemClick: (LanguageItem) -> Unit) :
    ListAdapter<LanguageItem, LanguageAdapter.ViewHolder>(LanguageAdapterMyItemDiffCallback()) {

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.ivFlag.setImageResource(item.countryFlag)
        holder.binding.tvLanguageName.text = item.languageName
        holder.binding.rbSelected.isChecked = item.selected
        holder.binding.root.setOnClickListener {
            // This compares identity (===), not equality, so of two equal items only the tapped
            // instance becomes selected.
            currentList.forEach { it.selected = it === item }
            // The items change in place while currentList keeps the same instances, so a diff
            // would find nothing; a full refresh redraws every mark.
            notifyDataSetChanged()
            onItemClick(item)
        }
    }
}
