/*
 * Adapts a repository object and a coroutine API client to the MerchantRepository interface. Three
 * methods forward their arguments straight to the repository, while fetchMerchants calls the API
 * itself and indexes the products it returns. The class keeps no state of its own.
 */
package app.catalog

import app.api.CoroutineIxbeVexApi
import com.ixbevex.coreentity.entity.locale.Language
import app.merchant4.MerchantRepository
import app.repository.MerchantRepositoryC3
import app.request.IdList
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.geo.Location

class CatalogInteractor(
    private val catalogRepository: MerchantRepositoryC3,
    private val coroutineIxbeVexApi: CoroutineIxbeVexApi,
) : MerchantRepository {
    override fun getMerchant(productId: String, languageCode: Language?) =
        catalogRepository.fetchByProduct(productId, languageCode)

    override fun getMerchantAt(merchantId: String, languageCode: Language?, location: Location?) =
        catalogRepository.fetchByMerchant(merchantId, languageCode, location)

    /**
     * Indexes the products by id with associateBy. If the API returns two products with the same
     * id, the later one in the list is kept, and ids the API does not return have no key in the
     * map.
     */
    override suspend fun fetchMerchants(ids: Iterable<String>, languageCode: Language): Map<String, Product> =
        coroutineIxbeVexApi.getProductsList(languageCode.code, IdList(ids)).associateBy { it.id }

    override fun loadMerchantsBatch(googlePlaceIds: List<String>) = catalogRepository.fetchByGooglePlaceIds(googlePlaceIds)
}
