/*
 * Builds Retrofit clients and interface proxies for two HTTP backends, one for translation and one
 * for chat. Each provide-Retrofit call builds a new Retrofit on a new OkHttpClient. The matching
 * provide-Service call turns a Retrofit into a service proxy, so callers must pass in the Retrofit
 * built for that service's base URL. Both base URLs can be redirected through the
 * translator.server system property.
 */
package com.branetor.apps.di

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.branetor.apps.data.remoteService.ChatGptApiService
import com.branetor.apps.data.remoteService.TranslationApiService
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Keep
object RetrofitModule {
    /**
     * This is read on every access, so a property set at runtime affects each Retrofit built after
     * it. With no property set, it falls back to the public translation host.
     */
    private val BASE_URL: String get() = System.getProperty("translator.server", "https://translate.google.com/")
    private val CHAT_BASE_URL: String get() = System.getProperty("translator.server")?.plus("v1/") ?: "https://api.openai.com/v1/"

    @Keep
    fun provideRetrofit(): Retrofit {
        // Gson here is lenient, unlike the chat Gson, so translation responses that are not strict
        // JSON can still be parsed.
        val gson = GsonBuilder()
            .setLenient() // Enable lenient parsing
            .create()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getHttpClient()) // Set the custom OkHttpClient
            .build()
    }

    @Keep
    fun provideRemoteService(retrofit: Retrofit): TranslationApiService {
        return retrofit.create(TranslationApiService::class.java)
    }

    @Keep
    fun provideChatGptRetrofit(): Retrofit {
        val gson = GsonBuilder()
            .create()

        return Retrofit.Builder()
            .baseUrl(CHAT_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getHttpClient())
            .build()
    }


    @Keep
    fun provideChatGptService(retrofit: Retrofit): ChatGptApiService {
        return retrofit.create(ChatGptApiService::class.java)
    }

    @Keep
    fun getHttpClient(): OkHttpClient {
        // Each call creates a separate client, and each of the connect, read and write limits is
        // 60 seconds on its own.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS) // Set connection timeout
            .readTimeout(60, TimeUnit.SECONDS)    // Set read timeout
            .writeTimeout(60, TimeUnit.SECONDS)   // Set write timeout
            .addInterceptor(Interceptor { chain ->
                val request: Request = chain.request().newBuilder().build()
                // The interceptor copies the request without changes and proceeds, so requests go
                // out exactly as Retrofit built them.
                chain.proceed(request)
            })
            .build()
    }
}
