package com.ixbevex.wallet.presentation.topup

import com.ixbevex.analytics.Analytics
import app.analytics.events.WalletAnalytics
import app.analytics.events.WalletTopUpSource
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreentity.entity.wallet.WalletTopUps
import com.ixbevex.coreui.presentation.RxMvpPresenter
import errors.ErrorMapper
import app.nav.FaqSource
import app.api2.Loader
import app.api2.Mutator
import timber.log.Timber
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.topup.TopUpFeature
import com.ixbevex.wallet.presentation.topup.TopUpView

@InjectViewState
class TopUpPresenter(
    private val selectedItemId: String?,
    private val source: WalletTopUpSource?,
    private val walletInteractor: Loader,
    private val walletTopUpInteractor: Mutator,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<TopUpView>() {

    /**
     * Item id chosen by the user; null means nothing is selected, which the view gets as
     * hasSelection.
     */
    private var selection: String? = null
    /**
     * Catalog from the last load, used to look items up by id for analytics and confirm.
     */
    private var topUps = emptyList<WalletTopUp>()
    /**
     * Last list shown; selectItem rebuilds from it rather than from topUps.
     */
    private var items = emptyList<TopUpListItem>()

    private fun showError(e: Throwable) {
        Timber.e(e)
        viewState.showError(ErrorMapper.map(e))
    }

    private fun loadData() {
        // Both requests must succeed; an error in either goes to showError, and the result arrives
        // only once both emit.
        Single.zip(
            walletInteractor.observeState(),
            walletTopUpInteractor.remove(selectedItemId),
            PairCombiner
        )
            .doOnSubscribe { viewState.showLoading() }
            .subscribe({ (walletInfo, topUps) ->
                if (topUps.availableWalletTopUps.isEmpty()) {
                    // Returning early leaves topUps and items from any previous load in place.
                    viewState.showEmptyState()
                    return@subscribe
                }
                this.topUps = topUps.availableWalletTopUps
                showItems(
                    buildList {
                        this.add(TopUpListItem.BalanceCard(walletInfo.balance))
                        topUps.infoSection?.let { infoSection ->
                            this.add(TopUpListItem.WarningInfo(infoSection))
                        }
                        // Selection survives a reload, so a retry keeps the chosen item
                        // highlighted.
                        this@TopUpPresenter.topUps.forEach { topUp ->
                            // selection is restored from the state
                            this.add(
                                TopUpListItem.TopUp(
                                    id = topUp.id,
                                    isSelected = selection == topUp.id,
                                    data = TopUpListItem.TopUp.Data(
                                        coinsAmount = topUp.coinsAmount,
                                        actualCost = topUp.effectiveDiscountedCost,
                                        costWithoutDiscount = topUp.originalCostIfDiscounted,
                                        marketingMessage = topUp.marketingMessage
                                    )
                                )
                            )
                        }
                    }
                )
            }, {
                showError(it)
            })
            .also(::addDisposable)
    }

    private fun selectItem(id: String) {
        selection = id
        // Only the items whose flag changes are copied; the others keep their identity, so the
        // view can diff cheaply.
        items
            .map { item ->
                if (item !is TopUpListItem.TopUp) return@map item
                val selected = item.id == id
                if (item.isSelected == selected) return@map item
                item.copy(isSelected = selected)
            }
            .let(::showItems)
    }

    private fun showItems(list: List<TopUpListItem>) {
        items = list
        viewState.setItems(
            items = list,
            hasSelection = selection != null
        )
    }

    fun onItemSelected(selected: Boolean, itemId: String) {
        // Deselect events are ignored, so once made, a selection can only move to another item,
        // never be cleared.
        if (!selected) return
        // Analytics are logged only for ids in the current catalog, while selection is set
        // regardless.
        val currentItem = topUps.find { it.id == itemId }
        currentItem?.let {
            WalletAnalytics.logSelectedBundle(Analytics, it)
        }
        selectItem(itemId)
    }

    fun onBalanceClicked() {
        coordinator.execute(TopUpFeature.TopUpRoute.DefaultRoute())
    }

    fun onHelpClicked() {
        WalletAnalytics.logMainFaqTapped(Analytics)
        coordinator.execute(TopUpFeature.TopUpRoute.SourceRoute(FaqSource.Wallet))
    }

    fun onBackClicked() {
        coordinator.execute(TopUpFeature.TopUpRoute.EmptyRoute())
    }

    fun onRetryClicked() {
        loadData()
    }

    fun onConfirmClicked() {
        // Throws if selection is null or not in the catalog; this relies on the view enabling
        // confirm only when hasSelection is true.
        val item = topUps.find { it.id == selection }
            ?: throw IllegalStateException("Illegal state: no item is selected on button click.")
        WalletAnalytics.logTopUpBundleTapped(Analytics, item)
        coordinator.execute(TopUpFeature.TopUpRoute.TopUpIdRoute(item.id))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        source?.let {
            WalletAnalytics.logTopUpCatalogOpened(Analytics, it)
        }
        loadData()
    }

    /**
     * Adapts the zip result into a Pair so the subscribe lambda can destructure it.
     */
    private object PairCombiner : BiFunction<WalletInfo, WalletTopUps, Pair<WalletInfo, WalletTopUps>> {
        override fun apply(t1: WalletInfo, t2: WalletTopUps) = Pair(t1, t2)
    }
}
