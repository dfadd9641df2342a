package app.checkout.util2

import android.net.Uri

/**
 * Retrieves query parameter value by key,
 * throws exception if parameter not found
 */
internal fun Uri.getRequiredQueryParameter(key: String) = requireNotNull(getQueryParameter(key)) {
    "Required parameter $key not found in Uri: ${this}."
}
