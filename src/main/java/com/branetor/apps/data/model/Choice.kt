package com.branetor.apps.data.model

import androidx.annotation.Keep

/**
 * One answer of a chat completion; only its message is read.
 */
@Keep
data class Choice(
    val message: Message
)
