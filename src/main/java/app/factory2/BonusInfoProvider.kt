/*
 * Turns submitted totals into per-merchant bonus lookups. Each merchant gets a state that is
 * created on first use. Its total goes into a MutableStateFlow, which is filtered, debounced by 50
 * ms and passed to fetchBonusInfo. The result is shared eagerly in backgroundScope.
 * submitTotalCost checks a feature flag, subscribes to the shared results, pushes the total, then
 * returns the next result; failed lookups arrive as null.
 */
package app.factory2

import app.callbacks4.ServiceProvider
import app.factory.triple.LoyaltyRewardRepository
import app.interactor.LoyaltyInteractor
import com.ixbevex.stompclient.utils.Logger
import app.settings.SettingsComponent
import com.ixbevex.coreentity.entity.loyalty.BonusInfoResponse
import io.reactivex.Completable
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxCompletable

class BonusInfoProvider(
    private val loyaltyRewardRepository: LoyaltyRewardRepository,
    private val featureTogglesManager: SettingsComponent,
    private val unconfinedDispatcher: CoroutineDispatcher,
    private val backgroundScope: CoroutineScope
): LoyaltyInteractor {
    /**
     * Wires Dispatchers.Unconfined and a background scope built on the dispatcher from
     * getUserService.
     */
    constructor(
        loyaltyRewardRepository: LoyaltyRewardRepository,
        featureTogglesManager: SettingsComponent,
        coroutineDispatcherProvider: ServiceProvider,
    ) : this(
        loyaltyRewardRepository = loyaltyRewardRepository,
        featureTogglesManager = featureTogglesManager,
        unconfinedDispatcher = Dispatchers.Unconfined,
        backgroundScope = CoroutineScope(coroutineDispatcherProvider.getUserService())
    )

    /**
     * Entries are never removed here, so each merchant's shared collector runs for the lifetime of
     * backgroundScope.
     */
    private val merchantStates = ConcurrentHashMap<String, MerchantBonusState>()

    override suspend fun refreshBonusInfo() {
        loyaltyRewardRepository.fetchLevelsWithDescriptions()
    }

    override fun observeBonusInfo(merchantId: String): Completable {
        return rxCompletable {
            loyaltyRewardRepository.exchangePoints(merchantId)
        }
    }

    override suspend fun submitTotalCost(
        merchantId: String,
        totalCost: BigDecimal
    ): BonusInfoResponse? {
        // With the flag off, no lookup is made and callers get null.
        if (!isBonusFeatureEnabled()) {
            return null
        }

        val merchantState = getMerchantState(merchantId)
        // Start listening before emitting so the response for this total is not missed
        val responseDeferred = CoroutineScope(unconfinedDispatcher).async {
            merchantState.bonusInfoFlow.first()
        }
        // TotalCost has no equals, so submitting the same amount twice still counts as a new
        // value. Totals submitted within 50 ms collapse to the last one, so an earlier caller may
        // receive the response for a later total.
        merchantState.bonusInfoState.emit(TotalCost(totalCost))

        return responseDeferred.await()
    }

    private fun getMerchantState(merchantId: String): MerchantBonusState {
        // The unlocked read serves existing ids. The synchronized getOrPut stops two racing
        // threads from creating two states, and so two collectors, for one id.
        return merchantStates[merchantId] ?: synchronized(this) {
            merchantStates.getOrPut(merchantId) { MerchantBonusState(merchantId) }
        }
    }

    private suspend fun isBonusFeatureEnabled(): Boolean {
        val featureToggles = featureTogglesManager.featureFlags().awaitFirst()
        // A null flags object counts as disabled.
        return featureToggles?.isSubscriptionsActive ?: false
    }

    private inner class MerchantBonusState(private val merchantId: String) {
        val bonusInfoFlow: SharedFlow<BonusInfoResponse?>
        val bonusInfoState: MutableStateFlow<TotalCost?> = MutableStateFlow(null)

        init {
            // filterNotNull skips the initial null, and debounce emits only after 50 ms with no
            // newer total.
            val debouncedFlow = bonusInfoState.filterNotNull().debounce(50)
            bonusInfoFlow = BonusInfoFlowCollector(debouncedFlow)
                .shareIn(backgroundScope, SharingStarted.Eagerly)
        }

        private inner class BonusInfoFlowCollector(
            private val upstream: Flow<TotalCost>
        ) : Flow<BonusInfoResponse?> {
            override suspend fun collect(collector: FlowCollector<BonusInfoResponse?>) {
                upstream.collect(BonusInfoEmitter(collector))
            }

            private inner class BonusInfoEmitter(
                private val downstream: FlowCollector<BonusInfoResponse?>
            ) : FlowCollector<TotalCost> {
                override suspend fun emit(value: TotalCost) {
                    val bonusInfo = try {
                        loyaltyRewardRepository.fetchBonusInfo(merchantId, value.totalCost)
                    } catch (e: Exception) {
                        Logger.e(e, "Hide getBonusInfo exception")
                        null
                    }
                    downstream.emit(bonusInfo)
                }
            }
        }
    }

    private class TotalCost(val totalCost: BigDecimal)
}
