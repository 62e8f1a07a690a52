/*
 * Maps the spelling_data table, with one row per checked text.
 */
package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * inputText is stored as incorrectText and output as correctText; Room can store the List<String>
 * only through a type converter.
 */
@Keep
@Entity(tableName = "spelling_data")
class SpellEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = System.currentTimeMillis(), @ColumnInfo(name = "incorrectText") var inputText: String, @ColumnInfo(name = "correctText") var output: List<String>,  var date: String
)
