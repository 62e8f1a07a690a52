/*
 * Holds one two-sided conversation row in memory: the left and right input and output texts, their
 * codes, Int flag values, and side and sound switches.
 */
package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep

@Keep
class ConvoEntity(val id: Int, var fromLeftTextInput: String, var fromLeftTextOutput:String,  var toRightTextInput: String,var toRightTextOutput: String, var time: String,  val leftCountryFlag: Int, var leftCountryFlagOutput: Int, var leftCountryCodeInput: String,var leftCountryCodeOutput: String,var rightCountryCodInput: String,var rightCountryCodeOutput: String, var isLeft:Boolean, var isRight: Boolean,var isLeftSound:Boolean,var isRightSound:Boolean,var date:String)
