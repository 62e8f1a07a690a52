/*
 * Carries one translation history record (input and output text, language names, an optional
 * output language code, selection and favorite flags) and writes it to and rebuilds it from an
 * Android Parcel. Values are written and read by position, so the argument order in
 * createFromParcel must match writeToParcel exactly.
 */
package com.branetor.apps.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class HistoryModel(
    var id: Int,
    var inputLang: String,
    var outputLang: String,
    var outputLangCode : String? = "en",
    var inputText: String,
    var outputText: String,
    var selected: Boolean,
    var favorite: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(inputLang)
        dest.writeString(outputLang)
        dest.writeString(outputLangCode)
        dest.writeString(inputText)
        dest.writeString(outputText)
        // Booleans are stored as 1 or 0 and restored by comparing the int with 0, e.g. 1 gives
        // true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (favorite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HistoryModel> {
        override fun createFromParcel(parcel: Parcel): HistoryModel {
            return HistoryModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HistoryModel?> {
            return arrayOfNulls(size)
        }
    }


}
