/*
 * Bridges the delivery address read in onLoadNextPage to the page loader. It ignores the emitted
 * DeliveryLocation and calls the loader with the presenter's selectedLocation, which doOnSuccess
 * has just set from that same emission. That location may be null when the address is not Defined.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreentity.entity.geo.Location;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

final class DeliveryLocationMapper implements Function {

    final Function1<Location, ? extends SingleSource> loader;

    final CatalogTagItemListPresenter presenter;

    DeliveryLocationMapper(Function1<Location, ? extends SingleSource> loader, CatalogTagItemListPresenter presenter) {

        super();

        this.loader = loader;

        this.presenter = presenter;

    }

    public final SingleSource load(DeliveryLocation it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return (SingleSource) this.loader.invoke(CatalogTagItemListPresenter.getSelectedLocation(this.presenter));

    }

    @Override
    public Object apply(Object deliveryLocation) {

        return this.load((DeliveryLocation) deliveryLocation);

    }
}
