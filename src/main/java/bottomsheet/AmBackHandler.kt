/*
 * Registers a Compose back handler that runs the latest onBack lambda only while the lifecycle is
 * resumed. One remembered OnBackPressedCallback is added to the dispatcher on each resume and
 * removed by BackCallbackHandle on pause or disposal. rememberUpdatedState lets a changed onBack
 * take effect without registering the callback again.
 */
package bottomsheet

import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner

@Composable
fun AmBackHandler(onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }

    // Re-enables the callback after every successful composition
    val disableCallback = remember(backCallback) {
        {
            backCallback.isEnabled = true
        }
    }
    SideEffect(disableCallback)

    // Composing without a dispatcher owner fails immediately instead of silently ignoring back
    // presses.
    val backDispatcher = (LocalOnBackPressedDispatcherOwner.current
        ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"))
        .onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on dispatcher, owner and callback, so the effect lambda is rebuilt only when one of
    // them changes.
    val effects = remember(backDispatcher, lifecycleOwner, backCallback) {
        { scope: LifecycleResumePauseEffectScope ->
            backDispatcher.addCallback(lifecycleOwner, backCallback)
            BackCallbackHandle(scope, backCallback)
        }
    }

    // Changing the owner or dispatcher restarts the effect, removing the callback and adding it
    // again on the new pair.
    LifecycleResumeEffect(
        lifecycleOwner,
        backDispatcher,
        effects = effects
    )
}
