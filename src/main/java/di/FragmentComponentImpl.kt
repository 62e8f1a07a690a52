package di

import prefs.AppPreferences

/** The fragment component as the old build's conversation tab reads it: the application's side hands out the preferences. */
interface FragmentComponentImpl {
    val singletonComponent: SingletonComponent

    /**
     * This is a fun interface, so one lambda returning the preferences can implement it.
     */
    fun interface SingletonComponent {
        fun appPreferences(): AppPreferences
    }
}
