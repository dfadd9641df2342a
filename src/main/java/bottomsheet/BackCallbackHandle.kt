package bottomsheet

import K2.LifecyclePauseOrDisposeEffectResult
import K2.LifecycleResumePauseEffectScope
import androidx.activity.OnBackPressedCallback

/**
 * Pause or dispose result that detaches the callback from its dispatcher.
 */
class BackCallbackHandle(
    private val lifecycle: LifecycleResumePauseEffectScope,
    private val callback: OnBackPressedCallback
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        callback.remove()
    }
}
