/*
 * Drives a top-up bundle catalog. Wallet info and the top-ups for an optional category are fetched
 * together, then shown as a balance card followed by one row per bundle, or as a no-top-ups state,
 * or as an error. Three fields carry shared state: the selected id, the last loaded bundles used
 * for analytics and checkout, and the rows last shown, which selection rebuilds. Picking a row
 * updates the selection and enables the top-up button, which opens checkout for that bundle. All
 * navigation goes through coordinator.
 */
package com.ixbevex.wallet.presentation.topup

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.analytics.events.trackOpenedTopUpBundleCatalogScreenEvent
import com.ixbevex.analytics.events.trackTappedUponTopUpButtonOnBundlesCatalogScreenEvent
import com.ixbevex.analytics.events.trackTopUpSelectedBundleEvent
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.wallet.utils.ErrorViewBinder
import timber.log.Timber
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import com.ixbevex.wallet.ui.topup.TopUpFeature
import com.ixbevex.wallet.presentation.topup.TopUpView

@InjectViewState
class TopUpPresenter(
    private val categoryId: String?,
    private val source: TopUpSource?,
    private val walletInteractor: WalletInteractor,
    private val walletTopUpInteractor: WalletTopUpInteractor,
    private val coordinator: FeatureCoordinator<TopUpFeature.Action>
) : RxMvpPresenter<TopUpView>() {

    /**
     * Set only by selectItem; it survives reloads, so a retry marks the matching row again, and it
     * enables the top-up button once non-null.
     */
    private var selection: String? = null
    /**
     * Holds the bundles from the last successful non-empty load; an empty result leaves the
     * previous list in place.
     */
    private var topUps = emptyList<WalletTopUp>()
    /**
     * The rows currently shown; selectItem maps over this list, so it must always mirror what the
     * view last received.
     */
    private var items = emptyList<TopUpItem>()

    private fun showError(e: Throwable) {
        Timber.e(e)
        viewState.showError(ErrorViewBinder.fromException(e))
    }

    private fun loadData() {
        // zip waits for both requests and fails if either fails, so a wallet-info error hides the
        // bundles as well; the shimmer shows on every load, retries included.
        Single.zip(
            walletInteractor.getWalletInfo(),
            walletTopUpInteractor.getTopUps(categoryId),
            PairCombiner
        )
            .doOnSubscribe { viewState.showShimmer() }
            .subscribe({ (walletInfo, topUps) ->
                if (topUps.isEmpty()) {
                    // With no bundles the load stops here, leaving topUps, items and the selection
                    // as they were.
                    viewState.showNoTopUps()
                    return@subscribe
                }
                this.topUps = topUps
                showItems(
                    buildList {
                        this.add(TopUpItem.BalanceCard(walletInfo.balance))
                        // this@TopUpPresenter is needed because inside buildList `this` is the
                        // list builder. Rows keep the source order after the balance card, with
                        // actualCost from effectiveDiscountedCost and costWithoutDiscount from
                        // originalCostIfDiscounted.
                        this@TopUpPresenter.topUps.forEach { topUp ->
                            // selection is restored from the state
                            this.add(
                                TopUpItem.TopUp(
                                    id = topUp.id,
                                    isSelected = selection == topUp.id,
                                    data = TopUpItem.TopUp.Data(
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

    /**
     * Copies only TopUp rows whose flag changes; all other rows keep their identity. Example: with
     * A selected, choosing B copies A as unselected and B as selected, while the balance card is
     * reused.
     */
    private fun selectItem(id: String) {
        selection = id
        items
            .map { item ->
                if (item !is TopUpItem.TopUp) return@map item
                val selected = item.id == id
                if (item.isSelected == selected) return@map item
                item.copy(isSelected = selected)
            }
            .let(::showItems)
    }

    /**
     * items is stored before rendering so the next selectItem works from what is on screen; the
     * button is enabled whenever selection is non-null.
     */
    private fun showItems(list: List<TopUpItem>) {
        items = list
        viewState.showItems(
            items = list,
            isTopUpButtonEnabled = selection != null
        )
    }

    fun onItemCheckedStateChanged(selected: Boolean, itemId: String) {
        // Only checks act; unchecking a row leaves selection as it is, so once set it never
        // returns to null.
        if (!selected) return
        // The analytics event is sent only if the id is among the loaded bundles, but the
        // selection is updated either way.
        val currentItem = topUps.find { it.id == itemId }
        currentItem?.let {
            Analytics.trackTopUpSelectedBundleEvent(it)
        }
        selectItem(itemId)
    }

    fun onBrowseOurSpecialsClicked() {
        coordinator.execute(TopUpFeature.Action.OpenMainScreen())
    }

    fun onBackClicked() {
        coordinator.execute(TopUpFeature.Action.Exit())
    }

    fun onRetryClicked() {
        loadData()
    }

    fun onTopUpButtonClicked() {
        // Expects the button to be clickable only with a selection; throws IllegalStateException
        // when selection matches no loaded bundle.
        val item = topUps.find { it.id == selection }
            ?: throw IllegalStateException("Illegal state: no item is selected on button click.")
        Analytics.trackTappedUponTopUpButtonOnBundlesCatalogScreenEvent(item)
        coordinator.execute(TopUpFeature.Action.OpenCheckout(item.id))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The opening event is logged only when a source was given; the first load then starts
        // either way.
        source?.let {
            Analytics.trackOpenedTopUpBundleCatalogScreenEvent(it)
        }
        loadData()
    }

    /**
     * zip combiner that pairs both results, which loadData's subscribe destructures as
     * (walletInfo, topUps).
     */
    private object PairCombiner : BiFunction<WalletInfo, List<WalletTopUp>, Pair<WalletInfo, List<WalletTopUp>>> {
        override fun apply(walletInfo: WalletInfo, topUps: List<WalletTopUp>) = Pair(walletInfo, topUps)
    }
}
