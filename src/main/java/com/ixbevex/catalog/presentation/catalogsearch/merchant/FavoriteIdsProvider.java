/*
 * Maps any search data emission to the favourite-id set captured at construction, so
 * MerchantsLoader's search stream re-emits those same ids each time results arrive.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import java.util.Set;

import lombok.RequiredArgsConstructor;

import io.reactivex.functions.Function;

import com.ixbevex.catalog.presentation.catalogsearch.SearchData;

@RequiredArgsConstructor
final class FavoriteIdsProvider implements Function<SearchData, Set<String>> {
    
    final Set<String> favoriteIds;
    
    public Set<String> apply(SearchData it) {
        return favoriteIds;
    }
}
