/*
 * Mutable record of one conversation entry, pairing input and output text for a left and a right
 * side with codes, integer flag values, side and sound booleans, and separate time and date
 * strings; only id and leftCountryFlag stay fixed after construction.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class ConversationModel(val id: Int,
                             var fromLeftTextInput: String,
                             var fromLeftTextOutput: String,
                             var toRightTextInput: String,
                             var toRightTextOutput: String,
                             var time: String,
                             val leftCountryFlag: Int,
                             var leftCountryFlagOutput: Int,
                             var leftCountryCodeInput: String,
                             var leftCountryCodeOutput: String,
                             var rightCountryCodInput: String,
                             var rightCountryCodeOutput: String,
                             var isLeft: Boolean,
                             var isRight: Boolean,
                             var isLeftSound: Boolean,
                             var isRightSound: Boolean,
                            var date: String)
