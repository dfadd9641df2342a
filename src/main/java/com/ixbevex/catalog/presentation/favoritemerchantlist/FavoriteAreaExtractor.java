package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import vv0.Function;

/**
 * Same unwrap as WelleLorExtractor, used by the live reload path. A null area fails that
 * reload's stream.
 */
final class FavoriteAreaExtractor implements Function<Optional<WelleLor>, WelleLor> {

    public static final FavoriteAreaExtractor INSTANCE = new FavoriteAreaExtractor();

    @Override
    public WelleLor apply(Optional<WelleLor> value) {
        WelleLor area = value.get();
        Intrinsics.checkNotNull(area);
        return area;
    }
}
