package lifecycle

/** Told when the ads SDK is destroyed. */
interface InternalDestroyListener {
    /**
     * Runs on SDK destroy; free what depends on it here.
     */
    fun release()
}
