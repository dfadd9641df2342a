/*
 * Wraps the catalog endpoints of IxbeVexApi as RxJava Singles that make the network call on the io
 * scheduler and deliver the result on the injected result scheduler. Optional language and
 * location are passed on as nullable code, latitude and longitude. Paged responses are reshaped
 * into domain wrappers such as Products, Merchants and SearchResult. The tag, group and category
 * lookups reuse the paged products endpoint with a tiny page size and keep only the part they
 * need.
 */
package com.ixbevex.coreimpl.model.repository.catalog

import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Categories
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreentity.entity.catalog.CategoryTags
import com.ixbevex.coreentity.entity.catalog.GooglePlaceMatch
import com.ixbevex.coreentity.entity.catalog.GroupWithMerchant
import com.ixbevex.coreentity.entity.catalog.Groups
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantTags
import com.ixbevex.coreentity.entity.catalog.Merchants
import com.ixbevex.coreentity.entity.catalog.Products
import com.ixbevex.coreentity.entity.catalog.SearchResult
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdsRequest
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Keeps no cache or mutable state, so every call goes to the network again, and each returned
 * Single is cold until subscribed.
 */
@ApplicationScope
internal class CatalogRepository @Inject constructor(private val ixbeVexApi: IxbeVexApi,
                                            @ResultScheduler
                                            private val resultScheduler: Scheduler) {

    fun getProduct(productId: String, language: Language?): Single<Product> {
        // language?.code turns a missing language into a null query value instead of failing.
        return ixbeVexApi.getProduct(language?.code, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    /**
     * Ids travel as a Set inside IdsRequest, so duplicates are gone before the request, and the
     * list keeps the order the endpoint returns.
     */
    fun getProducts(productIds: Set<String>, language: Language?): Single<List<Product>> {
        return ixbeVexApi.getProductsList(language?.code, IdsRequest(productIds))
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getProducts(categoryId: String?, merchantId: String?, groupId: String?,
                    tagId: String?, location: Location?, page: Int, language: Language?): Single<Products> {
        // Every filter may be null, page is forwarded with PAGE_SIZE (20), and a null tags field
        // becomes an empty list so callers never see null tags.
        return ixbeVexApi.getProducts(language?.code, categoryId, merchantId, groupId, tagId, location?.lat, location?.lng, page, PAGE_SIZE)
                .map { Products(it.merchant, it.tags ?: emptyList(), it.productsData.products, it.productsData.total) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getMerchant(merchantId: String, language: Language?, location: Location?): Single<Merchant> {
        return ixbeVexApi.getMerchant(language?.code, merchantId, location?.lat, location?.lng)
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getMerchants(categoryId: String?, page: Int, location: Location?, aroundMe: Boolean): Single<Merchants> {
        // Uses MERCHANT_PAGE_SIZE (50) and sends no language code, unlike the product calls.
        return ixbeVexApi.getMerchants(categoryId, page, MERCHANT_PAGE_SIZE, location?.lat, location?.lng, aroundMe)
                .map { Merchants(it.category, it.merchantsData.merchants, it.merchantsData.total) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getGroups(merchantId: String, parentGroupId: String?, location: Location?, language: Language?): Single<Groups> {
        return ixbeVexApi.getGroups(language?.code, merchantId, parentGroupId, location?.lat, location?.lng)
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getTags(categoryId: String?, location: Location?, language: Language?): Single<CategoryTags> {
        // Page 0 with size 3 returns the category, its tags and a preview of at most three
        // products; if the response has no category, the !! throws inside map and the Single ends
        // with an error.
        return ixbeVexApi.getProducts(language?.code, categoryId, null, null, null, location?.lat, location?.lng, 0, 3)
                .map { CategoryTags(it.category!!, it.tags ?: emptyList(), it.productsData.products) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    // this uses the products endpoint which allows getting the tags from the first products response.
    fun getTags(merchantId: String?, groupId: String?, location: Location?, language: Language?): Single<MerchantTags> {
        // merchantId and groupId narrow the query; a response without a merchant makes the !!
        // throw, which surfaces as an error of the Single.
        return ixbeVexApi.getProducts(language?.code, null, merchantId, groupId, null, location?.lat, location?.lng, 0, 3)
                .map { MerchantTags(it.merchant!!, it.tags ?: emptyList(), it.productsData.products) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getGroup(merchantId: String, groupId: String, location: Location?, language: Language?): Single<GroupWithMerchant> {
        // Size 1 is enough because only the group and merchant headers are read; both must be
        // present or map fails.
        return ixbeVexApi.getProducts(language?.code, null, merchantId, groupId, null, location?.lat, location?.lng, 0, 1)
                .map { GroupWithMerchant(it.group!!, it.merchant!!) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getCategory(categoryId: String, location: Location?, language: Language?): Single<Category> {
        // Size 0 asks for no products at all, since only the category object is kept from the
        // response.
        return ixbeVexApi.getProducts(language?.code, categoryId, null, null, null, location?.lat, location?.lng, 0, 0)
                .map { it.category!! }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getCategories(categoryId: String?): Single<Categories> {
        return ixbeVexApi.getCategories(categoryId)
                .map { Categories(it.category, it.sections) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun searchAll(query: String, location: Location?): Single<SearchResult> {
        // The response is destructured into merchants then products by its component order;
        // neither result carries a parent merchant or category, and products get no tags.
        return ixbeVexApi.searchAll(query, location?.lat, location?.lng)
                .map { (merchants, products) ->
                    SearchResult(query,
                            Products(null, emptyList(), products.products, products.total),
                            Merchants(null, merchants.merchants, merchants.total))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun searchProducts(query: String, location: Location?, from: Int): Single<Products> {
        // from is forwarded unchanged next to PAGE_SIZE, so the caller decides how it advances
        // between pages.
        return ixbeVexApi.searchProducts(query, location?.lat, location?.lng, from, PAGE_SIZE)
                .map { Products(it.merchant, it.tags ?: emptyList(), it.productsData.products, it.productsData.total) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun searchMerchants(query: String, location: Location?, from: Int): Single<Merchants> {
        // Merchant search pages by PAGE_SIZE (20), not MERCHANT_PAGE_SIZE as getMerchants does.
        return ixbeVexApi.searchMerchants(query, location?.lat, location?.lng, from, PAGE_SIZE)
                .map { Merchants(it.category, it.merchantsData.merchants, it.merchantsData.total) }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    fun getGooglePlaceMatches(googlePlaceIds: List<String>): Single<List<GooglePlaceMatch>> {
        // The response needs no reshaping and is returned as the endpoint gives it.
        return ixbeVexApi.getGooglePlaceMatches(googlePlaceIds)
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    companion object {
        /**
         * Page size for getMerchants only.
         */
        private const val MERCHANT_PAGE_SIZE = 50
        /**
         * Page size for the product listing and for both paged searches.
         */
        private const val PAGE_SIZE = 20
    }
}
