/*
 * Bundles an enter and exit transition with a size transform and an offset, exposing the last two
 * through getters.
 */
package animation

import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.MutableFloatState

class TransitionConfig(
        val enter: androidx.compose.animation.EnterTransition,
        val exit: androidx.compose.animation.ExitTransition,
        initialOffset: Float = 0.0f,
        // Every parameter of the factory takes its default value.
        private var sizeTransform: SizeTransform = SizeTransform(),
) {
    /**
     * Kept as snapshot state so Compose readers of getOffset are notified when it changes.
     */
    private val offset: MutableFloatState = mutableFloatStateOf(initialOffset)

    fun getSizeTransform() = sizeTransform
    fun getOffset() = offset.floatValue
}
