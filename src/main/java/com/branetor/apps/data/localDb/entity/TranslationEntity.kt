package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep

/**
 * Kept from shrinking; id is immutable while text and side flags change in place.
 */
@Keep
class TranslationEntity(val id: Int, var fromText: String,  var toText: String, var fromCountryCode: String,var toCountryCode: String, var isLeft: Boolean, var isRight: Boolean, var isSelected: Boolean,var isLeftSound:Boolean,var isRightSound:Boolean,var time:String)
