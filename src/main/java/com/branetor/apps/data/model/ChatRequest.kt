/*
 * Request body pairing a message list with a model name, defaulted when omitted.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class ChatRequest (
    val model: String = "gpt-3.5-turbo",
    val messages: List<Message>
)
