package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import vv0.Function;

/**
 * Unwraps the operation area for the first load. A null area makes checkNotNull throw, so the zip
 * fails and the error branch runs.
 */
final class WelleLorExtractor implements Function<Optional<WelleLor>, WelleLor> {

    public static final WelleLorExtractor INSTANCE = new WelleLorExtractor();

    @Override
    public WelleLor apply(Optional<WelleLor> value) {
        WelleLor area = value.get();
        Intrinsics.checkNotNull(area);
        return area;
    }
}
