/*
 * Declares a Retrofit POST to chat/completions that sends ChatRequest as the JSON body, takes the
 * full Authorization header value from the caller and parses the reply into ChatResponse.
 */
package com.branetor.apps.data.remoteService

import androidx.annotation.Keep

import com.branetor.apps.data.model.ChatRequest
import com.branetor.apps.data.model.ChatResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@Keep
interface ChatGptApiService {
    @Headers("Content-Type: application/json")
    @POST("chat/completions")
    suspend fun generateChatResponse(@Header("Authorization") authorization: String, @Body chatRequest: ChatRequest): ChatResponse
}
