/*
 * Tracks keyboard visibility in a relay that starts at false, along with the last shown height.
 * Observers only see changes. showKeyboard stores the height before it flips visibility to true.
 */
package app.core.args

import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay

class KeyboardStatusRelay {

    private val heightRelay = BehaviorRelay.createDefault(false)
    var keyboardHeight: Int = 0
        private set

    fun isKeyboardVisible() = heightRelay.value ?: false

    fun hideKeyboard() {
        heightRelay.accept(false)
    }

    fun showKeyboard(height: Int) {
        this.keyboardHeight = height
        heightRelay.accept(true)
    }

    fun observeKeyboardChanges(): Observable<Boolean> {
        return heightRelay.hide().distinctUntilChanged()
    }
}
