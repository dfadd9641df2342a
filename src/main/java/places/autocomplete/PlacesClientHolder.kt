/*
 * Initializes the Places SDK, with the new Places API enabled and the given key, on the first read
 * of client. Every later read reuses that same client.
 */
package places.autocomplete

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import places.context.AppContextProvider

internal class PlacesClientHolder(
    private val appContextProvider: AppContextProvider,
    private val apiKey: String
) {
    val client: PlacesClient by lazy {
        val context = appContextProvider.context
        Places.initializeWithNewPlacesApiEnabled(context, apiKey)
        Places.createClient(context)
    }
}
