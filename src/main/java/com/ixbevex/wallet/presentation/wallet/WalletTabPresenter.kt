package com.ixbevex.wallet.presentation.wallet

import app.analytics.events.EntryPoint
import app.analytics.events.WalletAnalytics
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.settings.SettingsComponent
import com.ixbevex.coreui.ui.ErrorHandler
import app.api2.Loader
import analytics5.AnalyticsManager
import app.balance.BalanceView
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.nav.FaqSource
import logging.Logger
import errorpage.ErrorMapper
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import navigation.Screens

@InjectViewState
class WalletTabPresenter(
    private val tracker: EntryPoint?,
    private val walletInteractor: Loader,
    private val errorHandler: ErrorHandler,
    private val featureTogglesManager: SettingsComponent,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<BalanceView>() {

    var loadJob: Job? = null
        private set

    private var walletInfo: WalletInfo? = null
    private val transactions = mutableListOf<WalletTransaction>()

    override fun attachView(view: BalanceView) {
        super.attachView(view)
        loadWallet(LoadMode.ATTACH)
    }

    /**
     * Only ATTACH restarts a load that is still running; REFRESH and RETRY return early while
     * loadJob exists and has not been cancelled.
     */
    private fun loadWallet(mode: LoadMode) {
        // Only attaching restarts a load that is still running.
        if (mode != LoadMode.ATTACH && loadJob?.isCancelled == false) return

        // Only REFRESH shows the refreshing indicator; ATTACH and RETRY show the content state
        // before loading.
        val forceRefresh = mode == LoadMode.REFRESH

        loadJob?.cancel()
        // Any previous load is cancelled just above, so a single load runs at a time and its
        // results cannot overwrite newer ones.
        loadJob = presenterScope.launch {
            try {
                if (forceRefresh) {
                    viewState.showRefreshing(true)
                } else {
                    viewState.showContent()
                }

                // The wallet state, the transactions and the feature flags are awaited in
                // sequence, and a failure in any step skips showWallet.
                val wallet = walletInteractor.observeState().await()
                val txns = walletInteractor.loadSuspend()
                val flags = featureTogglesManager.featureFlags.firstOrError().await()

                if (forceRefresh) {
                    viewState.showRefreshing(false)
                }

                // Opening the wallet is logged for ATTACH and RETRY but never for REFRESH, and
                // only when an entry point was supplied.
                if (mode != LoadMode.REFRESH && tracker != null) {
                    WalletAnalytics.logWalletOpened(
                        AnalyticsManager,
                        tracker,
                        wallet.hasAvailableSubscriptions,
                        txns.isNotEmpty(),
                    )
                }

                showWallet(wallet, txns, flags)
            } catch (error: Throwable) {
                // The refreshing indicator is hidden on failure as well, so it never stays on
                // after an error.
                if (forceRefresh) viewState.showRefreshing(false)
                // Errors during ATTACH are passed with forceRefresh true, so they always show a
                // full error page even if wallet data is already present.
                handleError(error, forceRefresh = mode == LoadMode.ATTACH)
            } finally {
                // The finished job is marked cancelled, so later REFRESH and RETRY calls are no
                // longer blocked by the early-return check.
                loadJob?.cancel()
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

        // Subscriptions appear only when the wallet has them and the feature flag also enables
        // them.
        val hasSubs = wallet.hasAvailableSubscriptions && flags.isSubscriptionsActive
        viewState.showBalance(
            balance = wallet.balance,
            hasSubscriptions = hasSubs,
            transactions = txns,
        )
    }

    private fun handleError(error: Throwable, forceRefresh: Boolean) {
        Logger.e(error)
        // Once wallet data has been shown, later non-attach errors go to the error handler and
        // keep the current screen; otherwise an error page replaces it.
        if (walletInfo != null && forceRefresh.not()) {
            errorHandler.handle(error)
        } else {
            val page = ErrorMapper.toPage(error)
            viewState.showPage(page)
        }
    }

    fun refresh() = loadWallet(LoadMode.REFRESH)

    fun retry() = loadWallet(LoadMode.RETRY)

    fun openAddFunds() = coordinator.execute(Screens.WalletTabEvent.Idle())

    fun openWalletSection() {
        WalletAnalytics.logMainFaqTapped(AnalyticsManager)
        coordinator.execute(Screens.WalletTabEvent.Loaded(FaqSource.Wallet))
    }

    fun openTransfer() {
        WalletAnalytics.logSubscriptionsTapped(AnalyticsManager)
        coordinator.execute(Screens.WalletTabEvent.Loading())
    }

    fun openWithdraw() {
        WalletAnalytics.logTopUpTapped(AnalyticsManager)
        coordinator.execute(Screens.WalletTabEvent.Refreshing())
    }

    fun openRequest() {
        WalletAnalytics.logViewAllTapped(AnalyticsManager)
        coordinator.execute(Screens.WalletTabEvent.Failed())
    }

    fun openTransaction(id: String) {
        // Taps on ids that are not in the last loaded list are ignored.
        val transaction = transactions.find { it.transactionId == id } ?: return
        coordinator.execute(Screens.WalletTabEvent.TransactionDetail(transaction))
    }

    enum class LoadMode {
        REFRESH, RETRY, ATTACH
    }
}
