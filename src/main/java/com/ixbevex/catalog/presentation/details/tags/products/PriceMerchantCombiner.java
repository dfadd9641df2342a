/*
 * Last step of the cart price chain: joins the two cart amounts, taken before the add, with the
 * optional merchant. The Triple is ordered subtotal, total, merchant, and onAddToCartClicked reads
 * the first and third.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import java.math.BigDecimal;

import kotlin.Triple;

import io.reactivex.functions.Function;

final class PriceMerchantCombiner implements Function {

    final BigDecimal subtotal;

    final BigDecimal total;

    PriceMerchantCombiner(BigDecimal subtotal, BigDecimal total) {

        super();

        this.subtotal = subtotal;

        this.total = total;

    }

    public final Triple combine(Optional merchantOptional) {

        Intrinsics.checkNotNullParameter(merchantOptional, "merchantOptional");

        return new Triple(this.subtotal, this.total, merchantOptional);

    }

    @Override
    public Object apply(Object merchantOptional) {

        return this.combine((Optional) merchantOptional);

    }

}
