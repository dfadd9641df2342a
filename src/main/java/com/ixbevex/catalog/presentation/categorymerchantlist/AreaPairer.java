package com.ixbevex.catalog.presentation.categorymerchantlist;

import java.util.Set;

import ix0.p_2;

import optional.Optional;

import uw0.l_2;

/**
 * Pairs a fixed favorites set with an operation area. An empty Optional fails the non-null check.
 */
final class AreaPairer implements vv0.l_2 {
    final Set favoriteIds;

    AreaPairer(Set set) {
        this.favoriteIds = set;
    }

    public final l_2 withArea(Optional optionalWelleLor) {
        p_2.h(optionalWelleLor, "optionalWelleLor");
        Set set = this.favoriteIds;
        Object value = optionalWelleLor.getValue();
        p_2.e(value);
        return new l_2(set, value);
    }

    @Override
    public Object apply(Object o) {
        return withArea((Optional) o);
    }
}
