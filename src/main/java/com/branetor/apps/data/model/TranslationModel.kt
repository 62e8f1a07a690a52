/*
 * Holds one translation entry: source and target text, country codes, side, selection and sound
 * flags, and a time string.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class TranslationModel(
    val id: Int,
    var fromText: String,
    var toText: String,
    var fromCountryCode: String,
    var toCountryCode: String,
    var isLeft: Boolean,
    var isRight: Boolean,
    var isSelected: Boolean,
    var isLeftSound: Boolean,
    var isRightSound: Boolean,
    var time: String
)
