/*
 * Pairs favorite ids with a WelleLor for zipWith, ids first, so MerchantResultCombiner can place
 * them right after the page in its Triple; both arguments are null-checked first.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import kotlin.Pair;

final class FavoritesAreaZipper implements io.reactivex.functions.BiFunction {
    public static final FavoritesAreaZipper INSTANCE = new FavoritesAreaZipper();

    FavoritesAreaZipper() {
    }

    @Override
    public Object apply(Object favoriteIds, Object area) {
        return zip((Set) favoriteIds, (WelleLor) area);
    }

    public final Pair zip(Set favoriteIds, WelleLor area) {
        Intrinsics.checkNotNullParameter(favoriteIds, "p0");
        Intrinsics.checkNotNullParameter(area, "p1");
        return new Pair(favoriteIds, area);
    }
}
