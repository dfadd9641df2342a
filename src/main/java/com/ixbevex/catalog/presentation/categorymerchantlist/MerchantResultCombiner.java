/*
 * Builds the Triple of page, favorite ids and WelleLor in the order handleMerchantsLoaded reads it
 * back with getFirst, getSecond and getThird. The page is captured per request, so each instance
 * serves one page.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import kotlin.jvm.internal.Intrinsics;

import com.ixbevex.coreentity.entity.catalog.Merchants;

import kotlin.Pair;
import kotlin.Triple;

final class MerchantResultCombiner implements io.reactivex.functions.Function {
    final Merchants merchants;

    MerchantResultCombiner(Merchants page) {
        this.merchants = page;
    }

    public final Triple combine(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Triple(this.merchants, it.getFirst(), it.getSecond());
    }

    @Override
    public Object apply(Object pair) {
        return combine((Pair) pair);
    }
}
