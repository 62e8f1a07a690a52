/*
 * Holds one dictionary entry (input text, an Int language, adjective, pronunciation, synonyms,
 * related work, final text and date) and flattens it into an Android Parcel so it can be passed
 * between components. A Parcel is read back in sequence with no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the nine fields in the same order.
 */
package com.branetor.apps.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DictionaryModel(
    var id: Long = System.currentTimeMillis(),
    var inputLanguage: Int,
    var inputText: String,
    var adjective: String,
    var pronunciation: String,
    var synonyms: String,
    var relatedWork: String,
    var finalText: String,
    var date: String
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(inputLanguage)
        dest.writeString(inputText)
        dest.writeString(adjective)
        dest.writeString(pronunciation)
        dest.writeString(synonyms)
        dest.writeString(relatedWork)
        dest.writeString(finalText)
        dest.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<DictionaryModel> {
        override fun createFromParcel(parcel: Parcel): DictionaryModel {
            // Each string is forced non-null with !!, so a parcel holding a null string in any of
            // these slots throws NullPointerException here.
            return DictionaryModel(
                id = parcel.readLong(),
                inputLanguage = parcel.readInt(),
                inputText = parcel.readString()!!,
                adjective = parcel.readString()!!,
                pronunciation = parcel.readString()!!,
                synonyms = parcel.readString()!!,
                relatedWork = parcel.readString()!!,
                finalText = parcel.readString()!!,
                date = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DictionaryModel?> {
            return arrayOfNulls(size)
        }
    }


}
