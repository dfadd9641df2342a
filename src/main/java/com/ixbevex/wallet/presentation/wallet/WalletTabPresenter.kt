/*
 * Loads and shows the wallet tab: on view attach, pull-to-refresh and retry it fetches wallet
 * info, transactions and feature toggles in one coroutine, then shows them or an error. Only one
 * load runs at a time through loadJob. The last loaded wallet and transaction list are kept so
 * later errors and transaction taps can use them. Most taps log an analytics event and then hand
 * an Action to the coordinator.
 */
package com.ixbevex.wallet.presentation.wallet

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.analytics.events.trackOpenedWalletScreenEvent
import com.ixbevex.analytics.events.trackTappedUponFaqButtonEvent
import com.ixbevex.analytics.events.trackTappedUponSubscriptionsEvent
import com.ixbevex.analytics.events.trackTappedUponTopUpOnWalletScreenEvent
import com.ixbevex.analytics.events.trackTappedUponTransactionViewAllEvent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreentity.entity.faq.FaqSource
import logging.Logger
import com.ixbevex.wallet.utils.ErrorViewBinder
import com.ixbevex.wallet.ui.wallet.WalletTabFeature.Action
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@InjectViewState
class WalletTabPresenter(
    private val tracker: WalletSource?,
    private val walletInteractor: WalletInteractor,
    private val errorHandler: ErrorHandler,
    private val featureTogglesManager: FeatureTogglesManager,
    private val coordinator: FeatureCoordinator<Action>,
) : RxMvpPresenter<WalletTabView>() {

    /**
     * Holds the current load. It counts as running while it is not cancelled, because each load
     * cancels its own job when it ends.
     */
    var loadJob: Job? = null
        private set

    /**
     * Set after the first successful load. handleError uses it to tell whether data has already
     * been loaded.
     */
    private var walletInfo: WalletInfo? = null
    /**
     * Copy of the last shown transactions, refilled on each success and searched by
     * onShowTransaction.
     */
    private val transactions = mutableListOf<WalletTransaction>()

    override fun attachView(view: WalletTabView) {
        super.attachView(view)
        loadWallet(LoadMode.ATTACH)
    }

    /**
     * REFRESH shows the refreshing indicator and the other modes show the shimmer. ATTACH and
     * RETRY also track the screen-open event.
     */
    private fun loadWallet(mode: LoadMode) {
        // Only attaching restarts a load that is still running.
        if (mode != LoadMode.ATTACH && loadJob?.isCancelled == false) return

        val forceRefresh = mode == LoadMode.REFRESH

        // This matters only on attach, since the other modes return above while a job is live. The
        // replaced load then ends with CancellationException.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            try {
                if (forceRefresh) {
                    viewState.showRefreshing(true)
                } else {
                    viewState.showShimmer()
                }

                // The three sources are awaited one after another, so any failure skips showWallet
                // and goes to the catch block.
                val wallet = walletInteractor.getWalletInfo().await()
                val txns = walletInteractor.getTransactions().await()
                // Takes only the current toggles value. firstOrError fails if the stream completes
                // without emitting one.
                val flags = featureTogglesManager.featureToggles.firstOrError().await()

                if (forceRefresh) {
                    viewState.showRefreshing(false)
                }

                if (mode != LoadMode.REFRESH && tracker != null) {
                    Analytics.trackOpenedWalletScreenEvent(
                        tracker,
                        wallet.hasAvailableSubscriptions,
                        txns.isNotEmpty(),
                    )
                }

                showWallet(wallet, txns, flags)
            } catch (error: Throwable) {
                // The refreshing indicator is hidden on failure and cancellation as well, so it
                // never stays on after an error.
                if (forceRefresh) viewState.showRefreshing(false)
                // Rethrowing cancellation means a replaced or destroyed load shows no error.
                if (error is CancellationException) throw error
                // Only ATTACH passes true, so a failed attach always shows the error view, even
                // when a wallet was loaded before.
                handleError(error, forceRefresh = mode == LoadMode.ATTACH)
            } finally {
                // Marks this job cancelled once its body ends, so the guard in loadWallet lets the
                // next refresh or retry start. The identity check stops an older load from
                // cancelling a newer one.
                if (loadJob === coroutineContext[Job]) loadJob?.cancel()
            }
        }
    }

    private fun showWallet(
        wallet: WalletInfo,
        txns: List<WalletTransaction>,
        flags: FeatureToggles,
    ) {
        walletInfo = wallet
        transactions.clear()
        transactions.addAll(txns)

        // Subscriptions show only when both are true; for example, available subscriptions with
        // the toggle off gives false.
        val hasSubs = wallet.hasAvailableSubscriptions && flags.isSubscriptionsActive
        viewState.showData(
            balance = wallet.balance,
            showSubscriptions = hasSubs,
            transactions = txns,
        )
    }

    private fun handleError(error: Throwable, forceRefresh: Boolean) {
        Logger.e(error)
        // A failed refresh or retry after a successful load goes to the shared error handler. With
        // no wallet yet, or on attach, the error view is shown.
        if (walletInfo != null && forceRefresh.not()) {
            errorHandler.handle(error)
        } else {
            viewState.showError(ErrorViewBinder.fromException(error))
        }
    }

    fun onRefreshRequested() = loadWallet(LoadMode.REFRESH)

    fun onRetryClicked() = loadWallet(LoadMode.RETRY)

    fun onBackPressed() = coordinator.execute(Action.Exit())

    fun onOpenFAQClicked() {
        Analytics.trackTappedUponFaqButtonEvent()
        coordinator.execute(Action.OpenFAQ(FaqSource.Wallet))
    }

    fun onSubscriptionsClicked() {
        Analytics.trackTappedUponSubscriptionsEvent()
        coordinator.execute(Action.OpenSubscriptions())
    }

    fun onTopUpClicked() {
        Analytics.trackTappedUponTopUpOnWalletScreenEvent()
        coordinator.execute(Action.OpenTopUp())
    }

    fun onTransactionsClicked() {
        Analytics.trackTappedUponTransactionViewAllEvent()
        coordinator.execute(Action.OpenTransactions())
    }

    /**
     * Unknown ids are ignored, for example a tap that arrives before the first load.
     */
    fun onShowTransaction(id: String) {
        val transaction = transactions.find { it.id == id } ?: return
        coordinator.execute(Action.ShowTransactionInfo(transaction))
    }

    enum class LoadMode {
        REFRESH, RETRY, ATTACH
    }
}
