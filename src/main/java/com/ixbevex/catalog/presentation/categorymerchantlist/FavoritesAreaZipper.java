package com.ixbevex.catalog.presentation.categorymerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import kotlin.Pair;

/**
 * Combines a favorites set and an operation area into one pair. Both values must be non-null.
 */
final class FavoritesAreaZipper implements io.reactivex.functions.BiFunction {
    public static final FavoritesAreaZipper INSTANCE = new FavoritesAreaZipper();

    FavoritesAreaZipper() {
    }

    @Override
    public Object apply(Object o, Object o1) {
        return zip((Set) o, (WelleLor) o1);
    }

    public final Pair zip(Set p0, WelleLor p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new Pair(p0, p1);
    }
}
