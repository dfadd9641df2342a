package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.coreentity.entity.Product;

import com.ixbevex.coreentity.entity.cart.ShoppingCart;

import com.ixbevex.coreentity.entity.cart.ShoppingCartKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import java.math.BigDecimal;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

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
    public final SingleSource withPrices(ShoppingCart shoppingCart) {

        Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");

        // Both amounts come from the cart before the product is added, and both are scoped to the
        // product merchant.
        // This version's cart gives one basket cost for a merchant; it stands for both amounts.
        BigDecimal subtotal = ShoppingCartKt.calculateBasketCost(shoppingCart, this.product.getMerchantId());
        BigDecimal total = subtotal;

        Single merchant = CatalogTagItemListPresenter.findMerchantOrFetchFor(this.presenter, this.product.getMerchantId(), CatalogTagItemListPresenter.getSelectedLocation(this.presenter));

        // A failed merchant lookup becomes an empty Optional, so the add to cart still goes ahead
        // and analytics gets a null merchant.
        Single merchantOptional = merchant.map(MerchantOptionalMapper.INSTANCE).onErrorReturn(error -> fallbackMerchant((Throwable) error));

        return merchantOptional.map(new PriceMerchantCombiner(subtotal, total));

    }

    @Override
    public Object apply(Object shoppingCart) {

        return this.withPrices((ShoppingCart) shoppingCart);

    }

    private static final Optional nullOptional(Throwable it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return Optional.ofNullable((Object) null);

    }

}
