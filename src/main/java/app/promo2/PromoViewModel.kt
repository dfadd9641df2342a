/*
 * Holds the promo sheet's state and handles taps on promo codes. loadPromoData must be called once
 * before getState, because it builds the state from the data provider's current data. When that
 * data is null, it also sends an Idle event so the host closes the sheet, but it still maps a
 * state from the null inputs.
 */
package app.promo2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.AnalyticsManager
import app.analytics.events.trackPromoCodeCopied
import app.core.args.ToastPresenter
import app.data.holder.DataProvider
import app.offline.OfflineSyncSession
import app.promotion.PromotionInfoMapper
import app.push4.AppNotification
import app.resources.ResourceIds
import app.ui.StringResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import seldeto.PromoState

class PromoViewModel(
    private val seldeToMapper: PromotionInfoMapper,
    private val promoDataStore: DataProvider,
    private val clipboardManager: ToastPresenter,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
) : ViewModel(), FragmentPlugin {

    /**
     * With no replay or buffer, emit waits until active collectors take an event, and the event is
     * lost if nothing is collecting.
     */
    private val eventChannel = MutableSharedFlow<FragmentBuilder>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Reading this before loadPromoData throws UninitializedPropertyAccessException.
     */
    private lateinit var _state: MutableStateFlow<PromoState>

    fun getState() = _state.asStateFlow()

    fun loadPromoData() {
        val promoData = promoDataStore.data
        if (promoData == null) {
            // emit suspends, so it runs in a coroutine. The state below is still set, so the
            // screen can render before the sheet closes.
            viewModelScope.launch {
                eventChannel.emit(FragmentBuilder.Idle)
            }
        }
        _state = MutableStateFlow(
            seldeToMapper.mapPromotions(
                deliveryCost = promoData?.estimatedDeliveryFee,
                promotions = promoData?.merchantPromotions,
                hasSubscription = promoData?.hasActiveSubscriptions == true,
            )
        )
    }

    /**
     * One tap copies the code to the clipboard, queues a colored confirmation and logs an analytics
     * event, in that order.
     */
    override fun onPromoClick(promoCode: String) {
        clipboardManager.copyToClipboard(promoCode)
        notificationManager.enqueue(
            AppNotification.ColoredNotification(
                text = resourceManager.getString(ResourceIds.promoCodeCopied),
                textRes = ResourceIds.promoCodeCopied,
            )
        )
        AnalyticsManager.trackPromoCodeCopied(promoCode)
    }
}
