/*
 * Maps the translate_data table, with one row per translation holding its languages, texts,
 * selected mark and favorite flag.
 */
package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pass an id of 0 for Room to generate one; the favorite property is stored in the isFavorite
 * column.
 */
@Keep
@Entity(tableName = "translate_data")
class HistoryEntity(
    @PrimaryKey(autoGenerate = true) var id: Int, var inputLang: String, var outputLang: String, var inputText: String, var outputText: String, var selected: Boolean, var date: String = "",@ColumnInfo(name = "isFavorite") var favorite:Boolean = false
) {
}
