/*
 * Builds reactive API requests for merchant, product and Google place data. Each request is
 * subscribed on the cacheStore scheduler, and its results are delivered on the remoteStore
 * scheduler.
 */
package merchantoffers

import app.api.RestApi
import app.callbacks4.ProviderSet
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.geo.Location

class MerchantRepository(
    private val ixbeVexApi: RestApi,
    private val schedulerProvider: ProviderSet,
) {
    /**
     * A null language or location sends null for the language code or for both coordinates.
     */
    fun fetchByMerchant(merchantId: String, languageCode: Language?, location: Location?) =
        ixbeVexApi.getMerchant(
            lang = languageCode?.code,
            merchantId = merchantId,
            latitude = location?.lat,
            longitude = location?.lng
        )
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    fun fetchByProduct(productId: String, languageCode: Language?) =
        ixbeVexApi.getProduct(lang = languageCode?.code, productId = productId)
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    /**
     * All ids go in a single request rather than one request per id.
     */
    fun fetchByGooglePlaceIds(googlePlaceIds: List<String>) =
        ixbeVexApi.getGooglePlaceMatches(googlePlaceIds)
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)
}
