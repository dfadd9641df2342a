package app.identity

/**
 * Gives the device's ANDROID_ID.
 */
interface AndroidIdProvider {
    fun getAndroidId(): String
}
