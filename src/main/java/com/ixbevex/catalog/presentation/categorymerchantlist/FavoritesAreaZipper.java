package com.ixbevex.catalog.presentation.categorymerchantlist;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import ix0.p_2;

import java.util.Set;

import uw0.l_2;

/**
 * Combines a favorites set and an operation area into one pair. Both values must be non-null.
 */
final class FavoritesAreaZipper implements vv0.c_2 {
    public static final FavoritesAreaZipper INSTANCE = new FavoritesAreaZipper();

    FavoritesAreaZipper() {
    }

    @Override
    public Object a(Object o, Object o1) {
        return zip((Set) o, (WelleLor) o1);
    }

    public final l_2 zip(Set p0, WelleLor p1) {
        p_2.h(p0, "p0");
        p_2.h(p1, "p1");
        return new l_2(p0, p1);
    }
}
