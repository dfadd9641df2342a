package com.ixbevex.catalog.presentation.categorymerchantlist;

import ix0.p_2;

import paging.MerchantPage;

import uw0.l_2;
import uw0.q_2;

/**
 * Attaches the fetched page to a favorites and area pair, giving the triple read by
 * handleMerchantsLoaded.
 */
final class MerchantResultCombiner implements vv0.l_2 {
    final MerchantPage merchants;

    MerchantResultCombiner(MerchantPage page) {
        this.merchants = page;
    }

    public final q_2 combine(l_2 it) {
        p_2.h(it, "it");
        return new q_2(this.merchants, it.c(), it.d());
    }

    @Override
    public Object apply(Object o) {
        return combine((l_2) o);
    }
}
