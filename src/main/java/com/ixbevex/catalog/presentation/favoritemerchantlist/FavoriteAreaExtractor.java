package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.jvm.internal.Intrinsics;

import com.ixbevex.core.model.utils.NullableWrapper;

import io.reactivex.functions.Function;

/**
 * Same unwrap as WelleLorExtractor, used by the live reload path. A null area fails that
 * reload's stream.
 */
final class FavoriteAreaExtractor implements Function<NullableWrapper<WelleLor>, WelleLor> {

    public static final FavoriteAreaExtractor INSTANCE = new FavoriteAreaExtractor();

    @Override
    public WelleLor apply(NullableWrapper<WelleLor> value) {
        WelleLor area = value.getValue();
        Intrinsics.checkNotNull(area);
        return area;
    }
}
