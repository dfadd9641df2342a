/*
 * Holds Moxy view state for DeliveryAddressResolverView, which declares no commands.
 */
package com.ixbevex.delivery.presentation.deliveryaddressresolver

import moxy.viewstate.MvpViewState

internal class `DeliveryAddressResolverView$$State` : MvpViewState<DeliveryAddressResolverView>(), DeliveryAddressResolverView
