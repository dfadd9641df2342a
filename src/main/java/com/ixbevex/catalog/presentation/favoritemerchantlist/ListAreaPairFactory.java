/*
 * Combines the first-load favorites list and the user's area into one Pair inside the presenter's
 * loadFavorites zip; the stateless shared INSTANCE is reused across loads.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.locale.WelleLor;

import java.util.List;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

final class ListAreaPairFactory
        implements BiFunction<List<Merchant>, WelleLor, Pair<List<Merchant>, WelleLor>> {

    public static final ListAreaPairFactory INSTANCE = new ListAreaPairFactory();

    @Override
    public Pair<List<Merchant>, WelleLor> apply(List<Merchant> merchants, WelleLor area) {
        return new Pair<>(merchants, area);
    }
}
