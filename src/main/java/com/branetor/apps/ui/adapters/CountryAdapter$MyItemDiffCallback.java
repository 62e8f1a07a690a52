package com.branetor.apps.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.branetor.apps.data.model.LanguageName;

/**
 * Diff rules for language rows; identity here is only the checked flag.
 */
public final class CountryAdapter$MyItemDiffCallback extends DiffUtil.ItemCallback<LanguageName> {
    @Override
    public final boolean areContentsTheSame(LanguageName oldItem, LanguageName newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * Any two rows with equal checked state count as the same item, even for different languages.
     */
    @Override
    public final boolean areItemsTheSame(LanguageName oldItem, LanguageName newItem) {
        return oldItem.isChecked() == newItem.isChecked();
    }
}
