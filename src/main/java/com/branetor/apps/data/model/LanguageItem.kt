/*
 * Plain holder pairing a language code and name with a country flag Int and a selection state.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class LanguageItem(
    var languageCode: String,
    var languageName: String,
    var countryFlag: Int,
    var selected: Boolean,
)
