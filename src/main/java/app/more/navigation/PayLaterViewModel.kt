/*
 * Loads mobile settings once when created, converts them together with the screen args into a
 * PayLaterState, and publishes the result through state. Banner taps are sent to analytics with
 * the provider name. Each tap is then forwarded to the coordinator as the matching payment-method
 * selection action.
 */
package app.more.navigation

import analytics5.AnalyticsManager
import app.analytics.events.PayLaterEvents
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.presenter2.PayLaterInfoBottomSheetFeature
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import schedule.Synchronizer

class PayLaterViewModel(
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val revampMobileSettingsInteractor: Synchronizer,
    private val payLaterInfoConverter: MoreRouter,
    private val args: PayLaterInfoBottomSheetFeature.Args,
) : ViewModel() {

    /**
     * Starts as Idle and is set once, when the settings load finishes.
     */
    val state: MutableStateFlow<PayLaterState> = MutableStateFlow(PayLaterState.Idle)

    init { loadSettings() }

    private fun loadSettings() {
        viewModelScope.launch {
            // A failed sync still produces Data, built without settings, so the sheet shows
            // content but no support links.
            kotlin.runCatching { revampMobileSettingsInteractor.sync() }
                .onSuccess { settings ->
                    state.value = payLaterInfoConverter.convert(args, settings)
                }.onFailure {
                    state.value = payLaterInfoConverter.convert(args, null)
                }
        }
    }

    fun onBannerClicked(model: PayLaterBanner) {
        // Logs all banner types offered on this screen together with the tapped provider's name.
        PayLaterEvents.trackLearnMoreSelectTapped(AnalyticsManager, args.payLaterBannerTypes, model.providerName())
        // Tamara banners select the Tamara method, and Tabby banners select the Tabby method.
        coordinator.execute(
            when (model) {
                is PayLaterBanner.Tamara -> PayLaterInfoBottomSheetFeature.Action.SelectTamaraPaymentMethod
                is PayLaterBanner.Tabby -> PayLaterInfoBottomSheetFeature.Action.SelectTabbyPaymentMethod
            },
        )
    }
}
