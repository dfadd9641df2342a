/*
 * Calls onScreenAppear on each ON_START and onScreenDisappear on each ON_STOP of the current
 * lifecycle owner. The observer lives inside a DisposableEffect keyed on the owner, so changing
 * owner or leaving composition removes it.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun ScreenEffect(
    onScreenAppear: () -> Unit,
    onScreenDisappear: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    DisposableEffect(lifecycleOwner) {
        observeLifecycle(lifecycle, onScreenAppear, onScreenDisappear)
    }
}

private fun observeLifecycle(
    lifecycle: Lifecycle,
    onScreenAppear: () -> Unit,
    onScreenDisappear: () -> Unit,
): androidx.compose.runtime.DisposableEffectResult {
    val observer = LifecycleEventObserver { source, event ->
        dispatchLifecycleEvent(onScreenAppear, onScreenDisappear, source, event)
    }
    // If the owner is already started, the new observer receives ON_START at once, so
    // onScreenAppear fires immediately.
    lifecycle.addObserver(observer)
    return object : androidx.compose.runtime.DisposableEffectResult {
        override fun dispose() {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * ON_RESUME, ON_PAUSE and all other events do nothing.
 */
private fun dispatchLifecycleEvent(
    onScreenAppear: () -> Unit,
    onScreenDisappear: () -> Unit,
    source: androidx.lifecycle.LifecycleOwner,
    event: Lifecycle.Event,
) = when (event) {
    Lifecycle.Event.ON_START -> onScreenAppear()
    Lifecycle.Event.ON_STOP -> onScreenDisappear()
    else -> { }
}
