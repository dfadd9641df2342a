/*
 * For each page, reads the current favorite ids and the user's WelleLor once each and emits the
 * page with them as a Triple for handleMerchantsLoaded. A favorites failure falls back to an empty
 * set, so the page still shows. An absent WelleLor makes WelleLorUnwrapper throw, and the whole
 * page load fails.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import com.ixbevex.coreentity.entity.catalog.Merchants;

import java.util.Optional;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import kotlin.collections.SetsKt;

final class MerchantLoader implements io.reactivex.functions.Function {
    final MerchantListPresenter presenter;

    MerchantLoader(MerchantListPresenter merchantListPresenter) {
        this.presenter = merchantListPresenter;
    }

    /**
     * Fallback for onErrorReturn; the error itself is dropped.
     */
    private static final Set emptySetOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return SetsKt.emptySet();
    }

    @Override
    public Object apply(Object merchants) {
        return load((Merchants) merchants);
    }

    /**
     * Both lookups use firstOrError, so each page gets one snapshot rather than a live stream.
     */
    public final SingleSource load(Merchants merchants) {
        Intrinsics.checkNotNullParameter(merchants, "merchants");
        return MerchantListPresenter.getFavoritesInteractor(this.presenter).getFavoriteMerchantIds().firstOrError().onErrorReturn(new Function<Throwable, Set<String>>() {
            @Override
            public final Set<String> apply(Throwable error) {
                return MerchantLoader.emptySetOnError(error);
            }
        }).zipWith(MerchantListPresenter.getWelleLorInteractor(this.presenter).getUserWelleLor().map(it -> Optional.ofNullable(it.getValue())).firstOrError().map(WelleLorUnwrapper.INSTANCE), FavoritesAreaZipper.INSTANCE).map(new MerchantResultCombiner(merchants));
    }
}
