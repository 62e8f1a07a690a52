package com.branetor.apps.core.sealed;

import states.UiState;

public final class UiState$Loading<T> extends UiState {
    /**
     * Loading state with no data and no message.
     */
    public UiState$Loading() {
        super(null, null);
    }

    public UiState$Loading(Object data, String message) {
        super(data, message);
    }
}
