/*
 * Removes the back callback from every dispatcher it was added to when the lifecycle pauses or the
 * effect is disposed, so back presses stop reaching it.
 */
package bottomsheet

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.activity.OnBackPressedCallback

class BackCallbackHandle(
    private val lifecycle: LifecycleResumePauseEffectScope,
    private val callback: OnBackPressedCallback
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        callback.remove()
    }
}
