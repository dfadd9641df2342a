/*
 * Maps any search result to the favorite-id set captured at construction, so each emitted result
 * becomes that same fixed set.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product;

import io.reactivex.functions.Function;

import java.util.Set;

import com.ixbevex.coreentity.entity.catalog.SearchResult;

final class FavoriteIdsMapper implements Function<SearchResult, Set<String>> {
    final Set<String> favoriteIds;

    @Override
    public Set<String> apply(SearchResult it) {
        return favoriteIds;
    }

    FavoriteIdsMapper(Set<String> favoriteIds) {
        this.favoriteIds = favoriteIds;
    }
}
