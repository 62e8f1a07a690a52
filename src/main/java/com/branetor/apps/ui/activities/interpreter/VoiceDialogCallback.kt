package com.branetor.apps.ui.activities.interpreter

/**
 * Told when the user closes the listening dialog.
 */
interface VoiceDialogCallback {
    /**
     * Only the close action is reported; no result travels through here.
     */
    fun onVoiceDialogCloseClick()
}
