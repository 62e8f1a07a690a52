/*
 * Pairs a role string with message content; @Keep keeps the class during shrinking.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class Message(
    val role: String,
    val content: String
)
