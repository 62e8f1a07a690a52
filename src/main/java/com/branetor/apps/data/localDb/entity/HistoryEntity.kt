package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep

/**
 * date defaults to empty and favorite to false when not given.
 */
@Keep
class HistoryEntity(
    var id: Int, var inputLang: String, var outputLang: String, var inputText: String, var outputText: String, var selected: Boolean, var date: String = "",var favorite:Boolean = false
) {
}
