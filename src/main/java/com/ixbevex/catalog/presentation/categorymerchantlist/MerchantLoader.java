package com.ixbevex.catalog.presentation.categorymerchantlist;

import ix0.p_2;

import java.util.Set;

import paging.MerchantPage;

import sv0.z_2;

import vv0.l_2;

import vw0.t0_2;

/**
 * Expands one fetched page into page, favorites and area, taking the first value of each stream.
 */
final class MerchantLoader implements vv0.l_2 {
    final MerchantListPresenter presenter;

    MerchantLoader(MerchantListPresenter merchantListPresenter) {
        this.presenter = merchantListPresenter;
    }

    private static final Set emptySetOnError(Throwable it) {
        p_2.h(it, "it");
        return t0_2.d();
    }

    @Override
    public Object apply(Object o) {
        return load((MerchantPage) o);
    }

    public final z_2 load(MerchantPage merchants) {
        p_2.h(merchants, "merchants");
        // A favorites error becomes an empty set so the page still shows. An operation area error
        // is not caught and fails the page.
        return MerchantListPresenter.getFavoritesInteractor(this.presenter).observeFavoriteIds().Q().C(new l_2() {
            @Override
            public final Object apply(Object error) {
                return MerchantLoader.emptySetOnError((Throwable) error);
            }
        }).Y(MerchantListPresenter.getWelleLorInteractor(this.presenter).observeWelleLor().Q().y(WelleLorUnwrapper.INSTANCE), FavoritesAreaZipper.INSTANCE).y(new MerchantResultCombiner(merchants));
    }
}
