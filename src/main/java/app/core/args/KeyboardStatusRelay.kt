package app.core.args

import aB.o_2
import bA.b_2

class KeyboardStatusRelay {

    private val heightRelay = b_2.p1(false)
    var keyboardHeight: Int = 0
        private set

    /**
     * Falls back to false when the relay holds no value.
     */
    fun isKeyboardVisible() = heightRelay.q1() ?: false

    fun hideKeyboard() {
        heightRelay.accept(false)
    }

    fun showKeyboard(height: Int) {
        // Height is stored before true is pushed, so observers reading keyboardHeight see the new
        // value.
        this.keyboardHeight = height
        heightRelay.accept(true)
    }

    fun observeKeyboardChanges(): o_2<Boolean> {
        return heightRelay.f0().y()
    }
}
