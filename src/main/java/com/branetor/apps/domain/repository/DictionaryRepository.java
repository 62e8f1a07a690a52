package com.branetor.apps.domain.repository;

import androidx.annotation.Keep;

import com.branetor.apps.data.localDb.entity.DictionaryEntity;
import com.branetor.apps.data.model.ChatRequest;
import com.branetor.apps.data.model.ChatResponse;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend functions seen from Java: each takes a Continuation and returns either the result or a
 * suspension marker, hence Object.
 */
@Keep
public abstract interface DictionaryRepository {
    @Nullable
    Object generateChatResponse(@NotNull String path, @NotNull ChatRequest body, @NotNull Continuation<? super ChatResponse> continuation);

    @Nullable
    Object getAllData(@NotNull Continuation<? super List<DictionaryEntity>> continuation);

    /**
     * Returns a flow rather than a list, so callers can observe later inserts.
     */
    @Nullable
    Object getAllLiveData(@NotNull Continuation<? super d_2> continuation);

    @Nullable
    Object insertDictionary(@NotNull DictionaryEntity dictionary, @NotNull Continuation<? super Unit> continuation);
}
