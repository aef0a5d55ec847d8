package app.ads

/** Told when a full-screen ad has been closed. */
interface AdClosedListener {
    /**
     * Called after a full-screen ad is dismissed. It takes no arguments.
     */
    fun onAdClosed()
}
