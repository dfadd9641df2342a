/*
 * Turns window inset changes into keyboard show and hide signals on the shared
 * KeyboardStatusRelay. apply always returns the insets it received, unchanged, so the insets still
 * reach other handlers.
 */
package app.core.args

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.InsetsApplier

class KeyboardInsetsListener(private val context: Context,
                             private val keyboardStatusRelay: KeyboardStatusRelay) : InsetsApplier {
    private var lastKeyboardHeight = 0

    override fun apply(insets: WindowInsetsCompat): WindowInsetsCompat {
        val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)

        // The keyboard height is taken as the difference between two inset values. The 100px check
        // below separates an open keyboard from small system bars.
        val keyboardHeight = insets.j() - insets.h()

        // An inset difference above 100px is taken as an open keyboard
        if (keyboardHeight > 100) {
            // An open keyboard is reported only while the input method is accepting text. A null
            // InputMethodManager counts as not accepting, so nothing is sent.
            if (inputMethodManager?.isAcceptingText == true) {
                lastKeyboardHeight = keyboardHeight
                keyboardStatusRelay.showKeyboard(keyboardHeight)
            }
        } else if (keyboardStatusRelay.isKeyboardVisible()) {
            keyboardStatusRelay.hideKeyboard()
        }

        return insets
    }
}
