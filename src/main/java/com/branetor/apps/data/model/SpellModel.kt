/*
 * Stores one spelling entry, made of an input text, its output strings and a date string, and
 * moves it into and out of a Parcel field by field.
 */
package com.branetor.apps.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * The id defaults to the current time in milliseconds when none is passed.
 */
@Keep
data class SpellModel(
    var id: Long = System.currentTimeMillis(),
    var inputText: String,
    var output: List<String>,
    var date: String
) : Parcelable {

    /**
     * This write order (id, inputText, output, date) must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(inputText)
        parcel.writeStringList(output)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpellModel> {
        override fun createFromParcel(parcel: Parcel): SpellModel {
            // Reads the fields in the order they were written, and each !! throws if a value comes
            // back null.
            return SpellModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpellModel?> {
            return arrayOfNulls(size)
        }
    }
}
