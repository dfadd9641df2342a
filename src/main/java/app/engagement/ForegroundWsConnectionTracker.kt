/*
 * Merges app visibility and websocket connection status into one state flow and fires a single
 * Offer event once the app is both foreground and connected. A call to onLifecycleChanged starts
 * three coroutines in the owner's scope: one maps session events to the connection field, one
 * copies distinct visibility values into the visibility field, and one waits for the first
 * foreground-and-connected state.
 */
package app.engagement

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callbacks4.LifecycleOwnerListener
import app.chat.model.ChatEvent
import app.lifecycle.LifecycleContract
import logging.Logger
import logging.LoggingContext
import app.meta.Visibility
import app.network4.SessionComponent
import app.promo7.OrderAction
import app.state3.AppVisibilityAndWsConnectionState
import app.state3.ConnectionState
import app.state3.EngagementWsEvent
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ForegroundWsConnectionTracker(
    private val engagementWsClient: SessionComponent,
    private val rulesRepository: OrderAction,
    private val bottomSheetInteractor: LifecycleContract,
    private val appStateInfoWrapper: AppStateInfoWrapper
) : LifecycleOwnerListener, LoggingContext {

    /**
     * Starts as background and disconnected, so the offer cannot fire until both sources have
     * reported.
     */
    val state = MutableStateFlow(
        AppVisibilityAndWsConnectionState(
            Visibility.BACKGROUND,
            ConnectionState.DISCONNECTED
        )
    )
    override val tag: String = "FrgWsConnTrS"

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        // All three collectors are cancelled together when the owner's lifecycle scope ends, and a
        // second call starts another independent set.
        processLifecycleOwner.lifecycleScope.launch {
            launch { engagementWsClient.sessionState.collect(::onWsEvent) }
            launch {
                appStateInfoWrapper.observeAppState()
                    .distinctUntilChanged()
                    .collect { setForegroundState(it) }
            }

            launch {
                // Because of take(1), later reconnects or returns to foreground do not trigger the
                // offer again.
                state.filter {
                    it.connectionState == ConnectionState.CONNECTED &&
                            it.appVisibilityState == Visibility.FOREGROUND
                }.take(1).collect {
                    triggerOfferIfConnected()
                }
            }
        }
    }

    private suspend fun triggerOfferIfConnected() {
        // Reads the repository's current value once, so a null value or an empty Optional skips
        // registration.
        if (rulesRepository.state.first()?.getOrNull() != null) {
            Logger.debug(this, "Offer ForegroundAndWsConnected trigger.")
            bottomSheetInteractor.register(ChatEvent.Offer)
        }
    }

    private fun setForegroundState(
        appVisibilityState: Visibility
    ) = state.update {
        // update applies the copy atomically, so concurrent writes from the two collectors do not
        // overwrite each other's field.
        it.copy(appVisibilityState = appVisibilityState)
    }

    /**
     * Session events other than these two leave the state unchanged.
     */
    private fun onWsEvent(event: EngagementWsEvent) = when (event) {
        is EngagementWsEvent.WsConnected -> {
            Logger.debug(this, "onWsEvent: WsConnected.")
            state.update { it.copy(connectionState = ConnectionState.CONNECTED) }
        }

        is EngagementWsEvent.WsConnectionClosed -> {
            Logger.debug(this, "onWsEvent: WsConnectionClosed.")
            state.update { it.copy(connectionState = ConnectionState.DISCONNECTED) }
        }

        else -> Unit
    }
}
