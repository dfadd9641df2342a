/*
 * Lists what the host must give the list screen: a coordinator for its actions, the courier
 * payment data store and the price localizer.
 */
package com.ixbevex.paynow.ui.paynoworderslist

import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paynow.entity.CourierPaymentDataStore

interface BelsaRenListFeatureDependencies {
   val belsaRenListFeatureCoordinator: FeatureCoordinator<BelsaRenListFeature.Action>
   val courierPaymentDataStore: CourierPaymentDataStore
   val uiLocalizator: UiLocalizator
}
