/*
 * Zip combiner for a page load. It pairs the requested product page with the favorite ids taken
 * for that page, and onPage reads them back as first and second. Zip emits only when both sources
 * succeed.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import com.ixbevex.coreentity.entity.catalog.Products;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

final class ProductFavoritesCombiner implements BiFunction {

    public static final ProductFavoritesCombiner INSTANCE;

    public final Pair combine(Products products, Set favoriteProductsIds) {

        Intrinsics.checkNotNullParameter(products, "products");

        Intrinsics.checkNotNullParameter(favoriteProductsIds, "favoriteProductsIds");

        return new Pair(products, favoriteProductsIds);

    }

    @Override
    public Object apply(Object products, Object favoriteProductsIds) {

        return this.combine((Products) products, (Set) favoriteProductsIds);

    }

    static {

        INSTANCE = new ProductFavoritesCombiner();

    }

}
