package com.branetor.apps.domain.repository;

import androidx.annotation.Keep;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public abstract interface RemoteRepository {
    /**
     * Suspend function; the result is delivered through the continuation as an Object array.
     */
    @Nullable
    Object translateText(@NotNull String text, @NotNull String source, @NotNull String api, @NotNull String dl, @NotNull String tl, @NotNull Continuation<? super Object[]> continuation);
}
