/*
 * Drives the main screen's bottom navigation bar. A single MutableStateFlow holds the bar items,
 * the selected index and whether the wallet tab is shown, and every change goes through update
 * with copy. refreshState first awaits the profile, the orders summary and the wallet flag once,
 * rebuilds the items from them, and then starts long-running collectors. Those collectors patch
 * badges, labels and wallet visibility whenever the profile, notification, locale, flag and
 * unread-counter streams emit. Tab positions shift with the wallet: with it, 0 is home, 1 orders,
 * 2 wallet, 3 messages and 4 more; without it, messages is 2 and more is 3.
 */
package app.mainscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ConversationEvents
import app.analytics.events.EntryPoint
import app.analytics.events.OrderAnalyticsEvents
import app.analytics.events.trackMoreTabSelected
import analytics5.AnalyticsManager
import app.api.callback.Provider
import app.bottombar.BottomBarEvent
import app.chat.autosave.ChatInternalInteractor
import app.chat.model.ChatEvent
import app.data.ListProcessor
import app.lifecycle.LifecycleContract
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.stompclient.utils.Logger
import app.navigation2.MainScreenDataViewState
import app.navigation2.TabNavigator
import app.offline.OfflineSyncSession
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.orders.OrdersTabStatus
import app.order5.FilterSpec
import app.orders.MediaModel
import app.order5.OrdersTabData
import app.push4.AppNotification
import app.settings.SettingsComponent
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.user.UserProfile
import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.awaitFirst

/**
 * Implements MainScreenActions. All collectors run in viewModelScope, so they stop when the
 * ViewModel is cleared.
 */
class MainScreenViewModel(
    private val userInteractor: UserInteractor,
    private val notificationManager: OfflineSyncSession,
    private val orderInteractor: OrderInteractor,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val bottomBarInteractor: Provider,
    private val featureTogglesManager: SettingsComponent,
    private val navigationBarListBuilder: ListProcessor,
    private val localeManager: LocaleManager,
    private val mainScreenNavigationHelper: TabNavigator,
    private val bottomSheetInteractor: LifecycleContract,
) : ViewModel(), MainScreenActions {
    /**
     * Starts with the wallet shown, no profile warning, an empty orders badge (count 0, disabled)
     * and tab 0 selected; refreshState later replaces these items with loaded values.
     */
    private val mutableState: MutableStateFlow<MainScreenDataViewState> =
        MutableStateFlow(
            MainScreenDataViewState(
                navigationBarListBuilder.buildItems(
                    showWallet = true,
                    isProfileDataIncomplete = false,
                    ordersTabData = FilterSpec(0,false)
                ),
                0,
                true
            )
        )
    val state: StateFlow<MainScreenDataViewState> = mutableState

    /**
     * Read from the current state on each access, so the tab-index arithmetic always follows the
     * latest wallet flag.
     */
    private val isWalletVisible: Boolean get() = mutableState.value.isShowWallet

    /**
     * Sets the more tab's dot: false gives a badge of 1 and true clears it to 0. The dot sits at
     * index 4 when the wallet is shown and at 3 when it is not. Callers pass the profile's
     * emailVerified, so an unverified email shows the dot.
     */
    private fun moreDotCountChanged(isEnabled: Boolean) {
        mutableState.update { current ->
            current.copy(
                items = navigationBarListBuilder.withBadge(
                    current.items,
                    if (!isEnabled) 1 else 0,
                    if (current.isShowWallet) 4 else 3,
                    true
                )
            )
        }
    }

    /**
     * Reading this property starts a new collection in viewModelScope; the property has no value
     * of its own. Profile emissions are mapped to emailVerified, with null counted as false, and
     * passed to moreDotCountChanged.
     */
    private val moreDotStateFlow: Unit
        get() {
            userInteractor.observeUserProfile()
                .map { user: UserProfile ->
                    user.emailVerified ?: false
                }
                .y()
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .onEach { moreDotWasVisited: Boolean ->
                    moreDotCountChanged(
                        moreDotWasVisited
                    )
                }
                .catch { e: Throwable ->
                    Logger.e(e)
                    // The fallback is emitted below onEach, so it does not reach
                    // moreDotCountChanged. The error is logged, this collection ends, and the dot
                    // keeps its last value.
                    emit(false)
                }
                .launchIn(
                    viewModelScope
                )
        }

    // Updates the orders tab badge on the navigation bar
    fun updateBadge(count: Int, isEnabled: Boolean) {
        // Orders always sit at index 1, so unlike the messages and more badges no wallet
        // adjustment is needed here.
        mutableState.update { current ->
            val items = navigationBarListBuilder.withBadge(
                current.items,
                count,
                1,
                isEnabled
            )
            current.copy(
                items = items
            )
        }
    }

    /**
     * Takes only the first isWalletActive value. If the stream fails first, true is returned, so
     * the wallet stays shown.
     */
    suspend fun collectBadgeOnce(): Boolean {
        return featureTogglesManager.featureFlags()
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .map { obj: FeatureToggles -> obj.isWalletActive }
            .catch { emit(true) }
            .first()
    }

    /**
     * Awaits one profile. A failed read or a null emailVerified gives false; otherwise the result
     * is the inverse of emailVerified, so emailVerified false gives true.
     */
    suspend fun isProfileIncomplete(): Boolean =
        runCatching { userInteractor.observeUserProfile().awaitFirst() }
            .getOrNull()
            ?.emailVerified
            ?.let { !it }
            ?: false

    fun selectDefaultTab() {
        setSelectedTab(1)
    }
    /**
     * Sends the orders analytics event before navigating. The tab data decides what the orders
     * screen shows, while the bar selection is always 1.
     */
    fun openOrdersTab(ordersTabData: OrdersTabData) {
        OrderAnalyticsEvents.trackOrdersTabSelected(AnalyticsManager)
        mainScreenNavigationHelper.openOrders(
            tabPosition = ordersTabData
        )
        setSelectedTab(1)
    }

    fun openHomeTab() {
        mainScreenNavigationHelper.openMain()
        setSelectedTab(0)
    }

    fun openNavigationBarTab() {
        mainScreenNavigationHelper.openWalletTab(EntryPoint.NAVIGATION_BAR)
        setSelectedTab(2)
    }

    fun showSecondaryTab() {
        setSelectedTab(
            2
        )
    }

    /**
     * Passes the clicked content id to register as a ChatEvent; the tab selection does not change.
     */
    fun openContent(contentId: String) {
        bottomSheetInteractor.register(ChatEvent.ContentClicked(contentId))
    }

    /**
     * Tracks the messages event, opens the messages screen and selects index 3 with the wallet or
     * 2 without it.
     */
    private fun openOrders() {
        ConversationEvents.trackMessagesTabSelected(AnalyticsManager)
        mainScreenNavigationHelper.openMessages()
        setSelectedTab(if (isWalletVisible) 3 else 2)
    }

    /**
     * Opens the more screen and selects index 4 with the wallet or 3 without it.
     */
    private fun openProfile() {
        trackMoreTabSelected(AnalyticsManager)
        mainScreenNavigationHelper.openMore()
        setSelectedTab(if (isWalletVisible) 4 else 3)
    }

    /**
     * Changes only the selection; the items and the wallet flag are copied unchanged, and no
     * navigation happens here.
     */
    private fun setSelectedTab(index: Int) {
        mutableState.update { current ->
            current.copy(
                selectedItemIndex = index
            )
        }
    }

    /**
     * Waits for the first orders summary. Any error yields FilterSpec(0,false), which gives a
     * zero, disabled orders badge.
     */
    suspend fun getOrdersSummary(): FilterSpec =
        orderInteractor.refreshOrders()
            .g(
                orderInteractor.ordersBadge()
            )
            .M()
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .catch { emit(
                FilterSpec(0,false)
            ) }
            .first()

    /**
     * Like the other Unit getters, each read starts one more collector. Only user-task
     * notifications whose data is EmailWasVerified pass the filter. The lambda given to Y
     * refreshes the profile and then, through andThen, reads emailVerified with null as false, and
     * that result drives the more-tab dot.
     */
    val eventsStateFlow: Unit
        get() {

            notificationManager.getSnapshot()
                .filter { event: AppNotification ->
                    event is AppNotification.UserTaskNotification &&
                            event.userTask.data is UserTaskData.EmailWasVerified
                }
                .Y {
                    userInteractor.refreshUserProfile()
                        .andThen(
                            userInteractor.observeUserProfile()
                                .P()
                                .z { u: UserProfile ->
                                    u.emailVerified ?: false
                                }
                        )
                }
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .onEach(::moreDotCountChanged)
                .catch {
                    // This fallback is emitted after onEach, so the dot stays as it was when the
                    // stream fails.
                    emit(
                        false
                    )
                }
                .launchIn(
                    viewModelScope
                )
        }

    val localeStateFlow: Unit
        get() {
            // Each locale change re-runs relocalize on the current items, keeping badges and the
            // selection. This chain has no catch.
            localeManager.localeUpdates
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .onEach {
                    mutableState.update { current ->
                        current.copy(
                            items = navigationBarListBuilder.relocalize(current.items)
                        )
                    }
                }
                .launchIn(
                    viewModelScope
                )
        }

    val timerCountsStateFlow: Unit
        get() {
            // Sums all unread counters into one Long and shows the total on the messages badge.
            // For example, counts 2 and 5 give 7, and an empty map gives 0.
            chatInternalInteractor.observeUnreadCounters()
                .map { r -> r.unreadCounts.values.sum() }
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .onEach { updateBadgeCounter(unreadTimersCount = it) }
                .catch { emit(0L) }
                .launchIn(
                    viewModelScope
                )
        }

    /**
     * The messages badge index moves with the wallet: 3 when it is shown, 2 when it is hidden. The
     * Long total is narrowed with toInt.
     */
    private fun updateBadgeCounter(unreadTimersCount: Long) {
        mutableState.update { current ->
            current.copy(
                items = navigationBarListBuilder.withBadge(
                    current.items,
                    unreadTimersCount.toInt(),
                    if (current.isShowWallet) 3 else 2,
                    false
                )
            )
        }
    }

    /**
     * Each read starts another collector. Only notifications accepted by isOrderNotification lead
     * to the orders data being reloaded through Y.
     */
    val ordersStateFlow: Unit
        get() {
            // retryWhen sits above onEach, so on any error FilterSpec(0,false) reaches updateBadge
            // and resets the orders badge to 0 and disabled. The chain is then resubscribed with
            // no retry limit.
            notificationManager.getSnapshot()
                .filter { obj: AppNotification -> isOrderNotification(obj) }
                .Y {
                    orderInteractor.refreshOrders()
                        .g(
                            orderInteractor.ordersBadge()
                        )
                }
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .retryWhen { _, _ -> emit(FilterSpec(0,false)); true }
                .onEach { orderData ->
                    updateBadge(
                        count = orderData.count,
                        isEnabled = orderData.isEnabled
                    )
                }
                .launchIn(
                    viewModelScope
                )
        }

    /**
     * Reacts to every isWalletActive value. When the wallet is turned off while shown, home is
     * opened before isShowWallet is cleared, so navigateToTab still sees the old layout. Only the
     * flag changes here; refreshState is what rebuilds the items.
     */
    private val featureFlagsStateFlow: Unit
        get() {
            featureTogglesManager.featureFlags()
                .map { obj: FeatureToggles -> obj.isWalletActive }
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .onEach { isEnabled: Boolean ->
                    if (!isEnabled && mutableState.value.isShowWallet) {
                        navigateToTab(
                            0
                        )
                    }
                    mutableState.update { current ->
                        current.copy(
                            isShowWallet = isEnabled
                        )
                    }
                }
                .catch { emit(true) }
                .launchIn(
                    viewModelScope
                )
        }

    /**
     * The three loads run one after another in the launched coroutine, so the rebuild waits for
     * all of them. Example: the wallet was shown, tab 3 (messages) is selected and the flag is now
     * false, so navigateToTab(0) moves to home before the items are rebuilt without the wallet.
     */
    fun refreshState() {
        viewModelScope.launch {
            val isProfileIncomplete = isProfileIncomplete()
            val ordersTabData = getOrdersSummary()
            val showWallet = collectBadgeOnce()
            if (!showWallet && mutableState.value.isShowWallet && mutableState.value.selectedItemIndex >= 2) {
                navigateToTab(0)
            }

            // Rebuilds every item from the loaded values, so badges set earlier by the collectors
            // are replaced; only the selected index carries over.
            mutableState.update { current ->
                MainScreenDataViewState(

                    navigationBarListBuilder.buildItems(
                        showWallet = showWallet,
                        isProfileDataIncomplete = isProfileIncomplete,
                        ordersTabData =ordersTabData
                    ),
                    selectedItemIndex = current.selectedItemIndex,
                    isShowWallet = showWallet
                )
            }

            // The collectors start only after the rebuild, so their updates land on the new items.
            // Every call to refreshState starts another full set.
            eventsStateFlow
            ordersStateFlow
            localeStateFlow
            featureFlagsStateFlow
            timerCountsStateFlow
            moreDotStateFlow
        }
    }

    /**
     * Counts only user-task notifications whose data is one of the five listed order, payment or
     * timer types; any other notification returns false.
     */
    fun isOrderNotification(notification: AppNotification): Boolean {
        if (notification !is AppNotification.UserTaskNotification) return false

        val userTaskEvent =
            notification.userTask

        return when (userTaskEvent.data) {
            is UserTaskData.OrderStatusChanged,
            is UserTaskData.OrderCompleted,
            is UserTaskData.TeldaNorFinished,
            is UserTaskData.PaymentFailed,
            is UserTaskData.TimerStateChanged -> true
            else -> false
        }
    }

    /**
     * Stores the index first, and the open helpers then set it again to the position they compute.
     * Indices outside 0 to 4 are stored without any navigation. Re-selecting the current tab does
     * nothing, except for home.
     */
    override fun navigateToTab(
        index: Int
    ) {
        val currentIndex = state.value.selectedItemIndex
        if (currentIndex != index) {
            setSelectedTab(index)
            when (index) {
                0 -> openHomeTab()

                1 -> openOrdersTab(OrdersTabData(
                    type = OrdersTabStatus.ACTIVE,
                    tab = MediaModel.REGULAR
                ))
                // Index 2 opens the wallet when it is shown and messages otherwise. Index 3
                // likewise opens messages or more.
                2 -> {
                    if (isWalletVisible) {
                        openNavigationBarTab()
                    } else {
                        openOrders()
                    }
                }
                3 -> {
                    if (isWalletVisible) {
                        openOrders()
                    } else {
                        openProfile()
                    }
                }

                // Index 4 is a distinct tab only while the wallet is shown; openProfile then
                // selects 4, or 3 if the wallet is hidden.
                4 -> {
                    openProfile()
                }
            }
        } else if (index == 0) {
            // Selecting the already open home tab again is reported to the bottom bar
            bottomBarInteractor.setListener(
                BottomBarEvent.HomeReselected
            )
        }
    }
}
