/*
 * Fetches details for one place ID through the Places SDK and returns them as PlaceDetails from a
 * suspend function. Only the ID, formatted address, short formatted address, display name and
 * location fields are requested. The request reuses the autocomplete session token and carries a
 * cancellation token tied to the coroutine. A result without an ID or location cancels the
 * continuation instead of resuming it, so the caller gets a CancellationException. SDK failures
 * are logged and rethrown.
 */
package places.autocomplete

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.place.PlaceDetails
import geo.Coordinates
import places.logging.PlacesLogger
import autocomplete.AutocompleteSessionToken2

internal class PlaceDetailsDataSource(
    private val placesLogger: PlacesLogger,
    private val placesClientHolder: PlacesClientHolder
) : ScreenController {
    override suspend fun fetchPlace2(
        sessionToken: AutocompleteSessionToken2,
        placeId: String
    ): PlaceDetails = suspendCancellableCoroutine {
        val fetchPlaceRequest = FetchPlaceRequest
            .builder(
                /* placeId = */ placeId,
                /* placeFields = */ listOf(
                    Place.Field.ID,
                    Place.Field.FORMATTED_ADDRESS,
                    Place.Field.SHORT_FORMATTED_ADDRESS,
                    Place.Field.DISPLAY_NAME,
                    Place.Field.LOCATION
                )
            ).setSessionToken(/* sessionToken = */ sessionToken.toSessionToken())
            .setCancellationToken(/* cancellationToken = */ it.cancellationToken())
            .build()

        placesClientHolder.client
            .fetchPlace(fetchPlaceRequest)
            .addOnSuccessListener { res ->
                val place = res.place.takeIf { it.id != null && it.location != null }
                if (place == null) {
                    placesLogger.logDebug(message = "Place is null")
                    it.cancel()
                    return@addOnSuccessListener
                }

                val latLng = place.location ?: error(message = "Required value was null.")
                // The full address is preferred and the short one is the fallback; if both are
                // null, formattedAddress stays null.
                val formattedAddress = place.formattedAddress ?: place.shortFormattedAddress

                val result = PlaceDetails(
                    placeId = place.id ?: error(message = "Required value was null."),
                    address = place.displayName,
                    formattedAddress = formattedAddress,
                    coordinates = Coordinates(
                        latitude = latLng.latitude,
                        longitude = latLng.longitude
                    )
                )
                it.resume(value = result)
            }.addOnFailureListener { exception ->
                placesLogger.logError(throwable = exception, message = "Failed to get places")
                // The failure is logged and the caller gets the underlying
                // exception.
                it.resumeWithException(exception)
            }
    }
}
