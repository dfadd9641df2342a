/*
 * Declares catalog reads that each return a Single. Products, categories, merchants, groups and
 * tags are fetched by id, language and optional location. It also covers paged lists, searches and
 * matching of Google place ids.
 */
package com.ixbevex.core.model.interactor.catalog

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

import io.reactivex.Single

interface CatalogInteractor {
    fun getProduct(productId: String, language: Language): Single<Product>
    /**
     * The getProducts overloads differ by parameters: a set of ids here, then a category, then a
     * merchant with an optional group.
     */
    fun getProducts(productIds: Set<String>, language: Language): Single<List<Product>>
    fun getCategory(categoryId: String, language: Language, location: Location?): Single<Category>
    fun getTags(categoryId: String, language: Language, location: Location?): Single<CategoryTags>
    /**
     * No language is passed here, categoryId may be null, and aroundMe is a flag separate from
     * location.
     */
    fun getMerchants(categoryId: String?, page: Int, location: Location?, aroundMe: Boolean): Single<Merchants>
    /**
     * location defaults to null, so callers may omit it.
     */
    fun getMerchant(merchantId: String, language: Language, location: Location? = null): Single<Merchant>
    /**
     * The search calls take an offset named from, instead of the page number used by the list
     * calls.
     */
    fun searchMerchants(query: String, location: Location?, from: Int): Single<Merchants>
    fun searchProducts(query: String, location: Location?, from: Int): Single<Products>
    fun searchAll(query: String, location: Location?): Single<SearchResult>
    fun getCategories(categoryId: String?): Single<Categories>
    fun getProducts(categoryId: String, tagId: String?, location: Location?, language: Language, page: Int): Single<Products>
    fun getProducts(merchantId: String, groupId: String?, tagId: String?, location: Location?, language: Language, page: Int): Single<Products>
    fun getGroups(merchantId: String, parentGroupId: String?, language: Language, location: Location?): Single<Groups>
    fun getTags(merchantId: String, groupId: String?, language: Language, location: Location?): Single<MerchantTags>
    fun getGroup(merchantId: String, groupId: String, language: Language, location: Location?): Single<GroupWithMerchant>
    fun getGooglePlaceMatches(googlePlaceIds: List<String>): Single<List<GooglePlaceMatch>>
}
