/*
 * Holds an optional link URI and a Bundle of extras, with equals, hashCode and toString covering
 * both.
 */
package app.clipboard

import android.net.Uri
import android.os.Bundle

internal class PlatformTransferableContent(
    private val linkUri: Uri?,
    private val extras: Bundle
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTransferableContent) return false

        if (linkUri != other.linkUri) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // A null link URI hashes as 0, which agrees with equals, since equals treats two null URIs
        // as the same.
        var result = linkUri?.hashCode() ?: 0
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString() = "PlatformTransferableContent(linkUri=$linkUri, extras=$extras)"
}
