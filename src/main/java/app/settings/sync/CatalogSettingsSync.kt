/*
 * Decides which CashState items cannot proceed under the current mobile settings and reports each
 * one through a callback. fetchAndProcess takes the first settings value from morningSlot, then
 * checks items in a fixed order. Each blocked item may get a second check against a Boolean stream
 * from cashStorage, and a report is followed by a refresh or an awaited completion. runIfEnabled
 * repeats the checkout check only when settings were updated.
 */
package app.settings.sync

import app.cash.CashState
import app.cash.StoreSection
import cashcheck.Analytics
import feed.FeedProvider
import com.ixbevex.coreentity.entity.settings.MobileSettings
import app.payment.state2.PaymentStateView
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import schedule.TimeSlotProvider
import timber.log.Timber

class CatalogSettingsSync(
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val cashStorage: FeedProvider,
    private val highDemandStorage: PaymentStateView,
) : Analytics {

    /**
     * Every failure, including the settings fetch, is logged and swallowed, so callers never see
     * an exception from here other than cancellation, which is rethrown.
     */
    override suspend fun fetchAndProcess(items: Array<CashState>, onUnCashableItemFound: (CashState) -> Unit) {
        try {
            val settings = mobileSettingsInteractor.morningSlot
                .toFlowable()
                .awaitFirst()
            // Spreading the array into the vararg copies it, so the sort in processItems does not
            // reorder the caller's array.
            processItems(settings, onUnCashableItemFound, *items)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // logged like other failures.
            throw e
        } catch (ignore: Throwable) {
            Timber.e(ignore)
        }
    }

    override suspend fun runIfEnabled(mobileSettingsUpdated: Boolean, synced: () -> Unit) {
        if (!mobileSettingsUpdated) return

        // When the first value from cashStorage.fourth is false, synced runs first, then
        // cashStorage.second is awaited under NonCancellable so it finishes even if the caller is
        // cancelled.
        if (!loadSettings(cashStorage.fourth)) {
            synced()
            withContext(NonCancellable) {
                cashStorage.second.await()
            }
        }
    }

    /**
     * Only the first emitted Boolean is used; awaitFirst throws if the stream completes without
     * emitting.
     */
    private suspend fun loadSettings(fetch: Observable<Boolean>): Boolean {
        val settings = fetch
            .toFlowable(BackpressureStrategy.LATEST)
            .awaitFirst()

        return settings
    }

    private suspend fun processItems(
        settings: MobileSettings,
        onUnCashableItemFound: (CashState) -> Unit,
        vararg items: CashState,
    ) {
        // Idle items are handled before cash-forbidden ones.
        items.sortWith(compareBy<CashState>({ it is CashState.PrireTra }, { it is CashState.Idle }))
        // Keys compare false before true, so items neither Idle nor PrireTra come first, then
        // Idle, then PrireTra, e.g. [PrireTra, Idle, X] becomes [X, Idle, PrireTra].
        items.forEach { item ->
            when {
                item is CashState.Idle -> {
                    // Reported only when order creation is off and highDemandStorage is not ready,
                    // and refresh is called after the callback.
                    if (!settings.isOrderCreationAvailable && !highDemandStorage.isReady()) {
                        onUnCashableItemFound.invoke(item)
                        highDemandStorage.refresh()
                    }
                }

                item is CashState.PrireTra -> when (item.source) {
                    StoreSection.CATALOG -> {
                        // Because of short-circuiting, cashStorage.third is only queried when
                        // settings say cash is unavailable.
                        if (!settings.isCashAvailable && !loadSettings(cashStorage.third)) {
                            onUnCashableItemFound.invoke(item)
                            cashStorage.first.await()
                        }
                    }

                    StoreSection.CHECKOUT -> {
                        // Checkout uses the same fourth and second pair as runIfEnabled.
                        if (!settings.isCashAvailable && !loadSettings(cashStorage.fourth)) {
                            onUnCashableItemFound.invoke(item)
                            cashStorage.second.await()
                        }
                    }

                    else -> Unit
                }

                else -> Unit
            }
        }
    }

}
