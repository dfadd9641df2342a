/*
 * Turns a favorites emission into a pair of those ids and the user's WelleLor, with the captured
 * ids first. An empty Optional makes checkNotNull throw, which fails the single that maps through
 * this function.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import kotlin.Pair;

final class AreaPairer implements io.reactivex.functions.Function {
    final Set favoriteIds;

    AreaPairer(Set favoriteIds) {
        this.favoriteIds = favoriteIds;
    }

    public final Pair withArea(Optional optionalWelleLor) {
        Intrinsics.checkNotNullParameter(optionalWelleLor, "optionalWelleLor");
        Set favoriteIds = this.favoriteIds;
        Object area = optionalWelleLor.orElse(null);
        Intrinsics.checkNotNull(area);
        return new Pair(favoriteIds, area);
    }

    @Override
    public Object apply(Object optionalWelleLor) {
        return withArea((Optional) optionalWelleLor);
    }
}
