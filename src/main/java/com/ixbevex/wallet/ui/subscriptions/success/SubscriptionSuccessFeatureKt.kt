/*
 * Maps a checkout type to a success state. UPGRADE stays UPGRADE, while SUBSCRIBE and PROLONGATE
 * both become SUBSCRIBE, so RENEW and UNSUBSCRIBE never come from here.
 */
@file:JvmName("SubscriptionSuccessFeatureKt")

package com.ixbevex.wallet.ui.subscriptions.success

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType

fun SubscriptionCheckoutType.toSubscriptionCheckoutType(): SubscriptionSuccessFeature.SuccessState {
	return when (this) {
		SubscriptionCheckoutType.UPGRADE -> SubscriptionSuccessFeature.SuccessState.UPGRADE
		// Prolongation shares the SUBSCRIBE success state. It is not mapped to RENEW.
		SubscriptionCheckoutType.SUBSCRIBE,
		SubscriptionCheckoutType.PROLONGATE -> SubscriptionSuccessFeature.SuccessState.SUBSCRIBE
	}
}
