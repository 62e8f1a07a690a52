/*
 * Represents one turn of an interpreter conversation as a data class: source and translated text,
 * two country codes, side and sound flags, selection state and a time string, which can be sent
 * through an Android Parcel. The five booleans are packed as 1 or 0 and unpacked with != 0 in the
 * order isLeft, isRight, isSelected, isLeftSound, isRightSound; swapping a pair in one method but
 * not the other mixes the flags without any error.
 */
package com.branetor.apps.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class InterpreterModel(
    val id: Int,
    var fromText: String,
    var toText: String,
    var fromCountryCode: String,
    var toCountryCode: String,
    var isLeft: Boolean,
    var isRight: Boolean,
    var isSelected: Boolean,
    var isLeftSound: Boolean,
    var isRightSound: Boolean,
    var time: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(fromText)
        dest.writeString(toText)
        dest.writeString(fromCountryCode)
        dest.writeString(toCountryCode)
        dest.writeInt(if (isLeft) 1 else 0)
        dest.writeInt(if (isRight) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isLeftSound) 1 else 0)
        dest.writeInt(if (isRightSound) 1 else 0)
        dest.writeString(time)
    }

    companion object CREATOR : Parcelable.Creator<InterpreterModel> {
        override fun createFromParcel(parcel: Parcel): InterpreterModel {
            // Arguments are positional, and every string is forced non-null with !!, so a null in
            // any string slot throws NullPointerException.
            return InterpreterModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InterpreterModel?> {
            return arrayOfNulls(size)
        }
    }
}
