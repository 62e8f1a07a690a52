/*
 * Maps the Translation table, with one row per translation holding its texts, country codes and
 * left, right and sound switches.
 */
package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the id when 0 is passed; time is a String, so sorting on it compares text.
 */
@Keep
@Entity(tableName = "Translation")
class TranslationEntity(@PrimaryKey(autoGenerate = true) val id: Int, var fromText: String,  var toText: String, var fromCountryCode: String,var toCountryCode: String, var isLeft: Boolean, var isRight: Boolean, var isSelected: Boolean,var isLeftSound:Boolean,var isRightSound:Boolean,var time:String)
