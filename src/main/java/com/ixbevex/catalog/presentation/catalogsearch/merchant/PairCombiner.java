/*
 * Pairs the favourite ids with the subscriptions flag for MerchantsLoader's combineLatest: first
 * is the id set and second is the flag.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import java.util.Set;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

final class PairCombiner implements BiFunction<Set<String>, Boolean, Pair<Set<String>, Boolean>> {
    private PairCombiner() {}
    
    public static final PairCombiner INSTANCE = new PairCombiner();
    
    @Override
    public Pair<Set<String>, Boolean> apply(Set<String> favoriteIds, Boolean subscriptionsActive) {
        // The Boolean is unboxed at this call, so a null flag would throw NullPointerException.
        return pairWith(favoriteIds, subscriptionsActive);
    }
    
    public Pair<Set<String>, Boolean> pairWith(Set<String> favoriteIds, boolean subscriptionsActive) {
        return new Pair<>(favoriteIds, subscriptionsActive);
    }
}
