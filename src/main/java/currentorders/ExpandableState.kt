/*
 * Pairs an on/off flag, held in a Compose MutableTransitionState, with a plain expanded flag, and
 * both getters read the target state rather than the current one.
 */
package currentorders

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.animation.core.MutableTransitionState

class ExpandableState(isOn: Boolean, var expanded: Boolean) {

    val state = MutableTransitionState(isOn)

    val isOn: Boolean
        get() = state.targetState

    val isActive: Boolean
        get() = state.targetState && expanded

    companion object {
        /**
         * Saves isActive instead of expanded, so expanded survives a restore only when isOn was
         * also true; for example, isOn false with expanded true saves as [false, false].
         */
        val Saver: Saver<ExpandableState, *> = listSaver(
            save = { listOf(it.state.targetState, it.isActive) },
            restore = { ExpandableState(it[0], it[1]) }
        )
    }
}
