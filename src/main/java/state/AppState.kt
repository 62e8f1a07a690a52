package state

import constants.Constants

/** Gen B's (and the old build's) screen state: the app language list and the chosen position. */
object AppState {
    /**
     * Index into countries; 0, the list's first entry, until a choice is made.
     */
    @JvmField var language = 0
    @JvmField val countries = Constants.languageList

    @JvmField var adsLoading = false
    @JvmField var adInterval = 0
}
