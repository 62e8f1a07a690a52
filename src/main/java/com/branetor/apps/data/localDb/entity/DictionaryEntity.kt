/*
 * Maps the dictionary_data table, with one row per lookup and all text fields stored as strings.
 */
package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to the current epoch milliseconds, and Room generates a key only when the id
 * passed is zero.
 */
@Keep
@Entity(tableName = "dictionary_data")
class DictionaryEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = System.currentTimeMillis(),
    var inputLanguage: Int,
    var inputText: String,
    var adjective: String,
    var pronunciation: String,
    var synonyms: String,
    var relatedWork: String,
    var finalText: String,
    var date: String
)
