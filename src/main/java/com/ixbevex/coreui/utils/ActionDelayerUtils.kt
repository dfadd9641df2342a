/*
 * Sends error-typed states through ActionDelayer.set and runs any other state's action
 * immediately.
 */
package com.ixbevex.coreui.utils

public inline fun <STATE, reified STATE_ERROR> ActionDelayer.delayForState(state: STATE, noinline action: () -> Unit) {
    if (state is STATE_ERROR) {
        this.set(action)
    } else {
        action()
    }
}
