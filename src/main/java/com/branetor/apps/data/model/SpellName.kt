/*
 * Wraps a single input string as a Parcelable so it can be passed in a Parcel, and its empty
 * default lets it be built with no arguments.
 */
package com.branetor.apps.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SpellName(
    var inputText: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpellName> {
        override fun createFromParcel(parcel: Parcel): SpellName {
            // Reads back the one string that writeToParcel wrote, and !! throws if the Parcel
            // holds null there.
            return SpellName(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SpellName?> {
            return arrayOfNulls(size)
        }
    }
}
