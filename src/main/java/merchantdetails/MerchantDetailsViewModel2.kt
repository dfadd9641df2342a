/*
 * Holds the merchant screen state in one MutableStateFlow and exposes it read-only as stateFlow.
 * Every mutator goes through update, which applies its copy to the latest value atomically, so
 * concurrent calls changing different fields do not overwrite each other. Content starts as
 * LoadingState, becomes SurveyState on setError, returns to LoadingState on clearError, and
 * dismissError turns Content into ContentWithTranslationLoading.
 */
package merchantdetails

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.catalog.model.ImageSize
import app.charts.model.PagingState
import app.deliveryfee.AlsalorViewState
import app.injection7.MerchantNavigation
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState
import ui.error.ErrorViewState

class MerchantDetailsViewModel2(
    private val args: MerchantNavigation.MerchantArgs,
) {
    /**
     * isAlwaysCollapsed is fixed at construction: true only when the header kind in args is SMALL,
     * and no method here changes it.
     */
    private val _state =
        MutableStateFlow(
            MerchantDetailsViewState(
                contentState = MerchantDetailsState.LoadingState,
                isAlwaysCollapsed = args.merchantHeaderKind == ImageSize.SMALL,
            ),
        )
    val stateFlow: StateFlow<MerchantDetailsViewState> = _state.asStateFlow()

    fun updateCartState(cartState: CartButtonState) {
        _state.update { it.copy(cartState = cartState) }
    }

    fun updateCurrentOrders(currentOrdersState: CurrentOrdersButtonViewState?) {
        _state.update { it.copy(currentOrdersState = currentOrdersState) }
    }

    fun updateAlsalor(alsalor: AlsalorViewState?) {
        _state.update { it.copy(alsalorState = alsalor) }
    }

    /**
     * Replaces only the content state; cart, alsalor, orders and collapse settings are kept.
     */
    fun updateScreenState(state: MerchantDetailsState) {
        _state.update { it.copy(contentState = state) }
    }

    fun updatePagingState(newPagingState: PagingState) {
        // Only a ScreenState.Content value gets the new paging state, set on its nested content;
        // any other content state leaves the whole state unchanged.
        _state.update { state ->
            val contentState = state.contentState as? MerchantDetailsState.ScreenState.Content
                ?: return@update state
            state.copy(
                contentState = contentState.copy(
                    contentState = contentState.contentState.copy(
                        pagingState = newPagingState,
                    ),
                ),
            )
        }
    }

    /**
     * Shows the error as a SurveyState that also carries the merchant name from args; other fields
     * are kept.
     */
    fun setError(error: ErrorViewState) {
        _state.update {
            it.copy(
                contentState = MerchantDetailsState.SurveyState(error, args.merchantName),
            )
        }
    }

    fun clearError() {
        _state.update { it.copy(contentState = MerchantDetailsState.LoadingState) }
    }

    fun dismissError() {
        // This does nothing unless content is ScreenState.Content; otherwise only its
        // collapsingToolbarState carries over into ContentWithTranslationLoading.
        _state.update { state ->
            val contentState = state.contentState as? MerchantDetailsState.ScreenState.Content
                ?: return@update state
            state.copy(
                contentState = MerchantDetailsState.ScreenState.ContentWithTranslationLoading(
                    collapsingToolbarState = contentState.collapsingToolbarState,
                ),
            )
        }
    }
}
