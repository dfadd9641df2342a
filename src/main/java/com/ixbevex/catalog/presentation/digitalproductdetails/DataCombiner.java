/*
 * Merges a product-and-merchant pair with mobile settings into a single presenter Data value. The
 * presenter uses it as the zip function in its initial load, so the view gets all three values
 * together.
 */
package com.ixbevex.catalog.presentation.digitalproductdetails;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.settings.MobileSettings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

final class DataCombiner implements BiFunction {

	public static final DataCombiner instance = new DataCombiner();

	@Override
	public Object apply(Object pair, Object mobileSettings) {
		// The arguments arrive untyped from the zip, so an argument of the wrong type fails here
		// with a ClassCastException.
		return combine((Pair) pair, (MobileSettings) mobileSettings);
	}

	public final DigitalProductDetailsPresenter.Data combine(
			Pair<Product, Merchant> content, MobileSettings mobileSettings
	) {
		// Each check throws if its argument is null, so a Data value is never built from a missing
		// input.
		Intrinsics.checkNotNullParameter(content, "content");
		Intrinsics.checkNotNullParameter(mobileSettings, "mobileSettings");
		return new DigitalProductDetailsPresenter.Data(content.getFirst(), content.getSecond(), mobileSettings);
	}

}
