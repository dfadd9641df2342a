/*
 * Holds the banner screen's state in one StateFlow and announces through a shared flow each time
 * content or an error is shown. Setters replace parts of the state with atomic update calls.
 * setContentState and showError also launch a ScreenOpened emission on a scope built from the
 * provider's settingsService. Callers of awaitScreenOpened receive the first such event emitted
 * after they start waiting, because the shared flow keeps no replay.
 */
package merchant.banner

import app.banner2.TorvaTixRouter
import app.callbacks4.ServiceProvider
import app.charts.model.PagingState
import app.toolbar.ToolbarState
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.error.ErrorViewState

class TorvaTixViewModel(
    val args: TorvaTixRouter.BannerArgs,
    coroutineDispatcherProvider: ServiceProvider,
) {

    private val scope = CoroutineScope(coroutineDispatcherProvider.settingsService)
    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val openedEvents = MutableSharedFlow<TorvaTixEvent>()
    /**
     * Starts in Loading with an empty toolbar title; cart and current-orders parts take their
     * constructor defaults.
     */
    private val state = MutableStateFlow(
        TorvaTixViewState(
            contentState = TorvaTixContentState.Loading,
            toolbarState = ToolbarState(title = ""),
        ),
    )
    val uiState = state.asStateFlow()

    /**
     * The event is sent from a launched coroutine, so the caller returns before collectors see it;
     * an empty title stands for a screen without a usable name.
     */
    private fun emitScreenOpened(title: String = "") {
        scope.launch {
            openedEvents.emit(
                TorvaTixEvent.ScreenOpened(
                    merchantId = args.merchantId,
                    blockId = args.blockId,
                    title = title,
                ),
            )
        }
    }

    // Passes on only the ScreenOpened events of the source flow.
    private class FilteredScreenOpenedFlow(
        private val source: Flow<TorvaTixEvent>,
    ) : Flow<TorvaTixEvent.ScreenOpened> {
        override suspend fun collect(
            collector: FlowCollector<TorvaTixEvent.ScreenOpened>,
        ) {
            source.collect(
                ScreenOpenedFilter(collector),
            )
        }

        private class ScreenOpenedFilter(
            private val collector: FlowCollector<TorvaTixEvent.ScreenOpened>,
        ) : FlowCollector<TorvaTixEvent> {
            override suspend fun emit(
                value: TorvaTixEvent,
            ) {
                // Other event types are dropped, and the smart cast lets the value pass downstream
                // as ScreenOpened.
                if (value is TorvaTixEvent.ScreenOpened) {
                    collector.emit(value)
                }
            }
        }
    }

    /**
     * Suspends until the next ScreenOpened arrives after subscription, and firstOrNull stops
     * collecting once that first match is taken.
     */
    suspend fun awaitScreenOpened(): TorvaTixEvent.ScreenOpened {
        return FilteredScreenOpenedFlow(openedEvents).firstOrNull()
            ?: TorvaTixEvent.ScreenOpened(
                merchantId = args.merchantId,
                blockId = args.blockId,
                title = "",
            )
    }

    fun setCartState(cartState: CartButtonState) {
        state.update {
            it.copy(cartState = cartState)
        }
    }

    /**
     * Unlike setContentState and showError, switching to loading sends no ScreenOpened event.
     */
    fun showLoading() {
        state.update {
            it.copy(contentState = TorvaTixContentState.Loading)
        }
    }

    /**
     * Passing null sets the current-orders part back to its default value.
     */
    fun setCurrentOrdersState(currentOrdersState: CurrentOrdersButtonViewState?) {
        state.update {
            it.copy(currentOrdersState = currentOrdersState)
        }
    }

    fun setContentState(contentState: TorvaTixContentState) {
        state.update {
            // A Data with screenName "Deals" gives title "Deals"; a null or empty name, or a
            // Loading or Error state, gives null.
            val title = (contentState as? TorvaTixContentState.Data)
                ?.screenName
                ?.takeIf(String::isNotEmpty)

            if (title != null) {
                emitScreenOpened(title = title)
            } else {
                emitScreenOpened()
            }

            // The bound copy reference passes the title as copy's first argument, so a non-null
            // title replaces only the toolbar title and a null title keeps the previous toolbar.
            it.copy(
                contentState = contentState,
                toolbarState = title
                    ?.let(it.toolbarState::copy)
                    ?: it.toolbarState,
            )
        }
    }

    fun updatePagingState(pagingState: PagingState) {
        state.update {
            val currentContentState = it.contentState
            // Paging updates that arrive while Loading or Error is shown are ignored, and the
            // state is returned unchanged.
            if (currentContentState !is TorvaTixContentState.Data) {
                return@update it
            }

            // Only the paging part of the nested dalneVo state changes; screen name and toolbar
            // actions stay as they were.
            it.copy(
                contentState = currentContentState.copy(
                    dalneVoState = currentContentState
                        .dalneVoState
                        .copy(
                            pagingState = pagingState,
                        ),
                ),
            )
        }
    }

    fun showError(errorState: ErrorViewState) {
        // Errors carry no screen name, so the event goes out with an empty title, launched before
        // the error state is set.
        emitScreenOpened()

        state.update {
            it.copy(contentState = TorvaTixContentState.Error(errorState = errorState))
        }
    }
}
