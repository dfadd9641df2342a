/*
 * Loads screen pages from MerchantApi for a paging adapter and keeps the screen title between
 * calls. fetchNextPage loads a titled entity for the Args key and stores its title. fetchPage then
 * pairs its own result with that stored title. If fetchNextPage has not run yet, the title is
 * still empty.
 */
package app.catalog5

import app.data.paging.PageLoaderAdapter
import com.ixbevex.coreentity.entity.locale.Language
import app.merchant4.MerchantApi
import com.ixbevex.coreentity.entity.geo.Location

internal class DirectLinkPageLoader(
    private val catalogRevampInteractor: MerchantApi
) : PageLoaderAdapter {

    // Title of the last loaded screen, reused for the following pages
    private var currentTitle: String = String()

    override suspend fun fetchPage(
        pageKey: String,
        language: Language?
    ): PageLoaderAdapter.ResponseData {
        val entity = catalogRevampInteractor.deleteMerchant(pageKey, language)
        // The payload takes the title from the last fetchNextPage, not from this response.
        return PageLoaderAdapter.ResponseData(entity, PayloadData(currentTitle))
    }

    override suspend fun fetchNextPage(pageKey: PageLoaderAdapter.PageKey?): PageLoaderAdapter.ResponseData {
        // The key must be an Args. A null key or any other PageKey type makes this cast throw.
        val args = pageKey as Args
        val entityWithTitle =
            catalogRevampInteractor.fetchMerchantByName(args.screenId, args.location, args.language)
        // The title is stored before returning, so later fetchPage calls show this screen's title.
        currentTitle = entityWithTitle.title
        return PageLoaderAdapter.ResponseData(
            entityWithTitle.data,
            PayloadData(entityWithTitle.title)
        )
    }

    internal data class PayloadData(val screenTitle: String) : PageLoaderAdapter.ResponseData.ResponsePayload

    internal data class Args(
        val screenId: String,
        val location: Location,
        val language: Language?
    ) : PageLoaderAdapter.PageKey
}
