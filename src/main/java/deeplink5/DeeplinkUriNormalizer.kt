/*
 * Rewrites deep-link URIs of the given scheme so the host moves into the path, and compares paths
 * ignoring case.
 */
package deeplink5

import android.net.Uri

object DeeplinkUriNormalizer {

    @JvmStatic
    fun pathEquals(uri: Uri, other: String): Boolean {
        return other.equals(uri.path, ignoreCase = true)
    }

    @JvmStatic
    fun normalizeSchemeUri(uri: Uri, ixbevexUriScheme: String): Uri {
        return when {
            uri.scheme == ixbevexUriScheme && uri.host == "app" -> {
                Uri.parse(uri.toString().replace("://app/", ":///"))
            }

            uri.scheme == ixbevexUriScheme && !uri.host.isNullOrEmpty() -> {
                Uri.parse(uri.toString().replace("://", ":///"))
            }

            else -> uri
        }
    }
}
