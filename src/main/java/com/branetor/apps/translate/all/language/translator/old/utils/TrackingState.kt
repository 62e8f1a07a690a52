package com.branetor.apps.translate.all.language.translator.old.utils

/** Set while the old build's premium flow follows a purchase. */
object TrackingState {
    /**
     * Held in memory only, so it reads false again after the process restarts.
     */
    var isSubscribed = false
}
