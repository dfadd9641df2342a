/*
 * Pairs a loaded product with the location from the selected delivery option, and uses null when
 * that option is not an address. The presenter passes this pair's location to the merchant lookup,
 * which therefore has to accept a null location.
 */
package com.ixbevex.catalog.presentation.digitalproductdetails;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.geo.Location;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import deliveryoptions.DeliveryOption;

import io.reactivex.functions.BiFunction;

final class ProductLocationCombiner implements BiFunction {

	public static final ProductLocationCombiner instance = new ProductLocationCombiner();

	@Override
	public Object apply(Object product, Object deliveryOption) {
		// Both arguments come untyped from the zip, so an argument of another type fails the cast
		// with a ClassCastException.
		return combine((Product) product, (DeliveryOption) deliveryOption);
	}

	public final Pair combine(Product product, DeliveryOption deliveryOption) {
		Intrinsics.checkNotNullParameter(product, "product");
		Intrinsics.checkNotNullParameter(deliveryOption, "deliveryOption");
		// Only address options carry a location; any other option yields null.
		DeliveryOption.Address address = (DeliveryOption.Address) (deliveryOption instanceof DeliveryOption.Address ? deliveryOption : null);
		Location selectedLocation = address != null ? address.location() : null;
		// The second component may be null, and the presenter passes it to getMerchant as it is.
		return new Pair(product, selectedLocation);
	}

}
