package com.branetor.apps.data.model

import com.branetor.apps.data.localDb.entity.SpellEntity

/**
 * A row of the spell history: a date header, or a saved check under it.
 */
sealed class SpellHistoryListItem {
    /**
     * A header row that carries only the date text.
     */
    data class DateHeader(val date: String) : SpellHistoryListItem()

    /**
     * A row wrapping one saved spell check.
     */
    data class EntityItem(val entity: SpellEntity) : SpellHistoryListItem()
}
