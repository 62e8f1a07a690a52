/*
 * Gives DiffUtil identity and content checks for spell history rows, which mix date headers and
 * entity rows.
 */
package com.branetor.apps.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.branetor.apps.data.model.SpellHistoryListItem

class SpellHistoryAdapterMyItemDiffCallback : DiffUtil.ItemCallback<SpellHistoryListItem>() {
    override fun areItemsTheSame(
        oldItem: SpellHistoryListItem,
        newItem: SpellHistoryListItem
    ): Boolean {
        // Headers match by date and entries by entity id. Pairs of different kinds fall to false,
        // so a position that turns from header to entry is treated as a removal plus an insertion.
        return when {
            oldItem is SpellHistoryListItem.DateHeader && newItem is SpellHistoryListItem.DateHeader -> {
                oldItem.date == newItem.date
            }

            oldItem is SpellHistoryListItem.EntityItem && newItem is SpellHistoryListItem.EntityItem -> {
                oldItem.entity.id == newItem.entity.id
            }

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: SpellHistoryListItem,
        newItem: SpellHistoryListItem
    ): Boolean {
        // Reached only for pairs already judged the same item; equality decides whether the row is
        // rebound.
        return oldItem == newItem
    }
}
