/*
 * Moxy view contract for the address resolver screen; it declares no methods.
 */
package com.ixbevex.delivery.presentation.deliveryaddressresolver

import moxy.MvpView

interface DeliveryAddressResolverView : MvpView
