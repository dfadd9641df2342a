/*
 * Drives the catalog home screen. It loads catalog items using the cached location and whether
 * location services are on, and shows the result or a fallback catalog. After that it checks email
 * verification and active orders. Most streams live in one CompositeSubscription that is cleared
 * on destroy; the cart count stream is made on each attach and removed on detach. Mobile settings
 * reach a relay on each attach and on each user location change, and they drive one-time alerts.
 * Pay-now visibility follows the success or failure of each load, and taps become coordinator
 * navigation actions.
 */
package com.ixbevex.toyou.android.app.presentation.catalog.main

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.OrderCreationForbiddenSource
import com.ixbevex.analytics.events.SearchSource
import com.ixbevex.analytics.events.TabbyBannerSource
import com.ixbevex.analytics.events.trackCategorySelectedEvent
import com.ixbevex.analytics.events.trackClosedOrderCreationForbiddenNotification
import com.ixbevex.analytics.events.trackEmailVerificationBannerClosedEvent
import com.ixbevex.analytics.events.trackEmailVerificationBannerSelectedEvent
import com.ixbevex.analytics.events.trackHomeScreenShownEvent
import com.ixbevex.analytics.events.trackOrderCreationForbiddenNotificationShown
import com.ixbevex.analytics.events.trackSearchSelectedEvent
import com.ixbevex.analytics.events.trackTabbyTappedUponBannerEvent
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.ActiveOrdersInfo
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.toyou.android.app.model.interactors.taldemex.TaldeMexInteractor
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexErrorHandler
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFeature
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.model.client.catalog.CategoryItemKind
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.toyou.android.utils.toSubscription
import com.ixbevex.toyou.android.utils.toV1Single
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.IOException

import javax.inject.Inject

import moxy.InjectViewState

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Every viewState call goes through Moxy's view state, which passes it to the attached view
 * according to each command's strategy.
 */
@InjectViewState
class TaldeMexPresenter @Inject constructor(
        private val taldeMexInteractor: TaldeMexInteractor,
        private val shoppingCartInteractor: ShoppingCartInteractor,
        private val orderInteractor: OrderInteractor,
        private val locationInteractor: LocationInteractor,
        private val sessionInteractor: AppSessionInteractor,
        private val userInteractor: UserInteractor,
        private val createOrderForbiddenAlertManager: CreateOrderForbiddenAlertManager,
        private val noCashPaymentAlertManager: NoCashPaymentAlertManager,
        private val notificationManager: NotificationManager,
        private val emailBannerInteractor: EmailBannerInteractor,
        private val errorHandler: ErrorHandler,
        private val payNowManager: PayNowManager,
        private val payNowService: PayNowService,
        private val coordinator: FeatureCoordinator<TaldeMexFeature.Action>
) : RxMvpPresenter<TaldeMexView>() {

    companion object {
        /**
         * Passed as the tag to every mainErrorHandler.handleError call below.
         */
        private const val LOG_TAG = "TaldeMexPresenter"
    }

    private var checkWelleLorChangeSubscription: Subscription? = null
    /**
     * Holds the latest reload so that loadCatalogItems can remove, and so unsubscribe, the
     * previous one before it starts another.
     */
    private var loadCatalogItemsSubscription: Subscription? = null
    /**
     * clear() in onDestroy unsubscribes every member. remove() elsewhere unsubscribes only the one
     * member it is given.
     */
    private val compositeSubscription: CompositeSubscription by lazy {
        CompositeSubscription()
    }
    private var addressChangedDisposable: Disposable? = null
    private var processResultDisposable: Disposable? = null
    private var emailCheckDisposable: Disposable? = null
    /**
     * Kept so that detachView can drop only the cart stream and leave the other loads running.
     */
    private var cartSubscription: Subscription? = null

    /**
     * Carries settings from attachView and subscribeToWelleLorChanges to the alert logic in
     * onFirstViewAttach. A PublishRelay replays nothing, so only values accepted after that
     * subscriber exists are seen.
     */
    private val mobileSettingsRelay = PublishRelay.create<WelleLorSettings>()

    /**
     * The three callbacks, in constructor order, show the network error, show the server error, or
     * fall back to the location-independent catalog. The first two also hide pay-now.
     */
    private val mainErrorHandler: TaldeMexErrorHandler by lazy {
      TaldeMexErrorHandler(
              errorHandler,
              {
                  viewState.showNetworkError()
                  payNowManager.hidePayNow()
              },
              {
                  viewState.showServerError()
                  payNowManager.hidePayNow()
              },
              {
                  handleCantFindLocationByCoordinates()
              }
      )
    }

    /**
     * Starts pay-now loading and the first catalog load. It also subscribes to the settings relay
     * before attachView feeds it.
     */
    override fun onFirstViewAttach() {
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
        obtainCatalogItemsWithoutAskingPermission()

        // The session mode is read once here, so a session that becomes authorized later gets no
        // email-verified listener from this presenter.
        if (sessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
            subscribeToEmailWasVerifiedTask()
        }
        // distinctUntilChanged drops a value equal to the previous one, so the same settings
        // arriving on every attach do not re-run the checks.
        mobileSettingsRelay
                .distinctUntilChanged()
                .subscribe({ (_, settings) ->
                    if (!settings.isOrderCreationAvailable && !createOrderForbiddenAlertManager.isOrderForbiddenAlertForCatalogShown) {
                        viewState.showOrderCreationForbidden()
                        createOrderForbiddenAlertManager.setOrderForbiddenAlertForCatalogShown()
                        Analytics.trackOrderCreationForbiddenNotificationShown(OrderCreationForbiddenSource.MAIN)
                    } else if (!settings.isCashAvailable && !noCashPaymentAlertManager.isNoCashPaymentAlertForCatalogShown()) {
                        viewState.showNoCashPayment()
                        noCashPaymentAlertManager.setNoCashPaymentAlertForCatalogShown()
                    }
                }, { error -> Timber.e(error) })
                .disposeOnDestroy()
        subscribeToWelleLorChanges()
        subscribeToTabbyBannerVisibilityChanges()
    }

    /**
     * A task notification saying the banner visibility changed triggers a full catalog reload, so
     * the banner item appears or disappears with the new data.
     */
    private fun subscribeToTabbyBannerVisibilityChanges() {
        notificationManager.notifications
                .filter {
                    it is Notification.Task
                            && it.userTask.data is UserTaskData.TabbyBannerVisibilityChanged
                }
                .subscribe({
                    loadCatalogItems()
                }, { Timber.e(it) })
                .disposeOnDestroy()
    }

    fun onOrderCreationIsForbiddenConfirmed() {
        Analytics.trackClosedOrderCreationForbiddenNotification(OrderCreationForbiddenSource.MAIN)
    }

    /**
     * Only a profile whose emailVerified is exactly false passes the filter, so true or null shows
     * nothing. The banner value comes from emailBannerInteractor, so a banner closed earlier stays
     * hidden. Errors go to the error handler with a no-op retry.
     */
    private fun checkEmailVerification() {
        // Replaces the previous check, so repeated catalog results keep a single subscription.
        emailCheckDisposable?.dispose()
        emailCheckDisposable = userInteractor.getUserProfile()
                .filter { it.emailVerified == false }
                .subscribe({ _ ->
                    viewState.showVerifyEmailBanner(emailBannerInteractor.isShowVerifyEmailBanner)
                }, { error ->
                    errorHandler.proceed(error) { /* no op */ }
                })
                .also { it.disposeOnDestroy() }
    }

    /**
     * Each EmailWasVerified task refreshes the user profile. An error from a refresh ends this
     * stream, so later tasks are not handled.
     */
    private fun subscribeToEmailWasVerifiedTask() {
        notificationManager.notifications
                .filter {
                    it is Notification.Task && it.userTask.data is UserTaskData.EmailWasVerified
                }
                .flatMapCompletable {
                    userInteractor.refreshUserProfile()
                }
                .subscribe({ }, { error -> errorHandler.proceed(error) })
                .disposeOnDestroy()
    }

    /**
     * super.attachView runs first, so on the first attach onFirstViewAttach has already subscribed
     * to the relay before any settings are accepted.
     */
    override fun attachView(view: TaldeMexView) {
        super.attachView(view)
        payNowManager.enableAnalytics()
        Analytics.trackHomeScreenShownEvent()
        // Shows the total quantity, not the number of lines. For example, items with counts 2 and
        // 3 show 5.
        cartSubscription = shoppingCartInteractor.cartItems
                .subscribe({ cartItems ->
                    viewState.showProductsCount(cartItems.map { it.count }.sum())
                })
                .toSubscription()
                .also { it.addTo(compositeSubscription) }
        compositeSubscription.remove(checkWelleLorChangeSubscription)
        // Mobile settings are requested on every attach. Results arrive as a pair of settings and
        // id and are forwarded to the relay, where repeats are filtered.
        taldeMexInteractor.requestWelleLorMobileSettings()
                .subscribe({ (mobileSettings, welleLorId) ->
                    mobileSettingsRelay.accept(WelleLorSettings(welleLorId, mobileSettings))
                }, { error -> Timber.e(error) })
                .addTo(compositeSubscription)
    }

    override fun detachView(view: TaldeMexView) {
        super.detachView(view)
        // Pairs with enableAnalytics in attachView, so pay-now analytics run only while a view is
        // attached.
        payNowManager.disableAnalytics()
        // The cart subscription is made again on the next attach.
        compositeSubscription.remove(cartSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every stream held in the composite, including the notification and relay streams'
        // siblings added with addTo.
        compositeSubscription.clear()
        // The active-orders disposable is not part of the composite and is disposed separately, in
        // onStop and here.
        addressChangedDisposable?.dispose()
        processResultDisposable?.dispose()
    }

    /**
     * Reloads through loadCatalogItems, which falls back to the location-independent catalog on
     * network or server errors instead of showing the error screen again.
     */
    fun onTryAgainClicked() {
        viewState.hideError()
        loadCatalogItems()
        payNowService.loadBelsaRen()

    }

    /**
     * Reads the cached location, then whether location is enabled, then loads the catalog with
     * that flag. The cached location travels alongside so the default-location notice can be shown
     * on the main thread with the result.
     */
    private fun obtainCatalogItemsWithoutAskingPermission() {
        taldeMexInteractor.requestCachedLocation()
                .flatMap { cachedLocation ->
                    locationInteractor.isLocationEnabled().toV1Single().map { cachedLocation to it }
                }
                .flatMap { (cachedLocation, isLocationEnabled) ->
                    taldeMexInteractor.loadCatalogItemsIfPermitted(isLocationEnabled = isLocationEnabled)
                            .map { it to cachedLocation }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (result, cachedLocation) ->
                    if (cachedLocation.isDefault && cachedLocation.locationArea  != null) {
                        viewState.showDetectedDefaultLocation(cachedLocation.locationArea)
                    }
                    processCatalogResult(result)
                }, { error -> when(error) {
                    is ServerError -> {
                        viewState.showServerError()
                        payNowManager.hidePayNow()
                    }
                    is IOException -> {
                        viewState.showNetworkError()
                        payNowManager.hidePayNow()
                    }
                    else -> mainErrorHandler.handleError(LOG_TAG, error)}
                })
                .addTo(compositeSubscription)
    }

    /**
     * Unlike the first load, this path has no observeOn, and it treats network and server errors
     * as a reason to show the location-independent catalog.
     */
    private fun loadCatalogItems() {
        compositeSubscription.remove(loadCatalogItemsSubscription)
        loadCatalogItemsSubscription = locationInteractor.isLocationEnabled().toV1Single()
                .flatMap { taldeMexInteractor.loadCatalogItemsIfPermitted(isLocationEnabled = it) }
                .subscribe({ result ->
                    processCatalogResult(result)
                }, { error ->
                    if (error is IOException || error is ServerError) {
                        handleCantFindLocationByCoordinates()
                    } else mainErrorHandler.handleError(LOG_TAG, error)
                })
        compositeSubscription.add(loadCatalogItemsSubscription)
    }

    fun onCartBtnClick() {
        coordinator.execute(TaldeMexFeature.Action.ShowDeliveryScreen())
    }

    fun onSearchBtnClick() {
        Analytics.trackSearchSelectedEvent(SearchSource.HOME_SCREEN)
        coordinator.execute(TaldeMexFeature.Action.ShowSearchScreen())
    }

    fun onChangeCityClicked() {
        coordinator.execute(TaldeMexFeature.Action.ShowUserCityListScreen())
    }

    fun onVerifyEmailClicked() {
        Analytics.trackEmailVerificationBannerSelectedEvent()
        coordinator.execute(TaldeMexFeature.Action.ShowMoreChangeEmailScreen())
    }

    fun onVerifyEmailCloseClicked() {
        Analytics.trackEmailVerificationBannerClosedEvent()
        emailBannerInteractor.setVerifyEmailBannerShown()
        viewState.showVerifyEmailBanner(false)
    }

    /**
     * Logs the tap, then maps the category's kind to a coordinator action. NOTHING only writes a
     * debug log, and any kind not listed throws RuntimeException.
     */
    fun onItemClick(category: Category, sectionId: String?, sectionName: String?) {
        Analytics.trackCategorySelectedEvent(category.id, category.name, sectionId, sectionName)
        when (category.contains) {
            CategoryItemKind.COURIER -> coordinator.execute(TaldeMexFeature.Action.ShowCourierScreen())
            CategoryItemKind.TAXI -> coordinator.execute(TaldeMexFeature.Action.ShowTaxiScreen())
            CategoryItemKind.NOTHING -> Timber.d("CategoryItemKind = ${CategoryItemKind.NOTHING}")
            CategoryItemKind.CATEGORIES -> coordinator.execute(TaldeMexFeature.Action.ShowCatalogSubcategoriesScreen(category))
            CategoryItemKind.MERCHANTS -> coordinator.execute(TaldeMexFeature.Action.ShowCatalogMerchantsScreen(category))
            CategoryItemKind.PRODUCTS -> coordinator.execute(TaldeMexFeature.Action.ShowCatalogCategoryScreen(category))
            CategoryItemKind.TOP_UPS -> coordinator.execute(TaldeMexFeature.Action.WalletTopUpScreen())
            CategoryItemKind.SUBSCRIPTIONS -> coordinator.execute(TaldeMexFeature.Action.WalletSubscriptionsScreen())
            CategoryItemKind.ORDER_AGAIN -> coordinator.execute(TaldeMexFeature.Action.OrderHistoryScreen())
            // Tabby taps also record their own banner event before navigating.
            CategoryItemKind.TABBY -> {
                Analytics.trackTabbyTappedUponBannerEvent(TabbyBannerSource.HOME_SCREEN)
                coordinator.execute(TaldeMexFeature.Action.OpenTabbyScreen())
            }
            else -> throw RuntimeException("wrong navigation")
        }
    }

    fun onPaymentFailedClicked() {
        coordinator.execute(TaldeMexFeature.Action.ShowOrdersScreen())
    }

    /**
     * On success only pay-now is shown here. Errors follow the same server, network and fallback
     * split as the first load.
     */
    fun onSwitchLocationClicked() {
        taldeMexInteractor.switchLocation()
                .subscribe({
                    payNowManager.showPayNow()
                }, { error -> when(error) {
                    is ServerError -> {
                        viewState.showServerError()
                        payNowManager.hidePayNow()
                    }
                    is IOException -> {
                        viewState.showNetworkError()
                        payNowManager.hidePayNow()
                    }
                    else -> mainErrorHandler.handleError(LOG_TAG, error)}
                })
                .addTo(compositeSubscription)
    }

    /**
     * Shows the catalog that the interactor supplies when no location matches the coordinates. It
     * then runs the same follow-up steps as processCatalogResult, the email check and active
     * orders, and shows the default-location notice when one was used.
     */
    private fun handleCantFindLocationByCoordinates() {
        taldeMexInteractor.handleCantFindLocationByCoordinates()
                .subscribe({ result ->
                    if (result.isDefault && result.defaultLocation != null) {
                        viewState.showDetectedDefaultLocation(result.defaultLocation)
                    }
                    viewState.showAllCatalog(result.model)
                    payNowManager.showPayNow()
                    checkEmailVerification()
                    getActiveOrders()
                }, { error -> when(error) {
                    is ServerError -> {
                        viewState.showServerError()
                        payNowManager.hidePayNow()
                    }
                    is IOException -> {
                        viewState.showNetworkError()
                        payNowManager.hidePayNow()
                    }
                    else -> mainErrorHandler.handleError(LOG_TAG, error)}
                })
                .addTo(compositeSubscription)
    }

    /**
     * When wasChanged is true, both defaultLocation and detectedLocation must be non-null, or the
     * !! throws. Otherwise any earlier switch-location board is hidden before the catalog is
     * shown.
     */
    private fun processCatalogResult(catalogResult: TaldeMexInteractor.CatalogResult) {
        if (catalogResult.wasChanged) {
            viewState.showChangeLocationBoard(catalogResult.defaultLocation!!, catalogResult.detectedLocation!!)
        } else {
            viewState.hideSwitchLocationBoard()
        }
        viewState.showAllCatalog(catalogResult.model)

        checkEmailVerification()
        getActiveOrders()
    }

    private fun getActiveOrders() {
        // Each call cancels the previous query, so at most one active-orders request runs at a
        // time.
        processResultDisposable?.dispose()
        processResultDisposable =
                Single.defer {
                    if (sessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
                        orderInteractor.getActiveOrdersInfo()
                    } else {
                        Single.just(ActiveOrdersInfo(0, false))
                    }
                }
                .subscribe({ (_, isAnyOrderWaitsForPayment) ->
                    viewState.showFailedPaymentOrders(isAnyOrderWaitsForPayment)
                    payNowManager.showPayNow()
                }) {
                    // A failed query hides pay-now and is only logged, with no error screen.
                    payNowManager.hidePayNow()
                    Timber.e(it)
                }
    }

    /**
     * Each user location change requests fresh mobile settings and pairs them with the new catalog
     * model. The pair then updates the catalog, hides the switch board and feeds the relay.
     */
    private fun subscribeToWelleLorChanges() {
        taldeMexInteractor.subscribeToUserWelleLorChanges()
                .flatMap { model ->
                    taldeMexInteractor.requestWelleLorMobileSettings()
                            .map { (mobileSettings, welleLorId) ->
                                model to WelleLorSettings(welleLorId, mobileSettings)
                            }
                }
                .subscribe({ (model, settings) ->
                    val welleLorId = settings.welleLorId
                    // An empty id is not forwarded, so the alerts are never evaluated for it.
                    if (welleLorId.isNotEmpty()) {
                        mobileSettingsRelay.accept(settings)
                    }
                    viewState.hideSwitchLocationBoard()
                    viewState.showAllCatalog(model)
                    payNowManager.showPayNow()
                }, { error -> when(error) {
                    is ServerError -> {
                        viewState.showServerError()
                        payNowManager.hidePayNow()
                    }
                    is IOException -> {
                        viewState.showNetworkError()
                        payNowManager.hidePayNow()
                    }
                    else -> mainErrorHandler.handleError(LOG_TAG, error)}
                })
                .addTo(compositeSubscription)
    }

    /**
     * Stops any active-orders query still running; the next catalog result starts a new one.
     */
    fun onStop() {
        processResultDisposable?.dispose()
    }
}
