/*
 * Unwraps the Optional built from the user's WelleLor value. An empty Optional makes checkNotNull
 * throw, so the Single in MerchantLoader fails instead of emitting null. One shared instance is
 * used.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

final class WelleLorUnwrapper implements io.reactivex.functions.Function {
    public static final WelleLorUnwrapper INSTANCE = new WelleLorUnwrapper();

    WelleLorUnwrapper() {
    }

    public final WelleLor unwrap(Optional it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object value = it.orElse(null);
        Intrinsics.checkNotNull(value);
        return (WelleLor) value;
    }

    @Override
    public Object apply(Object optionalWelleLor) {
        return unwrap((Optional) optionalWelleLor);
    }
}
