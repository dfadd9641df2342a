/*
 * Holds one parsed catalog products payload: an optional merchant, group, category and tag list,
 * plus the products data read from the "products" JSON key. ProductsResponseJsonAdapter builds
 * instances through the constructor, and the class adds copy, equality, hashing and string forms
 * over the five fields.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import com.ixbevex.coreentity.entity.catalog.Category;
import com.ixbevex.coreentity.entity.catalog.Group;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.catalog.Tag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class ProductsResponse {
    /**
     * Merchant, group, category and tags may each be null; only productsData must be present for
     * the adapter to build an instance.
     */
    private final Merchant merchant;
    private final Group group;
    private final Category category;
    private final List<Tag> tags;
    private final ProductsData productsData;

    public ProductsResponse(@Json(name = "merchant") Merchant merchant, @Json(name = "group") Group group, @Json(name = "category") Category category, @Json(name = "tags") List<Tag> tags, @Json(name = "products") ProductsData productsData) {
        this.merchant = merchant;
        this.group = group;
        this.category = category;
        this.tags = tags;
        this.productsData = productsData;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final Group getGroup() {
        return this.group;
    }

    public final Category getCategory() {
        return this.category;
    }

    public final List<Tag> getTags() {
        return this.tags;
    }

    public final ProductsData getProductsData() {
        return this.productsData;
    }

    /**
     * Builds a new instance from all five values and takes nothing from this one, so unchanged
     * fields must be passed back in.
     */
    public final ProductsResponse copy(@Json(name = "merchant") Merchant merchant, @Json(name = "group") Group group, @Json(name = "category") Category category, @Json(name = "tags") List<Tag> tags, @Json(name = "products") ProductsData productsData) {
        return new ProductsResponse(merchant, group, category, tags, productsData);
    }

    public String toString() {
        return "ProductsResponse(merchant=" + this.merchant + ", group=" + this.group + ", category=" + this.category + ", tags=" + this.tags + ", productsData=" + this.productsData + ')';
    }

    /**
     * Combines the fields in declaration order with multiplier 31 and uses 0 for a null nullable
     * field; with merchant, group, category and tags all null, the result is just
     * productsData.hashCode(). productsData is hashed directly, so it must not be null here.
     */
    public int hashCode() {
        int result = this.merchant == null ? 0 : this.merchant.hashCode();
        result = result * 31 + (this.group == null ? 0 : this.group.hashCode());
        result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
        result = result * 31 + (this.tags == null ? 0 : this.tags.hashCode());
        result = result * 31 + this.productsData.hashCode();
        return result;
    }

    /**
     * Compares field by field with the null-tolerant Intrinsics.areEqual and returns false at the
     * first mismatch; two nulls count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductsResponse)) {
            return false;
        } else {
            ProductsResponse response = (ProductsResponse)other;
            if (!Intrinsics.areEqual(this.merchant, response.merchant)) {
                return false;
            } else if (!Intrinsics.areEqual(this.group, response.group)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, response.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, response.tags)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.productsData, response.productsData);
            }
        }
    }
}
