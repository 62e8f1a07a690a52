/*
 * Tells DiffUtil how to match conversation rows across list updates: a row keeps its identity
 * while its id stays the same, and equals decides whether that row needs rebinding.
 */
package com.branetor.apps.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.branetor.apps.data.localDb.entity.ConversationEntity;

public final class ConversationAdapterMyItemDiffCallback extends DiffUtil.ItemCallback<ConversationEntity> {
    @Override
    public final boolean areContentsTheSame(ConversationEntity oldItem, ConversationEntity newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(ConversationEntity oldItem, ConversationEntity newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
