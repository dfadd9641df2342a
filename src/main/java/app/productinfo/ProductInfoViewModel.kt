/*
 * Feeds a view from ProductInfoDialogCache: loadProductInfo copies cached nutrients and allergens
 * into stateFlow, or emits CloseEvent when both are missing, then reports the product id to
 * analytics.
 */
package app.productinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbevex.core.model.data.locale.LocaleManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductInfoViewModel(
    private val productInfoDialogCache: ProductInfoDialogCache,
    private val productInfoAnalytics: ProductInfoAnalytics,
    localeManager: LocaleManager
) : ViewModel() {

    /**
     * There is no replay, so a CloseEvent reaches only collectors active when it is emitted.
     */
    private val _eventFlow = MutableSharedFlow<ViewEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val mutableState = MutableStateFlow(
        ProductInfoState(
            nutrients = null,
            allergens = null,
            isArabian = localeManager.defaultLocale == LocaleManager.CONSTANTS.arabicLocale(),
        ),
    )
    val stateFlow: StateFlow<ProductInfoState> = mutableState.asStateFlow()

    fun loadProductInfo() {
        val allergens = productInfoDialogCache.data?.allergens
        val nutrients = productInfoDialogCache.data?.nutrients

        if (allergens == null && nutrients == null) {
            // Nothing to show, so the view is asked to close.
            viewModelScope.launch {
                _eventFlow.emit(ViewEvent.CloseEvent.INSTANCE)
            }
        } else {
            // copy keeps isArabian, and if only one list is null, that null is stored as is.
            mutableState.update { newState ->
                newState.copy(
                    nutrients = nutrients,
                    allergens = allergens,
                )
            }
        }

        // This runs after either branch, so a close still reports the cached product id.
        productInfoDialogCache.data?.productId?.let {
            productInfoAnalytics.onResult(it)
        }
    }
}
