/*
 * Room type converters that store a List<String> as Gson JSON text and parse it back, turning a
 * null parse result into an empty list.
 */
package com.branetor.apps.core.utills

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import java.lang.reflect.Type

@Keep
class Converters {
    @Keep
    @TypeConverter
    fun fromStringList(value: List<String>?): String = Gson().toJson(value)

    @Keep
    @TypeConverter
    fun toStringList(value: String): List<String> {
        val type = StringListTypeToken().type
        return Gson().fromJson(value, type) ?: emptyList()
    }
}
