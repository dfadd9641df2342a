package com.ixbevex.catalog.presentation.details.tags.products;

import ix0.Intrinsics;

import java.util.Set;

import paging.ProductPage;

import uw0.Pair;

import vv0.c_2;

/**
 * Pairs a product page with the favorite ids, page first, in the order onPage reads them.
 */
final class ProductFavoritesCombiner implements c_2 {

    public static final ProductFavoritesCombiner INSTANCE;

    public final Pair combine(ProductPage products, Set favoriteProductsIds) {

        Intrinsics.h(products, "products");

        Intrinsics.h(favoriteProductsIds, "favoriteProductsIds");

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
