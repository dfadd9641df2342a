/*
 * Holds app-wide keyboard state: an open flag in a BehaviorRelay that starts false, and the last
 * height reported on opening, which is kept after closing.
 */
package com.ixbevex.coreui.utils

import com.ixbevex.coredi.scope.ApplicationScope
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject

@ApplicationScope
class KeyboardStatusRelay @Inject constructor() {

    private val isOpenRelay = BehaviorRelay.createDefault(false)

    var keyboardHeight = 0
        private set

    fun isOpen(): Boolean {
        return isOpenRelay.value ?: false
    }

    fun observe(): Observable<Boolean> {
        // hide stops callers from pushing values. distinctUntilChanged drops repeated opens, so a
        // height change while the keyboard is open emits nothing.
        return isOpenRelay.hide().distinctUntilChanged()
    }

    fun keyboardOpened(keyboardHeight: Int) {
        this.keyboardHeight = keyboardHeight
        isOpenRelay.accept(true)
    }

    fun keyboardClosed() {
        isOpenRelay.accept(false)
    }

}
