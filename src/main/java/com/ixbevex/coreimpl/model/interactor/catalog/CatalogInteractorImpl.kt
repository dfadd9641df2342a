/*
 * Passes catalog, merchant, tag, group and search queries through to CatalogRepository. None of
 * the methods add logic of their own. The work here is to reorder arguments into the repository's
 * parameter order and to fill the slots a given overload does not use with null. Every method
 * returns the repository's Single directly.
 */
package com.ixbevex.coreimpl.model.interactor.catalog

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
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
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
internal class CatalogInteractorImpl @Inject constructor(
    private val catalogRepository: CatalogRepository
) : CatalogInteractor {

    override fun getProduct(productId: String, language: Language): Single<Product> =
        catalogRepository.getProduct(productId, language)

    override fun getProducts(
        productIds: Set<String>,
        language: Language
    ): Single<List<Product>> =
        catalogRepository.getProducts(productIds, language)

    /**
     * The merchant-scoped overload passes null as the category, so the shared repository query is
     * filtered by merchant and, optionally, by group and tag.
     */
    override fun getProducts(
        merchantId: String,
        groupId: String?,
        tagId: String?,
        location: Location?,
        language: Language,
        page: Int
    ): Single<Products> =
        catalogRepository.getProducts(null, merchantId, groupId, tagId, location, page, language)

    /**
     * The category-scoped overload passes null for the merchant and the group, leaving only the
     * category and optional tag as filters on the same repository query.
     */
    override fun getProducts(
        categoryId: String,
        tagId: String?,
        location: Location?,
        language: Language,
        page: Int
    ): Single<Products> =
        catalogRepository.getProducts(categoryId, null, null, tagId, location, page, language)

    /**
     * Language and location are swapped into the repository's order of location before language.
     */
    override fun getTags(
        categoryId: String,
        language: Language,
        location: Location?
    ): Single<CategoryTags> =
        catalogRepository.getTags(categoryId, location, language)

    /**
     * Same swap as the category overload, with the optional groupId passed through unchanged.
     */
    override fun getTags(
        merchantId: String,
        groupId: String?,
        language: Language,
        location: Location?
    ): Single<MerchantTags> =
        catalogRepository.getTags(merchantId, groupId, location, language)

    override fun getMerchant(merchantId: String, language: Language, location: Location?): Single<Merchant> =
        catalogRepository.getMerchant(merchantId, language, location)

    /**
     * No language argument is passed on this path; categoryId may be null, and aroundMe is passed
     * to the repository as it is.
     */
    override fun getMerchants(
        categoryId: String?,
        page: Int,
        location: Location?,
        aroundMe: Boolean
    ): Single<Merchants> =
        catalogRepository.getMerchants(categoryId, page, location, aroundMe)

    /**
     * A null parentGroupId is passed on unchanged, and location is moved ahead of language.
     */
    override fun getGroups(
        merchantId: String,
        parentGroupId: String?,
        language: Language,
        location: Location?
    ): Single<Groups> =
        catalogRepository.getGroups(merchantId, parentGroupId, location, language)

    /**
     * Both ids are passed in the order received, with location moved ahead of language.
     */
    override fun getGroup(
        merchantId: String,
        groupId: String,
        language: Language,
        location: Location?
    ): Single<GroupWithMerchant> =
        catalogRepository.getGroup(merchantId, groupId, location, language)

    override fun getCategory(categoryId: String, language: Language, location: Location?): Single<Category> =
        catalogRepository.getCategory(categoryId, location, language)

    /**
     * A null categoryId is passed to the repository unchanged.
     */
    override fun getCategories(categoryId: String?): Single<Categories> =
        catalogRepository.getCategories(categoryId)

    override fun searchAll(query: String, location: Location?): Single<SearchResult> =
        catalogRepository.searchAll(query, location)

    /**
     * from is passed to the repository as given, with no paging arithmetic done here.
     */
    override fun searchProducts(query: String, location: Location?, from: Int): Single<Products> =
        catalogRepository.searchProducts(query, location, from)

    override fun searchMerchants(query: String, location: Location?, from: Int): Single<Merchants> =
        catalogRepository.searchMerchants(query, location, from)

    /**
     * The list of place ids is passed through as it is, with no deduplication or empty-list check
     * here.
     */
    override fun getGooglePlaceMatches(googlePlaceIds: List<String>): Single<List<GooglePlaceMatch>> =
        catalogRepository.getGooglePlaceMatches(googlePlaceIds)
}
