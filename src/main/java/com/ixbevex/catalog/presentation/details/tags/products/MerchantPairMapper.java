/*
 * Turns the merchant found after adding a favorite into the pair (true, merchant). true tells
 * MerchantPairConsumer that the add succeeded and should be tracked.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.coreentity.entity.catalog.Merchant;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import io.reactivex.functions.Function;

final class MerchantPairMapper implements Function {

    public static final MerchantPairMapper INSTANCE;

    public final Pair toAddedPair(Merchant merchant) {

        Intrinsics.checkNotNullParameter(merchant, "merchant");

        return new Pair(Boolean.TRUE, merchant);

    }

    @Override
    public Object apply(Object merchant) {

        return this.toAddedPair((Merchant) merchant);

    }

    static {

        INSTANCE = new MerchantPairMapper();

    }

}
