package com.ixbevex.catalog.presentation.details.tags.products;

import address.DeliveryAddress;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

/**
 * Ignores the address it receives and loads with the location the presenter stored just before.
 * This depends on that earlier step having run first.
 */
final class DeliveryLocationMapper implements Function {

    final hx0.l_2 loader;

    final CatalogTagItemListPresenter presenter;

    DeliveryLocationMapper(hx0.l_2 loader, CatalogTagItemListPresenter presenter) {

        super();

        this.loader = loader;

        this.presenter = presenter;

    }

    public final SingleSource load(DeliveryAddress it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return (SingleSource) this.loader.i(CatalogTagItemListPresenter.getSelectedLocation(this.presenter));

    }

    @Override
    public Object apply(Object obj) {

        return this.load((DeliveryAddress) obj);

    }
}
