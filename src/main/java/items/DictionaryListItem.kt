package items

import com.branetor.apps.data.localDb.entity.DictionaryEntity

/** A row of the dictionary history: a date heading or one saved look-up. */
sealed class DictionaryListItem {
    /**
     * These are data classes, so items with equal content compare equal.
     */
    data class DateHeader(val date: String) : DictionaryListItem()

    data class WordItem(val entity: DictionaryEntity) : DictionaryListItem()
}
