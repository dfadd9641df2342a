/*
 * Sealed family of runtime exceptions naming why a deeplink could not be processed, each putting
 * the Uri into the message as "Deeplink: <uri>." and holding an optional cause. Most subclasses
 * default cause to null, but SomethingWentWrong requires it. MobileSettingsRequired passes no Uri,
 * so its message reads "Deeplink: null.".
 */
package com.ixbevex.coredeeplinks.entity.error

import android.net.Uri
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

sealed class DeeplinkProcessorError(
    private val uri: Uri?,
    cause: Throwable?
) : RuntimeException("Deeplink: $uri.", cause) {

    /**
     * As a data class, UnexpectedLink compares equal by uri and cause rather than by identity;
     * SomethingWentWrong behaves the same.
     */
    data class UnexpectedLink(
        private val uri: Uri,
        override val cause: Throwable? = null
    ) : DeeplinkProcessorError(uri, cause)

    class ForceUpdateRequired(
        uri: Uri,
        val versionInfo: VersionInfo,
        cause: Throwable? = null
    ) : DeeplinkProcessorError(uri, cause)

    class DeliveryLocationRequired(
        uri: Uri,
        cause: Throwable? = null
    ) : DeeplinkProcessorError(uri, cause)

    class UserLoginRequired(
        uri: Uri,
        cause: Throwable? = null
    ) : DeeplinkProcessorError(uri, cause)

    data class SomethingWentWrong(
        private val uri: Uri,
        override val cause: Throwable?,
    ) : DeeplinkProcessorError(uri, cause)

    class UserAuthorizedRequired(
        uri: Uri,
        cause: Throwable? = null
    ) : DeeplinkProcessorError(uri, cause)

    class MobileSettingsRequired : DeeplinkProcessorError(null, null)
}
