/*
 * DiffUtil rules for translation rows, with equals deciding both identity and content, so an
 * edited translation counts as one row removed and another inserted.
 */
package com.branetor.apps.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.branetor.apps.data.localDb.entity.TranslationEntity;

public final class InterpreterAdapterMyItemDiffCallback extends DiffUtil.ItemCallback<TranslationEntity> {
    @Override
    public final boolean areContentsTheSame(TranslationEntity oldItem, TranslationEntity newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(TranslationEntity oldItem, TranslationEntity newItem) {
        return oldItem.equals(newItem);
    }
}
