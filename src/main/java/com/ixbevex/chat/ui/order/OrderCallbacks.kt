/*
 * Receives the accept, reject and track taps forwarded from the order message view.
 */
package com.ixbevex.chat.ui.order

interface OrderCallbacks {
    fun onAcceptClicked()
    fun onRejectClicked()
    fun onTrackClicked()
}
