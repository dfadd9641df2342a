/*
 * Groups the options offered for filtering a search: a list of Sort choices and a list of
 * SearchFilterCategory entries. Both lists are required to be non-null at construction and in
 * copy. equals, hashCode and toString are built from sortBy first and then categories. The @Json
 * names match the keys used by SearchFiltersJsonAdapter.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.search;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class SearchFilters {

    /**
     * Held as passed in, so its order is the order supplied by the caller or read from JSON.
     */
    private final List<Sort> sortBy;

    private final List<SearchFilterCategory> categories;

    public SearchFilters(@Json(name = "sortBy")
    List<Sort> sortBy,
    @Json(name = "categories")
    List<SearchFilterCategory> categories
    ) {
        // An empty list is accepted; only null is refused.
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(categories, "categories");

        this.sortBy = sortBy;
        this.categories = categories;
    }

    public final List<SearchFilterCategory> getCategories() {
        return this.categories;
    }

    public final List<Sort> getSortBy() {
        return this.sortBy;
    }

    public final SearchFilters copy(@Json(name = "sortBy")
    List<Sort> sortBy,
    @Json(name = "categories")
    List<SearchFilterCategory> categories
    ) {
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(categories, "categories");

        return new SearchFilters(sortBy, categories);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchFilters)) return false;
        SearchFilters otherSearchFilters = (SearchFilters) other;

        // Compares the lists element by element, so the result depends on Sort and
        // SearchFilterCategory equality, which uses all of their fields.
        if (!Intrinsics.areEqual(sortBy, otherSearchFilters.sortBy)) return false;
        if (!Intrinsics.areEqual(categories, otherSearchFilters.categories)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes sortBy first and categories second using the multiplier 31, for example 31 * 5 +
        // 7 = 162 for hashes 5 and 7.
        int result = sortBy.hashCode();
        result = 31 * result + categories.hashCode();
        return result;
    }

    @Override
    public String toString() {
        List<Sort> sortBy = this.sortBy;
        List<SearchFilterCategory> categories = this.categories;

        return "SearchFilters(" +
                "sortBy=" + sortBy + ", " +
                "categories=" + categories +
                ")";
    }
}
