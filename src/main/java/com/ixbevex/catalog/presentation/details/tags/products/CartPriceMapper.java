package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.coreentity.entity.Product;

import cart.ShoppingCart;

import cartamounts.CartAmounts;

import ix0.Intrinsics;

import j$.util.Optional;

import java.math.BigDecimal;

import sv0.v_2;
import sv0.z_2;

import vv0.Function;

final class CartPriceMapper implements Function {

    final Product product;

    final CatalogTagItemListPresenter presenter;

    public static Optional fallbackMerchant(Throwable throwable) {

        return nullOptional(throwable);

    }

    CartPriceMapper(Product product, CatalogTagItemListPresenter presenter) {

        super();

        this.product = product;

        this.presenter = presenter;

    }

    // Pairs the cart amounts of the product's merchant with the merchant, if it can be found
    public final z_2 withPrices(ShoppingCart shoppingCart) {

        Intrinsics.h(shoppingCart, "shoppingCart");

        // Both amounts come from the cart before the product is added, and both are scoped to the
        // product merchant.
        BigDecimal subtotal = CartAmounts.subtotalFor(shoppingCart, this.product.getMerchantId());

        BigDecimal total = CartAmounts.totalFor(shoppingCart, this.product.getMerchantId());

        v_2 merchant = CatalogTagItemListPresenter.findMerchantOrFetchFor(this.presenter, this.product.getMerchantId(), CatalogTagItemListPresenter.getSelectedLocation(this.presenter));

        // A failed merchant lookup becomes an empty Optional, so the add to cart still goes ahead
        // and analytics gets a null merchant.
        v_2 merchantOptional = merchant.y(MerchantOptionalMapper.INSTANCE).C(error -> fallbackMerchant((Throwable) error));

        return merchantOptional.y(new PriceMerchantCombiner(subtotal, total));

    }

    @Override
    public Object apply(Object obj) {

        return this.withPrices((ShoppingCart) obj);

    }

    private static final Optional nullOptional(Throwable it) {

        Intrinsics.h(it, "it");

        return Optional.ofNullable((Object) null);

    }

}
