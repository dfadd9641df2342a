/*
 * Remote merchant lookups declared as Kotlin suspend functions seen from Java: each method takes a
 * Continuation last and returns Object, either the result or the suspension marker. Lookups vary
 * by slug, id, location and language, and one call registers a merchant.
 */
package app.merchant4;

import com.ixbevex.coreentity.entity.geo.Location;

import kotlin.coroutines.Continuation;

import com.ixbevex.coreentity.entity.locale.Language;

public interface MerchantApi {
    Object fetchMerchantByName(String slug, Location location, Language languageCode, Continuation continuation);

    Object fetchMerchantById(String merchantId, Language languageCode, Continuation continuation);

    Object fetchNearbyMerchants(Location location, Continuation continuation);

    Object fetchMerchantReviews(String merchantId, Language languageCode, Continuation continuation);

    Object registerMerchant(String first, String second, String third, String fourth, Location location, Language languageCode, Continuation continuation);

    Object fetchMerchantDetails(String merchantId, Language languageCode, Continuation continuation);

    Object fetchMerchantAt(String merchantId, Location location, Continuation continuation);

    Object fetchMerchantDetailsAt(String merchantId, Location location, Language languageCode, Continuation continuation);
}
