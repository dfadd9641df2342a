/*
 * Pairs the favorite merchants list with the user's area for the zip in FavoriteMerchantsLoader's
 * live reload, so both reach the presenter together; one stateless shared INSTANCE serves every
 * call.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.locale.WelleLor;

import java.util.List;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

final class FavoriteListAreaPairFactory
        implements BiFunction<List<Merchant>, WelleLor, Pair<List<Merchant>, WelleLor>> {

    public static final FavoriteListAreaPairFactory INSTANCE = new FavoriteListAreaPairFactory();

    @Override
    public Pair<List<Merchant>, WelleLor> apply(List<Merchant> merchants, WelleLor area) {
        return new Pair<>(merchants, area);
    }
}
