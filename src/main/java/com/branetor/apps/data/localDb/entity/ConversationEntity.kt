package com.branetor.apps.data.localDb.entity

import androidx.annotation.Keep

@Keep
class ConversationEntity(val id: Long, var inputText: String, var outputText: String, var inputCode: String, var outputCode: String, var inputPosition:Int,var outputPosition:Int, var inputLanguage: String,var outPutLanguage:String,var viewType:Int,var date:String)
