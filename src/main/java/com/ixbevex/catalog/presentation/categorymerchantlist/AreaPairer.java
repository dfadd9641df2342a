package com.ixbevex.catalog.presentation.categorymerchantlist;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import kotlin.Pair;

/**
 * Pairs a fixed favorites set with an operation area. An empty Optional fails the non-null check.
 */
final class AreaPairer implements io.reactivex.functions.Function {
    final Set favoriteIds;

    AreaPairer(Set set) {
        this.favoriteIds = set;
    }

    public final Pair withArea(Optional optionalWelleLor) {
        Intrinsics.checkNotNullParameter(optionalWelleLor, "optionalWelleLor");
        Set set = this.favoriteIds;
        Object value = optionalWelleLor.orElse(null);
        Intrinsics.checkNotNull(value);
        return new Pair(set, value);
    }

    @Override
    public Object apply(Object optionalWelleLor) {
        return withArea((Optional) optionalWelleLor);
    }
}
