package com.branetor.apps.core.constants

/** Values the screens share. */
object Constants {
    /**
     * REQUEST_CODE_SPEECH must differ from every other request code the same activity checks in
     * its result handler.
     */
    object DefaultValues {
        /** Prompt of the speech recognizer. */
        const val SPEAK_NOW = "Speak now"

        /** Request code of the speech recognizer's result. */
        const val REQUEST_CODE_SPEECH = 100

        /** Setting: true once the rating prompt may be offered on leaving the dictionary. */
        const val KEY_RATING = "KEY_RATING"
    }

    /** The picker's "Mode" for the source (start) language. */
    const val interpretor_source = 1

    /** The picker's "Mode" for the target (end) language. */
    const val interpretor_target = 2
}
