/*
 * Maps each favorite-ids set to whether the captured merchant's id is in it; for example,
 * {"a","b"} with id "b" gives true.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import com.ixbevex.coreentity.entity.catalog.Merchant;

import java.util.Set;

import io.reactivex.functions.Function;

final class FavoriteStatusChecker implements Function<Set<String>, Boolean> {

    private final Merchant merchant;

    FavoriteStatusChecker(Merchant merchant) {
        this.merchant = merchant;
    }

    @Override
    public Boolean apply(Set<String> ids) {
        return ids.contains(merchant.getId());
    }
}
