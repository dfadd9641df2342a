/*
 * Declares an empty Moxy view contract with no commands for this screen.
 */
package com.ixbevex.courier.presentation.privotra

import moxy.MvpView

interface PrivoTraView : MvpView {

}
