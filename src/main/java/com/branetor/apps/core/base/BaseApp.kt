/*
 * Sets up the application process: initializes Firebase, forces the light theme and registers push
 * messaging. It then fills the shared word list from the bundled asset on an IO thread and builds
 * the spell checker from it.
 */
package com.branetor.apps.core.base

import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.landavo.sonicfcm.SonicFCM
import com.branetor.apps.core.spell.SpellChecker
import com.branetor.apps.core.spell.SpellCheckerFactory
import dagger.hilt.android.HiltAndroidApp
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class BaseApp : Hilt_BaseApp() {
    /**
     * Stays null until the background load finishes, so callers must handle a missing checker
     * during startup.
     */
    var spellChecker: SpellChecker? = null
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        SonicFCM.setupFCM(this)
        // Loads the dictionary from assets in the background, then builds the spell checker
        CoroutineScope(Dispatchers.IO).launch {
            val inputStream = applicationContext.assets.open("words.txt")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                // Each line becomes one entry in the shared list, and every entry is added before
                // create() runs.
                SpellChecker.words.add(line!!)
            }
            bufferedReader.close()
            spellChecker = SpellCheckerFactory.create()
        }
    }
}
