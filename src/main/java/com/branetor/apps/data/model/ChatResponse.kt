/*
 * Response body carrying only a list of Choice entries.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class ChatResponse (
    val choices: List<Choice>
)
