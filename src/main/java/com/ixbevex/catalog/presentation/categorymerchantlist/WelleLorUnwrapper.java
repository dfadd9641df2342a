package com.ixbevex.catalog.presentation.categorymerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import ix0.p_2;

import optional.Optional;

/**
 * Maps an Optional operation area to its value. An empty Optional fails the non-null check, which
 * errors the stream.
 */
final class WelleLorUnwrapper implements vv0.l_2 {
    public static final WelleLorUnwrapper INSTANCE = new WelleLorUnwrapper();

    WelleLorUnwrapper() {
    }

    public final WelleLor unwrap(Optional it) {
        p_2.h(it, "it");
        Object value = it.getValue();
        p_2.e(value);
        return (WelleLor) value;
    }

    @Override
    public Object apply(Object o) {
        return unwrap((Optional) o);
    }
}
