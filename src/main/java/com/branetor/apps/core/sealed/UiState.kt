package com.branetor.apps.core.sealed

/**
 * State of a one-shot job for the screens: Loading, then Success with its data or Error with its
 * message.
 */
sealed class UiState<T>(val data: T? = null, val message: String? = null) {
    class Loading<T> : UiState<T> {
        /**
         * Loading state with no data and no message.
         */
        constructor() : super(null, null)

        /**
         * Loading that still carries data or a message.
         */
        constructor(data: T?, message: String?) : super(data, message)
    }

    class Success<T>(data: T) : UiState<T>(data)

    /**
     * Error has no data; only message is set.
     */
    class Error<T>(message: String) : UiState<T>(message = message)
}
