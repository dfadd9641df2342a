/*
 * Forwards debug and error messages to Logger, each call first passing the fixed "services-places"
 * string to Logger.w.
 */
package places.logging

import log.Logger

class PlacesLogger {
    fun logDebug(message: String) {
        Logger.w("services-places")
        Logger.d(message)
    }

    fun logError(e: Throwable?, message: String) {
        Logger.w("services-places")
        Logger.f(e, message)
    }
}
