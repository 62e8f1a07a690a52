/*
 * Matches language rows by language code and rebinds a matched row only when equality reports a
 * change. A row whose other fields change is therefore updated in place, not removed and
 * reinserted.
 */
package com.branetor.apps.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.branetor.apps.data.model.LanguageItem

class LanguageAdapterMyItemDiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
    override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
        return oldItem.languageCode == newItem.languageCode
    }

    override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
        return oldItem == newItem
    }
}
