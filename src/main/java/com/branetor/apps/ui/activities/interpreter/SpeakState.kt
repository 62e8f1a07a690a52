package com.branetor.apps.ui.activities.interpreter

/**
 * How speaking a translation goes: it starts, then completes or fails.
 */
sealed class SpeakState {
    /**
     * Each state is a single shared object, so states compare by identity.
     */
    object Started : SpeakState()

    object Completed : SpeakState()

    object Error : SpeakState()
}
