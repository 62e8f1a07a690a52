/*
 * Plain holder for a language's name, code, speech-support string, position and image Int; only
 * isChecked can change after creation.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class LanguageName(
    val name: String,
    val code: String,
    val speechSupported: String,
    val pos: Int,
    val images: Int,
    var isChecked: Boolean
)
