/*
 * Turns an autocomplete request into address predictions by calling the Places SDK and bridging
 * its task callbacks into a suspend function. The SDK request carries the query, the session
 * token, a circular location restriction, the origin and a cancellation token. That token is tied
 * to the coroutine, so cancelling the caller also cancels the SDK call. On success, only
 * predictions with a known distance are kept and mapped to AddressPrediction. On failure, the
 * error is logged and rethrown to the caller.
 */
package places.autocomplete

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import places.logging.PlacesLogger
import autocomplete.AddressPrediction
import autocomplete.AutocompleteRequest
import autocomplete.AutocompleteSessionToken2

internal class AutocompleteDataSource(
    private val placesLogger: PlacesLogger,
    private val placesClientHolder: PlacesClientHolder
) : ItemPresenter {
    override suspend fun findPredictions(
        sessionToken: AutocompleteSessionToken2,
        autocompleteRequest: AutocompleteRequest
    ): List<AddressPrediction> = suspendCancellableCoroutine { continuation ->
        val findAutocompleteRequest = FindAutocompletePredictionsRequest.builder()
            .setCancellationToken(continuation.cancellationToken())
            .setQuery(/* query = */ autocompleteRequest.query)
            .setSessionToken(/* newSessionToken = */ sessionToken.toSessionToken())
            .setLocationRestriction(autocompleteRequest.locationRestriction.toCircularBounds())
            .setOrigin(/* origin = */ autocompleteRequest.origin.toLatLng())
            .build()
        placesClientHolder.client
            .findAutocompletePredictions(findAutocompleteRequest)
            .addOnSuccessListener {
                // Predictions without a distance are dropped here, so the error fallback in the
                // mapping below only guards against a null the type system cannot rule out.
                val predictions = it.autocompletePredictions.filter {
                    it.distanceMeters != null
                }
                val result = predictions.map {
                    AddressPrediction(
                        primaryText = it.getPrimaryText(null).toString(),
                        secondaryText = it.getSecondaryText(null).toString(),
                        metres = it.distanceMeters?.toInt() ?: error(message = "Required value was null."),
                        placeId = it.placeId
                    )
                }
                continuation.resume(value = result)
            }.addOnFailureListener {
                placesLogger.logError(throwable = it, message = "Failed to get places")
                // Callers receive the original error, which is also
                // logged.
                continuation.resumeWithException(it)
            }
    }
}
