/*
 * Drives the main screen's bottom navigation. It feeds email-verification state, active order
 * counts, unread message totals and the wallet toggle into a MainScreenBottomNavHelper, whose
 * listener forwards items, badges and the current position to the Moxy view state. Tab taps are
 * matched against the helper's positions and turned into Cicerone root screens. Catalog and search
 * entry points first need a defined delivery location. Without one, the request is saved as a
 * PendingAction and the address selector opens, and onReceiveLocationResult replays the request
 * later. Every Rx subscription is started in onFirstViewAttach and handed to disposeOnDestroy.
 */
package com.ixbevex.toyou.android.ui.screens.main

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackMessagesTabSelectedEvent
import com.ixbevex.analytics.events.trackMoreTabSelectedEvent
import com.ixbevex.analytics.events.trackOrderTabSelectedEvent
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.client.catalog.Category
import io.reactivex.Observable
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

@InjectViewState
class MainScreenPresenter @Inject constructor(
    private val coordinator: FeatureCoordinator<MainScreenFeature.Action>,
    private val router: Router,
    private val userInteractor: UserInteractor,
    private val notificationManager: NotificationManager,
    private val orderInteractor: OrderInteractor,
    private val chatInteractor: ChatInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val appSessionInteractor: AppSessionInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val featureTogglesManager: FeatureTogglesManager
) : RxMvpPresenter<MainScreenView>() {

    private val bottomNavHelper = MainScreenBottomNavHelper()
    /**
     * Holds at most one deferred navigation, so a newer request made without a location replaces
     * any older one.
     */
    private var pendingAction: PendingAction? = null

    /**
     * Moxy calls this once, when the first view attaches, so these subscriptions are made one time
     * per presenter even if the view is recreated. The helper gets its listener before any
     * subscription below can report counts to it.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bottomNavHelper.init(BottomNavHelperListener())
        checkEmailVerification()
        subscribeOrderChangesTask()
        subscribeOrderCountUpdates()
        subscribeMessageCounterUpdates()
        subscribeToEmailWasVerifiedTask()
        subscribeToFeatureToggles()
    }

    /**
     * Uses only the first profile emission and shows one dot on the More tab unless emailVerified
     * is exactly true, so both null and false give a count of 1. Errors are ignored, which leaves
     * the dot as it was.
     */
    private fun checkEmailVerification() {
        userInteractor.getUserProfile()
            .firstOrError()
            .subscribe({
                if (it.emailVerified != true) {
                    bottomNavHelper.onMoreDotCountChanged(1)
                } else {
                    bottomNavHelper.onMoreDotCountChanged(0)
                }
            }, {})
            .disposeOnDestroy()
    }

    /**
     * Re-runs the profile check whenever an EmailWasVerified task arrives, which clears the More
     * dot once the profile reports true.
     */
    private fun subscribeToEmailWasVerifiedTask() {
        notificationManager.notifications
            .filter { it is Notification.Task && it.userTask.data is UserTaskData.EmailWasVerified }
            .subscribe({
                checkEmailVerification()
            }, {})
            .disposeOnDestroy()
    }

    /**
     * Sums the unread counts of all conversations, so counters of 2 and 3 put 5 on the Messages
     * badge.
     */
    private fun subscribeMessageCounterUpdates() {
        chatInteractor
            .observeCounters()
            .map { it.counters.values.sum() }
            .subscribe({ messageCount ->
                bottomNavHelper.onUnreadMessageCountChanged(messageCount)
            }, {})
            .disposeOnDestroy()
    }

    /**
     * Refreshes active orders once and then reads the stored info. If the refresh fails, the read
     * is skipped and the error is only logged.
     */
    private fun subscribeOrderCountUpdates() {
        orderInteractor
            .refreshActiveOrdersInfo()
            .andThen(orderInteractor.getActiveOrdersInfo())
            .toObservable()
            .subscribe({ activeOrdersInfo ->
                bottomNavHelper.onActiveOrderCountChanged(
                    activeOrdersInfo.count.toLong(),
                    activeOrdersInfo.hasPaymentFailed
                )
            }, Timber::e)
            .disposeOnDestroy()
    }

    /**
     * Refreshes the order badge on every order status, order completion, payment failure or timer
     * task notification.
     */
    private fun subscribeOrderChangesTask() {
        notificationManager
            .notifications
            .filter { notification ->
                val task = (notification as? Notification.Task)?.userTask
                // A notification that is not a task gives a null task, so every check is false and
                // the notification is dropped.
                task?.data is UserTaskData.OrderStatusChanged
                        || task?.data is UserTaskData.OrderCompleted
                        || task?.data is UserTaskData.PaymentFailed
                        || task?.data is UserTaskData.TimerStateChanged
            }
            .flatMap {
                // Each refresh logs its own error and then completes empty, so one failed refresh
                // does not end the outer notification stream.
                orderInteractor
                    .refreshActiveOrdersInfo()
                    .andThen(orderInteractor.getActiveOrdersInfo())
                    .toObservable()
                    .doOnError(Timber::e)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(schedulerProvider.result())
            .subscribe({ activeOrdersInfo ->
                bottomNavHelper.onActiveOrderCountChanged(
                    count = activeOrdersInfo.count.toLong(),
                    hasPaymentFailed = activeOrdersInfo.hasPaymentFailed
                )
            }, Timber::e)
            .disposeOnDestroy()
    }

    /**
     * Every emitted toggle set is passed to the overload below.
     */
    private fun subscribeToFeatureToggles() {
        featureTogglesManager
            .featureToggles
            .subscribe(::subscribeToFeatureToggles)
            .disposeOnDestroy()
    }

    /**
     * Shows or hides the wallet tab to match the toggle. If the wallet is switched off while its
     * tab is showing, the catalog becomes the root screen, because the wallet item is no longer
     * offered.
     */
    private fun subscribeToFeatureToggles(featureToggles: FeatureToggles) {
        val isWalletActive = featureToggles.isWalletActive
        val shouldShowShopping = isWalletActive.not() && bottomNavHelper.isShowingWallet
        bottomNavHelper.showWalletItem = isWalletActive
        if (shouldShowShopping) {
            showCatalogTab()
        }
    }

    /**
     * Compares the tapped position with the helper's current positions. The first matching branch
     * wins, and a position that matches none does nothing.
     */
    fun onBottomNavTabSelected(position: Int) {
        when (position) {
            bottomNavHelper.shoppingPosition -> showCatalogTab()
            bottomNavHelper.ordersPosition -> showOrderTab()
            bottomNavHelper.walletPosition -> showWalletTab()
            bottomNavHelper.messagesPosition -> showMessageTab()
            bottomNavHelper.morePosition -> showMoreTab()
        }
    }

    /**
     * This and the following on...Shown callbacks pass to the helper which tab the view is
     * displaying.
     */
    fun onOrdersShown() {
        bottomNavHelper.onOrdersShown()
    }

    fun onShoppingShown() {
        bottomNavHelper.onShoppingShown()
    }

    fun onMessagesShown() {
        bottomNavHelper.onMessagesShown()
    }

    fun onMoreShown() {
        bottomNavHelper.onMoreShown()
    }

    fun onWalletShown() {
        bottomNavHelper.onWalletShown()
    }

    /**
     * Every tab uses newRootScreen, which replaces the navigation stack instead of pushing onto
     * it.
     */
    fun showOrderTab() {
        Analytics.trackOrderTabSelectedEvent()
        router.newRootScreen("orders_screen")
    }

    private fun showCatalogTab() {
        router.newRootScreen("main")
    }

    private fun showMessageTab() {
        Analytics.trackMessagesTabSelectedEvent()
        // The support conversation id is passed as the screen's data.
        router.newRootScreen("messages_screen", appSessionInteractor.supportConversationId)
    }

    private fun showMoreTab() {
        Analytics.trackMoreTabSelectedEvent()
        router.newRootScreen("more_screen")
    }

    private fun showWalletTab() {
        // WalletSource.NAVIGATION_BAR is passed as screen data. Unlike the order, messages and
        // more tabs, no tab-selected event is tracked here.
        router.newRootScreen("wallet_screen", WalletSource.NAVIGATION_BAR)
    }

    /**
     * Reads the currently selected location value, not the result passed to
     * onReceiveLocationResult.
     */
    private fun isDeliveryLocationDefined(): Boolean {
        return deliveryLocationsInteractor.selectedDeliveryLocationValue is DeliveryLocation.Defined
    }

    /**
     * With a location set, the merchant list is pushed onto the stack. Otherwise the category is
     * kept in pendingAction and the address selector opens.
     */
    fun onShowMerchantCatalogScreen(category: Category) {
        if (isDeliveryLocationDefined()) {
            router.navigateTo("catalog_merchants", category)
        } else {
            pendingAction = PendingAction.ShowCatalogMerchantsScreen(category)
            showDeliveryAddressSelector()
        }
    }

    fun onShowCatalogSubcategoriesScreen(category: Category) {
        if (isDeliveryLocationDefined()) {
            router.navigateTo("catalog_subcategory", category)
        } else {
            pendingAction = PendingAction.ShowCatalogSubcategoriesScreen(category)
            showDeliveryAddressSelector()
        }
    }

    /**
     * Uses the same location guard as the catalog handlers, but opens search through the feature
     * coordinator instead of the router.
     */
    fun onShowSearchScreen() {
        if (isDeliveryLocationDefined()) {
            coordinator.execute(
                MainScreenFeature.Action.OpenSearch(
                    searchSourceScreen = CatalogFeature.SearchSourceScreen.MainScreen
                )
            )
        } else {
            pendingAction = PendingAction.ShowSearchScreen()
            showDeliveryAddressSelector()
        }
    }

    /**
     * Only a Defined result replays the pending action. Any other result leaves the action stored
     * for a later Defined result.
     */
    fun onReceiveLocationResult(deliveryLocation: DeliveryLocation) {
        if (deliveryLocation is DeliveryLocation.Defined) {
            executePendingAction()
        }
    }

    /**
     * pendingAction is cleared before dispatch because the replayed handler may store a new action
     * if the location is still undefined, and clearing it afterwards would erase that action. For
     * example, a saved merchants request for category C re-enters onShowMerchantCatalogScreen(C)
     * and then navigates to catalog_merchants.
     */
    private fun executePendingAction() {
        val action = pendingAction
        pendingAction = null
        when (action) {
            is PendingAction.ShowCatalogMerchantsScreen -> onShowMerchantCatalogScreen(action.category)
            is PendingAction.ShowCatalogSubcategoriesScreen -> onShowCatalogSubcategoriesScreen(action.category)
            is PendingAction.ShowSearchScreen -> onShowSearchScreen()
            null -> Unit
        }
    }

    private fun showDeliveryAddressSelector() {
        coordinator.execute(
            MainScreenFeature.Action.SelectDeliveryAddress(
                requestCode = MainScreenFragment.CODE_SELECT_LOCATION
            )
        )
    }

    /**
     * Sends helper output to viewState rather than straight to a view, so Moxy keeps the latest
     * items, badges and position for views that attach later.
     */
    private inner class BottomNavHelperListener : MainScreenBottomNavHelper.Listener {

        override fun onItemsChanged(items: List<BottomNavItem>) {
            viewState.showBottomNavItems(items)
        }

        override fun onNotifications(notifications: Array<BottomNavNotification>) {
            viewState.showBottomNavNotifications(notifications)
        }

        override fun onCurrentPosition(position: Int) {
            viewState.showCurrentBottomNavPosition(position)
        }
    }
}
