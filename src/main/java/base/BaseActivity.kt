package base

import managers.AdManager

/**
 * The old build's activity base (its host MainActivity and its OCR screen): the app's settings
 * ([preferences]) and [adManager], the application's ads, purchase state and ad settings, there
 * from the moment the activity has its context.
 */
abstract class BaseActivity : BaseAppActivity() {
    lateinit var adManager: AdManager

    init {
        // adManager is lateinit: reading it before the context is available throws
        // UninitializedPropertyAccessException.
        addOnContextAvailableListener { adManager = AdManager.getInstance(it) }
    }
}
