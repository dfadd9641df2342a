package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.analytics.events.ProductEventsKtKt;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import kotlin.jvm.internal.Intrinsics;

import com.ixbevex.analytics.Analytics;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

/**
 * Handles the (added, merchant) pair from toggleFavorite and sends a favorite-added event with the
 * product and merchant. Removals and a failed merchant lookup both arrive as false, so neither is
 * tracked.
 */
final class MerchantPairConsumer implements Consumer {

    final Product product;

    MerchantPairConsumer(Product product) {

        super();

        this.product = product;

    }

    public final void onResult(Pair pair) {

        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");

        // Unboxes the Boolean; every pair the presenter builds carries a non-null first value.
        boolean added = (boolean) pair.getFirst();

        Merchant merchant = (Merchant) pair.getSecond();

        // Only additions to favorites are tracked
        if (added == true) {

            ProductEventsKtKt.trackProductAddedToFavoritesEvent(Analytics.INSTANCE, this.product, merchant);

        }

    }

    @Override
    public void accept(Object pair) {

        this.onResult((Pair) pair);

    }

}
