/*
 * Wraps a found merchant in an Optional, because RxJava 2 cannot emit null. A failed lookup can
 * then be replaced with an empty Optional, and the cart chain continues without a merchant.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.coreentity.entity.catalog.Merchant;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import io.reactivex.functions.Function;

final class MerchantOptionalMapper implements Function {

    public static final MerchantOptionalMapper INSTANCE;

    public final Optional wrap(Merchant merchant) {

        Intrinsics.checkNotNullParameter(merchant, "merchant");

        return Optional.ofNullable((Object) merchant);

    }

    @Override
    public Object apply(Object merchant) {

        return this.wrap((Merchant) merchant);

    }

    static {

        INSTANCE = new MerchantOptionalMapper();

    }

}
