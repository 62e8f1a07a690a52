package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep

/**
 * output holds a list of strings; id defaults to the current milliseconds.
 */
@Keep
class SpellEntity(
    var id: Long = System.currentTimeMillis(), var inputText: String, var output: List<String>,  var date: String
)
