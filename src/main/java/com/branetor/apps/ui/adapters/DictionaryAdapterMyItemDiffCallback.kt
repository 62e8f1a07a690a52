/*
 * Tells DiffUtil how to match dictionary rows. Date headers match by date and word rows by entity
 * id. A header and a word row never match, so changing a row's kind shows as a removal plus an
 * insertion.
 */
package com.branetor.apps.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import items.DictionaryListItem

class DictionaryAdapterMyItemDiffCallback : DiffUtil.ItemCallback<DictionaryListItem>() {
    override fun areItemsTheSame(
        oldItem: DictionaryListItem,
        newItem: DictionaryListItem
    ): Boolean {
        return when {
            oldItem is DictionaryListItem.DateHeader && newItem is DictionaryListItem.DateHeader ->
                oldItem.date == newItem.date


            oldItem is DictionaryListItem.WordItem && newItem is DictionaryListItem.WordItem ->
                oldItem.entity.id == newItem.entity.id

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: DictionaryListItem,
        newItem: DictionaryListItem
    ): Boolean {
        // DiffUtil calls this only for pairs that passed areItemsTheSame, so both items are the
        // same kind of row here.
        return oldItem == newItem
    }
}
