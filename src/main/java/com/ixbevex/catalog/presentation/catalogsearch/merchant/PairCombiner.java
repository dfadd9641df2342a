package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import java.util.Set;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Pairs the ids with the flag. Unboxing in apply fails on a null flag.
 */
final class PairCombiner implements BiFunction<Set<String>, Boolean, Pair<Set<String>, Boolean>> {
    private PairCombiner() {}
    
    public static final PairCombiner INSTANCE = new PairCombiner();
    
    @Override
    public Pair<Set<String>, Boolean> apply(Set<String> p0, Boolean p1) {
        return pairWith(p0, p1);
    }
    
    public Pair<Set<String>, Boolean> pairWith(Set<String> p0, boolean p1) {
        return new Pair<>(p0, p1);
    }
}
