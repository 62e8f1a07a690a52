/*
 * Carries remote configuration values, and every field has a default, so it can be built with no
 * arguments.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class RemoteConfigData(
    val adId:String="",
    val show:Boolean =false,
    val priority:Int =0,
    val counter:Int =0,
    val appVersion: List<String> = emptyList()
)
