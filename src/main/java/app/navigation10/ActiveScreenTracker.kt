/*
 * Derives an ActivationState from the current screen info and the app's visibility, and exposes it
 * as an Rx Observable. onLifecycleChanged combines the two inputs in the given owner's
 * lifecycleScope, debounces them while in the foreground, maps them, and emits the result into a
 * replaying shared flow. The last value in that flow also feeds back into mapping, so a listed
 * screen keeps the previous state.
 */
package app.navigation10

import activestate.ActiveStateProvider
import app.callbacks4.LifecycleOwnerListener
import app.callbacks4.SessionHolder
import app.meta.AppStatus
import app.meta.Visibility
import app.route.ScreenInfo
import app.state.ActivationState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.reactivex.Observable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

/**
 * Calculates current activation state depending on active screen and visibility state
 */
class ActiveScreenTracker(
    private val currentActiveScreenInfoManager: SessionHolder,
    appState: AppStatus
) : ActiveStateProvider, LifecycleOwnerListener {

    private val appStateFlow: Flow<Visibility> = appState.state.asFlow().distinctUntilChanged()

    /**
     * Replay of one keeps the latest state for subscribers and for mapState's replayCache lookup,
     * and DROP_OLDEST means emit never suspends.
     */
    private val mutableActiveState =
        MutableSharedFlow<ActivationState>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    private val distinctActiveState: Flow<ActivationState> = mutableActiveState.distinctUntilChanged()

    /**
     * Nothing is emitted until onLifecycleChanged starts collection, and consecutive equal states
     * are filtered out.
     */
    override val activeState: Observable<ActivationState> =
        mutableActiveState.distinctUntilChanged().asObservable()

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            val activeStateFlow = currentActiveScreenInfoManager.store
                .combine(appStateFlow, ::createPair)
                .debounce(::debounceForState)
                .mapLatest { state ->
                    mapState(state)
                }

            activeStateFlow.collect(mutableActiveState::emit)
        }
    }

    private fun createPair(currentScreenInfo: ScreenInfo?, visibility: Visibility): Pair<ScreenInfo?, Visibility> {
        return Pair(currentScreenInfo, visibility)
    }

    /**
     * Foreground pairs must stay unchanged for 250 ms before they pass. Background pairs pass at
     * once, so going to the background yields INACTIVE without delay.
     */
    private fun debounceForState(state: Pair<ScreenInfo?, Visibility>): Long {
        return if (state.second == Visibility.FOREGROUND) {
            debounceFrequencyOnActiveState
        } else {
            0L
        }
    }

    private fun mapState(stateInput: Pair<ScreenInfo?, Visibility>): ActivationState {
        return if (stateInput.second == Visibility.FOREGROUND) {
            val screenInfo = stateInput.first
            // A null screen, or one whose name is in ScreenRoutes' list, reuses the last emitted
            // state, or INACTIVE if there is none. Any other screen name makes the state ACTIVE.
            val isLastScreenSame = screenInfo?.let { current ->
                ScreenRoutes.getScreenNames().contains(current.name)
            } ?: true

            return if (isLastScreenSame) {
                mutableActiveState.replayCache.lastOrNull() ?: ActivationState.INACTIVE
            } else {
                ActivationState.ACTIVE
            }
        } else {
            ActivationState.INACTIVE
        }
    }

}

private const val debounceFrequencyOnActiveState = 250L
