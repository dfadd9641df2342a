/*
 * Numeric status codes shared with the exception helpers.
 */
package com.ixbevex.universalcore.entity.common

class LocationSettingsStatusCodes {
    companion object {
        /**
         * getStatusCode returns this value unchanged when the GMS cause carries it.
         */
        const val SETTINGS_CHANGE_UNAVAILABLE = 8502
    }
}
