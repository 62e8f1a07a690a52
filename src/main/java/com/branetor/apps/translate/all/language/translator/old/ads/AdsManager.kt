package com.branetor.apps.translate.all.language.translator.old.ads

/** Whether one of the old build's full-screen ads is on screen. */
object AdsManager {
    /**
     * One flag for the whole process, kept in memory only. It stays as set, across screens, until
     * something sets it back.
     */
    var isAdShowing = false
}
