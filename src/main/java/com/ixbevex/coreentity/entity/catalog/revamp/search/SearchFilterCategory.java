/*
 * Holds one search filter category: a list of category id strings and a category name, both
 * required to be non-null. The constructor and copy reject nulls up front. equals, hashCode and
 * toString all use both fields, taking the ids first and then the name. The @Json names are the
 * same keys that SearchFilterCategoryJsonAdapter reads and writes.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.search;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class SearchFilterCategory {

    private final List<String> categoryIds;

    private final String categoryName;

    public SearchFilterCategory(@Json(name = "categoryIds")
    List<String> categoryIds,
    @Json(name = "categoryName")
    String categoryName) {
        super();

        // Both arguments are checked before either field is assigned, so a null for either one
        // fails before the object can be used.
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");

        this.categoryIds = categoryIds;
        this.categoryName = categoryName;
    }

    public final List<String> getCategoryIds() {
        return this.categoryIds;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Returns a fresh instance with the given values; this one is left unchanged, since its fields
     * are final.
     */
    public final SearchFilterCategory copy(@Json(name = "categoryIds")
    List<String> categoryIds,
    @Json(name = "categoryName")
    String categoryName) {
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");

        return new SearchFilterCategory(categoryIds, categoryName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchFilterCategory)) return false;
        SearchFilterCategory otherSearchFilterCategory = (SearchFilterCategory) other;

        // List equality compares elements in order, so the same ids listed in a different order
        // make two categories unequal.
        if (!Intrinsics.areEqual(categoryIds, otherSearchFilterCategory.categoryIds)) return false;
        if (!Intrinsics.areEqual(categoryName, otherSearchFilterCategory.categoryName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = categoryIds.hashCode();
        // Combines the field hashes with the multiplier 31; for example, an ids hash of 1 and a
        // name hash of 2 give 31 * 1 + 2 = 33.
        result = 31 * result + categoryName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        List<String> categoryIds = this.categoryIds;
        String categoryName = this.categoryName;

        return "SearchFilterCategory(" +
                "categoryIds=" + categoryIds + ", " +
                "categoryName=" + categoryName +
                ")";
    }
}
