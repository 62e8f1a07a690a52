/*
 * DiffUtil rules for history rows: rows with the same id are the same item, and such a row is
 * rebound only when equals reports a difference.
 */
package com.branetor.apps.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.branetor.apps.data.localDb.entity.HistoryEntity;

public final class HistoryAdapterMyItemDiffCallback extends DiffUtil.ItemCallback<HistoryEntity> {
    @Override
    public final boolean areContentsTheSame(HistoryEntity oldItem, HistoryEntity newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(HistoryEntity oldItem, HistoryEntity newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
