package animation

import androidx.compose.runtime.PrimitiveSnapshotStateKt
import androidx.compose.runtime.MutableFloatState

class TransitionConfig(
        val enter: androidx.compose.animation.EnterTransition,
        val exit: androidx.compose.animation.ExitTransition,
        initialOffset: Float = 0.0f,
        // Every parameter of the factory takes its default value.
        private var sizeTransform: SizeTransform = androidx.compose.animation.a_2.d(false, null, 3, null),
) {
    /**
     * Built once from initialOffset at construction; getOffset reads its current value.
     */
    private val offset: MutableFloatState = PrimitiveSnapshotStateKt.a(initialOffset)

    fun getSizeTransform() = sizeTransform
    fun getOffset() = offset.a()
}
