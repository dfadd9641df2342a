/*
 * Empty Moxy view contract, so its presenter has no view commands.
 */
package com.ixbevex.courier.presentation.mainflow

import moxy.MvpView

interface CourierFlowView : MvpView
