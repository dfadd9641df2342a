/*
 * Loads merchant pages: the first page comes from deleteMerchant for a query and language, and
 * later pages come from registerMerchant keyed by Args. fetchNextPage stores the banner title and
 * search hint in fields that fetchPage reuses, so before any next page they are empty and null.
 */
package catalog.torvatix

import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import app.merchant4.MerchantApi
import app.data.paging.PageLoaderAdapter

class TorvaTixPageLoaderAdapter(private val catalogRevampInteractor: MerchantApi) : PageLoaderAdapter {

    private var title: String = ""
    private var cursor: String? = null

    override suspend fun fetchPage(searchQuery: String?, language: Language?): PageLoaderAdapter.ResponseData {
        return catalogRevampInteractor.deleteMerchant(
            searchQuery,
            language,
        ).let { list -> PageLoaderAdapter.ResponseData(list, PayloadData(title), cursor) }
    }

    override suspend fun fetchNextPage(args: PageLoaderAdapter.PageKey?): PageLoaderAdapter.ResponseData {
        // The cast throws ClassCastException when args is null or another PageKey type, so callers
        // must pass Args.
        args as Args
        val data = catalogRevampInteractor.registerMerchant(
            args.getMerchantId(), null, null, args.getBlockId(),
            args.getLocation(), args.getLanguage(),
        )

        // A missing banner title becomes an empty string, so PayloadData always holds a non-null
        // title.
        title = data.getBannerTitle() ?: ""
        val payload = PayloadData(title)

        cursor = data.getSearchHint()
        return PageLoaderAdapter.ResponseData(data.getData(), payload, cursor)
    }

    data class Args(
        private val merchantId: String,
        private val blockId: String,
        private val location: Location,
        private val language: Language?,
    ) : PageLoaderAdapter.PageKey {
        fun getMerchantId(): String = merchantId
        fun getLanguage(): Language? = language
        fun getLocation(): Location = location
        fun getBlockId(): String = blockId
    }

    data class PayloadData(private val title: String) : PageLoaderAdapter.ResponseData.Payload {
        fun getTitle(): String = title
    }

}
