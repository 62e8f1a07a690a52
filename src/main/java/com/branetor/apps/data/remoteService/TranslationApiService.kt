/*
 * Declares a Retrofit GET to translate_a/single; each argument becomes a query parameter, and the
 * reply comes back as an untyped array.
 */
package com.branetor.apps.data.remoteService

import androidx.annotation.Keep

import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface TranslationApiService {
    @GET("translate_a/single")
    suspend fun translateText(@Query("client") client: String, @Query("sl") sourceLanguage: String, @Query("tl") targetLanguage: String, @Query("q") text: String, @Query("dt") dataType: String): Array<Any?>
}
