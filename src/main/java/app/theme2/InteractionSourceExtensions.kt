/*
 * Bridges an InteractionHolder into a Compose InteractionSource. A remembered
 * MutableInteractionSource receives every interaction the holder emits, collected in the
 * composition's coroutine scope. The effect is keyed on the holder, so passing a new holder
 * disposes the old collection and starts a new one. Disposal cancels the collecting job first and
 * then clears the holder.
 */
package app.theme2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dalnevo.preview.InteractionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun InteractionHolder.asInteractionSource(): InteractionSource {
    // Remembered without keys, so the same source is returned across recompositions even while the
    // effect restarts for a new holder.
    val interactionSource = remember { MutableInteractionSource() }
    val scope = rememberCoroutineScope()

    DisposableEffect(this) {
        observeInteractions(this@asInteractionSource, scope, interactionSource)
    }
    return interactionSource
}

// Forwards the holder's interactions into the source until the effect is disposed.
private fun DisposableEffectScope.observeInteractions(
    interactionHolder: InteractionHolder,
    scope: CoroutineScope,
    interactionSource: MutableInteractionSource,
): DisposableEffectResult {
    // launchIn starts collecting right away in the composition scope, and each interaction is
    // emitted into the source in order.
    val job = interactionHolder.interactions
        .onEach { interaction ->
            interactionSource.emit(interaction)
        }
        .launchIn(scope)
    // Disposal cancels the collection job and clears the holder.
    val holderDisposable = InteractionSourceDisposable(interactionHolder)
    return onDispose {
        job.cancel()
        holderDisposable.dispose()
    }
}
