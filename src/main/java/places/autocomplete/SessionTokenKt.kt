/*
 * Unwraps the SDK session token by casting to AutocompleteSessionTokenImpl; any other
 * AutocompleteSessionToken2 implementation throws ClassCastException.
 */
package places.autocomplete

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import autocomplete.AutocompleteSessionToken2

internal fun AutocompleteSessionToken2.toSessionToken(): AutocompleteSessionToken {
    return (this as AutocompleteSessionTokenImpl).sessionToken
}
