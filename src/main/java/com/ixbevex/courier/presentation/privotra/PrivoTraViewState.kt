/*
 * Moxy view state for that empty contract, so it queues and replays nothing.
 */
package com.ixbevex.courier.presentation.privotra

import moxy.viewstate.MvpViewState

class `PrivoTraView$$State` : MvpViewState<PrivoTraView>(), PrivoTraView {

}
