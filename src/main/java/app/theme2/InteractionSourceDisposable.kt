/*
 * A Compose effect result that clears the wrapped interaction holder when it is disposed.
 */
package app.theme2

import androidx.compose.runtime.DisposableEffectResult
import app.dalnevo.preview.InteractionHolder

class InteractionSourceDisposable(
    private val interactionHolder: InteractionHolder,
) : DisposableEffectResult {

    override fun dispose() {
        interactionHolder.clear()
    }
}
