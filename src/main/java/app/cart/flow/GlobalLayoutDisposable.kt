/*
 * Binds one global-layout listener to one view as a Compose effect result, so that disposing the
 * effect unregisters that listener from the view's tree observer.
 */
package app.cart.flow

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutDisposable(
    val view: View,
    val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
