package com.branetor.apps.data.remoteService;

import coroutine.ResumeCallback;

import androidx.annotation.Keep;

import com.branetor.apps.data.model.ChatRequest;
import com.branetor.apps.data.model.ChatResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

@Keep
public interface ChatGptApiService {
    /**
     * Every call sends a JSON body. The Authorization header is passed per call, so callers must
     * supply the full header value.
     */
    @Headers({"Content-Type: application/json"})
    @POST("chat/completions")
    Object generateChatResponse(@Header("Authorization") String authorization, @Body ChatRequest chatRequest, ResumeCallback<? super ChatResponse> continuation);
}
