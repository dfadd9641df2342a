/*
 * One-shot effects sent through MerchantListView.handleEffect, which uses Moxy's skip strategy, so
 * a view attached later never receives an earlier effect.
 */
package com.ixbevex.courier.presentation.merchantlist

import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.universalcore.entity.exception.ResolvableApiException

sealed interface Effect {

  object LocationPermissionResolution : Effect
  data class ToYouMerchantResolution(val merchant: Merchant) : Effect
  data class LocationSettingResolution(val exception: ResolvableApiException) : Effect
}
