package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "conversation_chat")
class ConversationEntity(@PrimaryKey val id: Long, var inputText: String, var outputText: String, var inputCode: String, var outputCode: String, var inputPosition:Int,var outputPosition:Int, var inputLanguage: String,var outPutLanguage:String,var viewType:Int,var date:String)
