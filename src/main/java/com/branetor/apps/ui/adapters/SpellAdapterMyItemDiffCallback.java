/*
 * DiffUtil rules for plain string rows: each string is its own identity, so equal strings are the
 * same unchanged row.
 */
package com.branetor.apps.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

public final class SpellAdapterMyItemDiffCallback extends DiffUtil.ItemCallback<String> {
    @Override
    public final boolean areContentsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }
}
