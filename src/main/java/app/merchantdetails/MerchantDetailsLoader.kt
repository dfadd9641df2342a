/*
 * Loads merchant data for a paged screen. fetchNextPage calls registerMerchant with the fields of
 * an Args key, caches the returned merchant and search hint, and wraps the data. fetchPage calls
 * deleteMerchant with a string key and reuses that cache, so fetchNextPage must run first on the
 * same instance.
 */
package app.merchantdetails

import app.merchant4.MerchantApi
import app.data.paging.PageLoaderAdapter
import app.data.paging.PageLoaderAdapter.PageKey
import app.data.paging.PageLoaderAdapter.ResponseData
import app.data.paging.PageLoaderAdapter.ResponseData.ResponsePayload
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.geo.Location

class MerchantDetailsLoader(
    private val catalogRevampInteractor: MerchantApi
) : PageLoaderAdapter {
    /**
     * Set only by fetchNextPage and read by fetchPage; stays null until the first fetchNextPage
     * call finishes.
     */
    private var merchant: Merchant? = null
    private var title: String? = null

    data class Args(
        val merchantId: String,
        val groupId: String?,
        val tagId: String?,
        val blockId: String?,
        val location: Location,
        val language: Language?
    ) : PageKey

    data class PayloadData(val merchant: Merchant) : ResponsePayload

    override suspend fun fetchPage(
        pageKey: String,
        language: Language?
    ): ResponseData {
        val result = catalogRevampInteractor.deleteMerchant(pageKey, language)
        // The merchant and title are only known once fetchNextPage has loaded them.
        return ResponseData(result, PayloadData(merchant!!), title)
    }

    override suspend fun fetchNextPage(pageKey: PageKey?): ResponseData {
        // Smart-casts the key, so any other PageKey type or a null key throws instead of loading.
        pageKey as Args
        val result = catalogRevampInteractor.registerMerchant(
            pageKey.merchantId,
            pageKey.groupId,
            pageKey.tagId,
            pageKey.blockId,
            pageKey.location,
            pageKey.language
        )
        merchant = result.merchant
        // The search hint becomes the title returned here and by later fetchPage calls.
        title = result.searchHint
        return ResponseData(result.data, PayloadData(result.merchant), title)
    }

}
