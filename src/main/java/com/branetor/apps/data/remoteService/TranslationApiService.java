package com.branetor.apps.data.remoteService;

import coroutine.ResumeCallback;

import androidx.annotation.Keep;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Keep
public interface TranslationApiService {
    /**
     * All five query parameters are sent on every call. The result is an untyped Object array, so
     * callers must parse nested entries themselves.
     */
    @GET("translate_a/single")
    Object translateText(@Query("client") String client, @Query("sl") String sourceLanguage, @Query("tl") String targetLanguage, @Query("q") String text, @Query("dt") String dataType, ResumeCallback<? super Object[]> continuation);
}
