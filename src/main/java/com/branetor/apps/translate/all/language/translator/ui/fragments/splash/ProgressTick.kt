package com.branetor.apps.translate.all.language.translator.ui.fragments.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** One step of the splash's progress bar: its 100 steps fill the 12 seconds the splash waits at most. */
suspend fun progressTick(fragment: FragmentSplash, progress: Int) {
    // 100 steps of 120 ms make 12 s. At 100 or above it returns without waiting or updating.
    if (progress >= 100) return
    delay(120)
    // Only the update is moved to the main thread; the delay runs on the caller's dispatcher.
    withContext(Dispatchers.Main) { fragment.updateProgress(progress + 1) }
}
