/*
 * Moxy view state for a view that has no commands to queue.
 */
package com.ixbevex.addresspicker.presentation.deliveryaddress

import moxy.viewstate.MvpViewState

class `ChangeDeliveryLocationView$$State` : MvpViewState<ChangeDeliveryLocationView>(), ChangeDeliveryLocationView
