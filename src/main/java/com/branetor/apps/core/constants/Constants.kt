package com.branetor.apps.core.constants

/** Values the screens share. */
object Constants {
    object DefaultValues {
        /** Prompt of the speech recognizer. */
        const val SPEAK_NOW = "Speak now"

        /** Request code of the speech recognizer's result. */
        const val REQUEST_CODE_SPEECH = 100

        /** Setting: true once the rating prompt may be offered on leaving the dictionary. */
        const val KEY_RATING = "KEY_RATING"
    }
}
