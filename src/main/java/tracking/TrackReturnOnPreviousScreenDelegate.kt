package tracking

/**
 * Reports that the user went back from the current screen to the previous one (the activities call
 * it on a back press).
 */
interface TrackReturnOnPreviousScreenDelegate {
    fun track()
}
