package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep

/**
 * id defaults to the creation time in milliseconds, so two entries built in the same millisecond
 * get the same id.
 */
@Keep
class DictionaryEntity(
    var id: Long = System.currentTimeMillis(),
    var inputLanguage: Int,
    var inputText: String,
    var adjective: String,
    var pronunciation: String,
    var synonyms: String,
    var relatedWork: String,
    var finalText: String,
    var date: String
)
