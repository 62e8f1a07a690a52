/*
 * Fully mutable entry holding a string id, a name, an integer flag, and sound and selected
 * toggles.
 */
package com.branetor.apps.data.model

import androidx.annotation.Keep

@Keep
data class CountryModel(var id: String,
                        var name: String,
                        var sound: Boolean,
                        var selected: Boolean,
                        var flag: Int)
