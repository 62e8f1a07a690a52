package com.branetor.apps.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.branetor.apps.data.model.LanguageName;

/**
 * Diff rules for language rows; a row's identity is its language name.
 */
public final class SelectLanguageAdapterMyItemDiffCallback extends DiffUtil.ItemCallback<LanguageName> {
    @Override
    public final boolean areContentsTheSame(LanguageName oldItem, LanguageName newItem) {
        // Contents go by LanguageName's own equals; the row is rebound only when that differs.
        return oldItem.equals(newItem);
    }

    /**
     * Two rows are the same item when they name the same language, whatever their checked state.
     */
    @Override
    public final boolean areItemsTheSame(LanguageName oldItem, LanguageName newItem) {
        // getName() must not return null for the old item, or this throws.
        return oldItem.getName().equals(newItem.getName());
    }
}
