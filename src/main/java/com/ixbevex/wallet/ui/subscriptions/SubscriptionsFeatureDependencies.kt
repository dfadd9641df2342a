/*
 * Lists what the subscriptions screen needs from its host: a localizator and a coordinator for its
 * actions.
 */
package com.ixbevex.wallet.ui.subscriptions

import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator

interface SubscriptionsFeatureDependencies {
    val uiLocalizator: UiLocalizator
    val subscriptionsFeatureCoordinator: FeatureCoordinator<SubscriptionsFeature.Action>
}
