/*
 * Moxy view contract that declares no methods of its own.
 */
package com.ixbevex.addresspicker.presentation.deliveryaddress

import moxy.MvpView

interface ChangeDeliveryLocationView : MvpView
