/*
 * Moxy view state for CourierFlowView, with no commands to queue or replay.
 */
package com.ixbevex.courier.presentation.mainflow

import moxy.viewstate.MvpViewState

class `CourierFlowView$$State` : MvpViewState<CourierFlowView>(), CourierFlowView
