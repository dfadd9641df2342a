/*
 * Models what the merchant details screen can show: loading, an error with the merchant name, or a
 * screen state. Every screen state carries the collapsing toolbar state, together with either full
 * content or nothing more while translation loads.
 */
package merchantdetails

import app.actions2.DalneVoViewState
import app.merchant.screen.MerchantScreenState
import ui.error.ErrorAction
import ui.error.ErrorViewState

sealed interface MerchantDetailsState {

    data object Loading : MerchantDetailsState

    sealed interface ScreenState : MerchantDetailsState {
        val collapsingToolbarState: MerchantScreenState

        data class Content(
            override val collapsingToolbarState: MerchantScreenState,
            val contentState: DalneVoViewState
        ) : ScreenState

        data class ContentWithTranslationLoading(override val collapsingToolbarState: MerchantScreenState) : ScreenState
    }

    data class Error(
        val errorState: ErrorViewState,
        val merchantName: String
    ) : MerchantDetailsState {
        /**
         * Computed once when the Error is built; true only when the error button's action is a
         * RetryAction.
         */
        val retryable: Boolean = errorState.buttonAction is ErrorAction.RetryAction
    }
}
