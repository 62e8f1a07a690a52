package ads

/** Told when a native ad of the old build could not be loaded, with the reason when there is one. */
fun interface AdLoadListener {
    /**
     * errorMessage is null when the failure carries no reason.
     */
    fun onAdFailed(errorMessage: String?)
}
