package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "conversation_chat")
class ConversationEntity(@PrimaryKey val id: Long, var inputText: String, var outputText: String, var inputCode: String, var outputCode: String, var inputPosition:Int,var outputPosition:Int, var inputLanguage: String,var outPutLanguage:String,var viewType:Int,var date:String)
{
    /**
     * The conversation screen's names for the same columns: the time is the id and the direction
     * the view type. The date comes first only to set this constructor apart from the other.
     */
    @Ignore
    constructor(
        createdAt: String, time: Long, from: String, to: String, fromLangCode: String, toLangCode: String,
        startLanguage: Int, endLanguage: Int, startLanguageName: String, endLanguageName: String, translationDirection: Int
    ) : this(time, from, to, fromLangCode, toLangCode, startLanguage, endLanguage, startLanguageName, endLanguageName, translationDirection, createdAt)
}
