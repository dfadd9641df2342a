/*
 * Unwraps the user's area from its NullableWrapper for the first load; an empty wrapper throws
 * NullPointerException, which fails that load and reaches the presenter's generic error branch.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.jvm.internal.Intrinsics;

import com.ixbevex.core.model.utils.NullableWrapper;

import io.reactivex.functions.Function;

final class WelleLorExtractor implements Function<NullableWrapper<WelleLor>, WelleLor> {

    public static final WelleLorExtractor INSTANCE = new WelleLorExtractor();

    @Override
    public WelleLor apply(NullableWrapper<WelleLor> value) {
        WelleLor area = value.getValue();
        Intrinsics.checkNotNull(area);
        return area;
    }
}
