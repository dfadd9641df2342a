/*
 * Loads catalog pages from a merchant API, choosing the request by the kind of page key it
 * receives. fetchNextPage runs a category search or resolves a URL, then stores the category
 * details, and for category searches also the next page key, in two mutable fields. fetchPage
 * reuses those fields, so at least one fetchNextPage call must come first. Every result is wrapped
 * in ResponseData with a PayloadData holding category details and optional screen parameters.
 */
package app.catalog2

import app.catalog.model.CategoryDetailsData
import app.catalog.model.ScreenParameters
import app.data.paging.PageLoaderAdapter
import app.data.paging.PageLoaderAdapter.PageKey
import app.data.paging.PageLoaderAdapter.ResponseData
import app.data.paging.PageLoaderAdapter.ResponseData.ResponsePayload
import com.ixbevex.coreentity.entity.locale.Language
import app.merchant4.MerchantApi
import com.ixbevex.coreentity.entity.geo.Location

class CategoryPagePresenter(
    private val catalogRevampInteractor: MerchantApi
) : PageLoaderAdapter {

    /**
     * Keys that fetchNextPage accepts; both kinds compare by value, so keys built from the same
     * inputs are equal.
     */
    sealed interface Args : PageKey {
        class Url(
            val url: String,
            val location: Location,
            val language: Language
        ) : Args {
            /**
             * Equal only when url, location and language all match, matching the fields hashCode
             * combines.
             */
            override fun equals(other: Any?) =
                this === other || other is Url && url == other.url
                       && location == other.location
                       && language == other.language

            /**
             * Folds the three field hashes with multiplier 31; hashes 1, 2 and 3 give
             * (1*31+2)*31+3 = 1026.
             */
            override fun hashCode() = (url.hashCode() * 31 + location.hashCode()) * 31 + language.hashCode()

            override fun toString() = "Url(url=$url, location=$location, language=$language)"
        }

        class Category2(
            val categoryId: String,
            val location: Location
        ) : Args {
            override fun equals(other: Any?) =
                this === other || other is Category2 && categoryId == other.categoryId && location == other.location

            override fun hashCode() = categoryId.hashCode() * 31 + location.hashCode()

            override fun toString() = "Category(categoryId=$categoryId, location=$location)"
        }
    }

    // Reuses the category details and page key kept from the last fetchNextPage call.
    override suspend fun fetchPage(categoryId: String?, language: Language?) =
        ResponseData(
            pageData = catalogRevampInteractor.deleteMerchant(categoryId, language),
            payload = PayloadData(
                categoryDetailsData = categoryData!!
            ),
            nextPageKey = pageKey
        )


    /**
     * Throws if key is null or not an Args. Category2 replaces both stored fields with the search
     * result. Url builds details from the screen name when screen parameters exist, stores them,
     * and returns the stored page key unchanged, which stays null until a category search has run.
     */
    override suspend fun fetchNextPage(key: PageKey?) =
        when (val args = key as Args) {
            is Args.Category2 -> catalogRevampInteractor.searchMerchantsNear(args.categoryId, args.location).let { versatileData ->
                ResponseData(
                    pageData = versatileData.data,
                    payload = PayloadData(
                        categoryDetailsData = versatileData.categoryDetails.also { categoryData = it }
                    ),
                    nextPageKey = versatileData.searchHint.also { pageKey = it }
                )
            }
            is Args.Url -> catalogRevampInteractor.updateMerchantLocation(args.url, args.location, args.language).let { anyPageData ->
                ResponseData(
                    pageData = anyPageData.data,
                    payload = PayloadData(
                        categoryDetailsData = CategoryDetailsData(anyPageData.screenParameters?.screenName ?: "")
                            .also { categoryData = it },
                        screenParameters = anyPageData.screenParameters
                    ),
                    nextPageKey = pageKey
                )
            }
        }

    /**
     * Extra data sent with each page; only the Url branch sets screenParameters.
     */
    class PayloadData(
        val categoryDetailsData: CategoryDetailsData,
        val screenParameters: ScreenParameters? = null
    ) : ResponsePayload {
        override fun equals(other: Any?) =
            this === other || other is PayloadData && categoryDetailsData == other.categoryDetailsData
                           && screenParameters == other.screenParameters

        /**
         * A null screenParameters adds 0, so the hash comes from category details alone.
         */
        override fun hashCode() = categoryDetailsData.hashCode() * 31 + (screenParameters?.hashCode() ?: 0)

        override fun toString() =
            "PayloadData(categoryDetailsData=$categoryDetailsData, screenParameters=$screenParameters)"
    }

    private var pageKey: String? = null

    /**
     * fetchPage dereferences this with !!, so it throws until fetchNextPage has set it.
     */
    private var categoryData: CategoryDetailsData? = null
}
