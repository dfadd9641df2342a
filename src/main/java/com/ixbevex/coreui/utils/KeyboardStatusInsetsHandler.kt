/*
 * Turns window insets into keyboard open and close events on KeyboardStatusRelay and returns the
 * insets unchanged.
 */
package com.ixbevex.coreui.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.ixbevex.coreui.ui.InsetsHandler

class KeyboardStatusInsetsHandler(private val context: Context,
                                  private val keyboardStatusRelay: KeyboardStatusRelay) : InsetsHandler {

    private companion object {
        const val KEYBOARD_MIN_HEIGHT_PX = 100
    }

    private var keyboardHeight = 0

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {

        val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)

        // The bottom inset beyond the stable inset counts as keyboard height. For example, 900
        // minus 48 gives 852, which is above the 100 px floor, so the keyboard is reported open if
        // an input connection accepts text. Above the floor without accepted text, nothing is
        // reported.
        val height = insets.systemWindowInsetBottom - insets.stableInsetBottom
        if (height > KEYBOARD_MIN_HEIGHT_PX) {
            if (imm?.isAcceptingText == true) {
                keyboardHeight = height
                keyboardStatusRelay.keyboardOpened(height)
            }
        } else {
            if (keyboardStatusRelay.isOpen()) {
                keyboardStatusRelay.keyboardClosed()
            }
        }

        return insets
    }
}
