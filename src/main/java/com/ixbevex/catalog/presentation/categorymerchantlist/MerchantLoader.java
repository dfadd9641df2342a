package com.ixbevex.catalog.presentation.categorymerchantlist;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import paging.MerchantPage;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import kotlin.collections.SetsKt;

/**
 * Expands one fetched page into page, favorites and area, taking the first value of each stream.
 */
final class MerchantLoader implements io.reactivex.functions.Function {
    final MerchantListPresenter presenter;

    MerchantLoader(MerchantListPresenter merchantListPresenter) {
        this.presenter = merchantListPresenter;
    }

    private static final Set emptySetOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return SetsKt.emptySet();
    }

    @Override
    public Object apply(Object o) {
        return load((MerchantPage) o);
    }

    public final SingleSource load(MerchantPage merchants) {
        Intrinsics.checkNotNullParameter(merchants, "merchants");
        // A favorites error becomes an empty set so the page still shows. An operation area error
        // is not caught and fails the page.
        return MerchantListPresenter.getFavoritesInteractor(this.presenter).observeFavoriteIds().Q().C(new Function() {
            @Override
            public final Object apply(Object error) {
                return MerchantLoader.emptySetOnError((Throwable) error);
            }
        }).Y(MerchantListPresenter.getWelleLorInteractor(this.presenter).observeWelleLor().Q().y(WelleLorUnwrapper.INSTANCE), FavoritesAreaZipper.INSTANCE).y(new MerchantResultCombiner(merchants));
    }
}
