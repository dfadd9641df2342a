package com.ixbevex.catalog.presentation.details.tags.products;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import paging.ProductPage;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Pairs a product page with the favorite ids, page first, in the order onPage reads them.
 */
final class ProductFavoritesCombiner implements BiFunction {

    public static final ProductFavoritesCombiner INSTANCE;

    public final Pair combine(ProductPage products, Set favoriteProductsIds) {

        Intrinsics.checkNotNullParameter(products, "products");

        Intrinsics.checkNotNullParameter(favoriteProductsIds, "favoriteProductsIds");

        return new Pair(products, favoriteProductsIds);

    }

    @Override
    public Object a(Object products, Object favoriteProductsIds) {

        return this.combine((ProductPage) products, (Set) favoriteProductsIds);

    }

    static {

        INSTANCE = new ProductFavoritesCombiner();

    }

}
