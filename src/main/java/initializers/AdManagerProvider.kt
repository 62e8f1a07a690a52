package initializers

import managers.AdManager
import com.branetor.apps.translate.all.language.translator.App

/** The old splash's ad manager: the application's one (the old build's ads, purchase state and ad settings). */
object AdManagerProvider : () -> AdManager {
    /**
     * App.instance is read on each call, so this must not run before the application exists.
     */
    override fun invoke(): AdManager = AdManager.getInstance(App.instance)
}
