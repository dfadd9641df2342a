/*
 * Deserializes a catalog item in two steps. First it tags the reader with a ContextTag parsed from
 * a peeked copy of the item. It then matches the kind value from ObjectJsonParser.parseKindField
 * against twelve Moshi adapters and hands the reader to the matching one. Unknown kinds are
 * skipped and yield null, and writing always fails.
 */
package app.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.catalog.model.CatalogItemAnalytics
import app.di.ContextTag
import app.di.ObjectJsonParser
import com.ixbevex.coreentity.entity.catalog.C3Capsule
import com.ixbevex.coreentity.entity.catalog.C3Category
import com.ixbevex.coreentity.entity.catalog.C3ImageTitleAdjacently
import com.ixbevex.coreentity.entity.catalog.C3ImageTitleOver
import com.ixbevex.coreentity.entity.catalog.C3ElnoVio
import com.ixbevex.coreentity.entity.catalog.C3LoadMore
import com.ixbevex.coreentity.entity.catalog.C3Merchant
import com.ixbevex.coreentity.entity.catalog.C3Order
import com.ixbevex.coreentity.entity.catalog.C3Product
import com.ixbevex.coreentity.entity.catalog.C3PromoCodeBanner
import com.ixbevex.coreentity.entity.catalog.C3ViewAll
import com.ixbevex.coreentity.entity.catalog.C3Widget

/**
 * A custom adapter for [CatalogItemAnalytics].
 */
class ItemJsonAdapter(moshi: Moshi)
    : JsonAdapter<CatalogItemAnalytics>() {

    /**
     * The TITLE_UNDER kind is decoded by this adapter built for C3ElnoVio; all delegates are built
     * once per instance and reused.
     */
    private val titleUnderAdapter = moshi.adapter(C3ElnoVio::class.java)
    private val titleOverAdapter = moshi.adapter(C3ImageTitleOver::class.java)
    private val titleAdjacentlyAdapter = moshi.adapter(C3ImageTitleAdjacently::class.java)
    private val widgetAdapter = moshi.adapter(C3Widget::class.java)
    private val capsuleAdapter = moshi.adapter(C3Capsule::class.java)
    private val merchantAdapter = moshi.adapter(C3Merchant::class.java)
    private val productAdapter = moshi.adapter(C3Product::class.java)
    private val orderAdapter = moshi.adapter(C3Order::class.java)
    private val viewAllAdapter = moshi.adapter(C3ViewAll::class.java)
    private val categoryAdapter = moshi.adapter(C3Category::class.java)
    private val loadMoreAdapter = moshi.adapter(C3LoadMore::class.java)
    private val promoCodeBannerAdapter = moshi.adapter(C3PromoCodeBanner::class.java)

    /**
     * A null writer throws NullPointerException here; otherwise writeItem always throws
     * IllegalStateException.
     */
    override fun toJson(writer: JsonWriter?, value: CatalogItemAnalytics?) {
        writeItem(writer!!, value)
    }

    override fun fromJson(reader: JsonReader): CatalogItemAnalytics? {
        // This runs before the kind is parsed, so the tag is already on the reader when a delegate
        // adapter receives it; each item overwrites the tag left by the previous one.
        setContext(reader)

        when (ObjectJsonParser.parseKindField(reader)) {
            "TITLE_OVER" -> return titleOverAdapter.fromJson(reader)
            "TITLE_UNDER" -> return titleUnderAdapter.fromJson(reader)
            "TITLE_ADJACENTLY" -> return titleAdjacentlyAdapter.fromJson(reader)
            "WIDGET" -> return widgetAdapter.fromJson(reader)
            "CAPSULE" -> return capsuleAdapter.fromJson(reader)
            "MERCHANT" -> return merchantAdapter.fromJson(reader)
            "PRODUCT" -> return productAdapter.fromJson(reader)
            "ORDER" -> return orderAdapter.fromJson(reader)
            "VIEW_ALL" -> return viewAllAdapter.fromJson(reader)
            "CATEGORY" -> return categoryAdapter.fromJson(reader)
            "LOAD_MORE" -> return loadMoreAdapter.fromJson(reader)
            "PROMO_CODE_BANNER" -> return promoCodeBannerAdapter.fromJson(reader)
        }

        // Any unlisted or null kind lands here; skipValue consumes the next value and null is
        // returned, so collections of items may contain null entries.
        reader.skipValue()
        return null
    }

    // Stores the item's context as a tag on the reader, falling back to no context.
    private fun setContext(reader: JsonReader) {
        // peekJson reads ahead on an independent reader, so parsing the context does not move the
        // original reader, which still stands at the item for the kind parsing that follows.
        val context = ObjectJsonParser.parseContextObject(reader.peekJson())
        reader.setTag(ContextTag::class.java, context ?: ContextTag.NoContextTag)
    }

    private fun writeItem(writer: JsonWriter, item: CatalogItemAnalytics?) {
        throw IllegalStateException("C3ItemAdapter is only used to deserialize objects")
    }
}
