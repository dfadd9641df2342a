/*
 * Drives the main catalog screen: it loads the catalog from location state and pushes the catalog,
 * operation areas, banners, cart count and error states to the view. It also turns category taps
 * and menu actions into routes on the feature coordinator. Loading starts in onFirstViewAttach and
 * onRefresh, and each successful catalog result restarts the profile and session observers through
 * applyCatalogResult. Server and network failures show an error and mark PayNow loading as failed,
 * while other errors go to the lazily built TaldeMexErrorHandler, whose reload action is
 * handleCantFindLocationByCoordinates. Presenter-level subscriptions go through addDisposable, but
 * the cart and area-settings ones made in attachView live in viewDisposables and are cleared on
 * detach.
 */
package com.ixbevex.catalogmainflow.presentation.main

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.CatalogEvents
import analyticsevents.HelpEvents
import analyticsevents.HomeScreen
import com.ixbevex.catalog.MainScreen
import analyticsevents.MainScreenEvents
import com.ixbevex.analytics.events.TabbyEvents
import analyticsevents.TabbyScreen
import badge.BadgeState
import catalogview.MainCatalogView
import categorykind.CategoryKind
import com.ixbevex.catalogmainflow.ui.main.TaldeMexErrorHandler
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import events.Event
import java.io.IOException
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.toyou.android.app.model.interactors.taldemex.TaldeMexInteractor
import moxy.InjectViewState
import navigation.CatalogNavigation.CatalogRoute
import notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreentity.entity.session.SessionMode
import user.UserInteractor

@InjectViewState
class TaldeMexPresenter(
    private val taldeMexInteractor: TaldeMexInteractor,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val orderInteractor: OrderInteractor,
    private val locationInteractor: LocationInteractor,
    private val sessionInteractor: SessionInteractor,
    private val userInteractor: UserInteractor,
    private val notificationManager: NotificationManager,
    private val emailBannerInteractor: EmailBannerInteractor,
    private val errorHandler: ErrorHandler,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val crashTracker: CrashTracker,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<MainCatalogView>() {

    /**
     * Holds the latest observeCachedLocation subscription, so a refresh or verification task
     * disposes the previous catalog load before starting another.
     */
    private var catalogDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Receives area settings from loadCatalogItems, but only when the id is non-empty, and from
     * every attachView emission.
     */
    private val welleLorSubject = io.reactivex.subjects.PublishSubject.create<WelleLorSettings>()
    /**
     * Kept apart from the composite so that observeSessionMode and disposeSessionObserver can
     * cancel only the badge-state stream.
     */
    private var sessionDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Latest fallback subscription from handleCantFindLocationByCoordinates; each fallback
     * disposes the previous one first.
     */
    private var catalogItemsDisposable: io.reactivex.disposables.Disposable? = null
    private var userProfileDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Lives only while a view is attached; detachView calls clear rather than dispose, so the same
     * container accepts new subscriptions on the next attach.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Chains the cached location, the location-enabled flag and a catalog load, carrying the
     * cached location along in pairs so the success lambda has both it and the catalog result. The
     * area is shown only when the location changed and an area exists; ServerError and IOException
     * each get their own error view plus a PayNow failure, and anything else goes to
     * lazyErrorHandler.
     */
    private fun observeLocation() {
        val disposable = taldeMexInteractor.observeCachedLocation()
            .q { cachedLocation ->
                locationInteractor.observeLocationEnabled()
                    .y { cachedLocation to it }
            }
            .q { (cachedLocation, locationEnabled) ->
                taldeMexInteractor.loadCatalog(locationEnabled)
                    .y { it to cachedLocation }
            }
            .H({ (catalogResult, cachedLocation) ->
                if (cachedLocation.isChanged && cachedLocation.area != null) {
                    viewState.showCachedLocation(cachedLocation.area)
                }
                applyCatalogResult(catalogResult)
            }, {
                when (it) {
                    is ServerError -> {
                        viewState.showServerError()
                        payNowManager.failLoading()
                    }

                    is IOException -> {
                        viewState.showNetworkError()
                        payNowManager.failLoading()
                    }

                    else -> lazyErrorHandler.handleError(LOG_TAG, it)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Pairs each catalog with the area settings; the lambda destructures (settings, id) but builds
     * WelleLorSettings(id, settings), so the order flips.
     */
    private fun loadCatalogItems() {
        val disposable = taldeMexInteractor.observeCatalog()
            .q { catalog ->
                taldeMexInteractor.observeAreaSettings()
                    .y { (settings, id) -> catalog to WelleLorSettings(id, settings) }
            }
            .H({ (catalog, welleLorSettings) ->
                if (welleLorSettings.welleLorId.isNotEmpty()) {
                    welleLorSubject.accept(welleLorSettings)
                }
                // This path always hides operation areas, unlike applyCatalogResult, which shows
                // them for an available result.
                viewState.hideOperationAreas()
                viewState.showCatalog(catalog)
                payNowManager.finishLoading()
            }, {
                when (it) {
                    is ServerError -> {
                        viewState.showServerError()
                        payNowManager.failLoading()
                    }

                    is IOException -> {
                        viewState.showNetworkError()
                        payNowManager.failLoading()
                    }

                    else -> lazyErrorHandler.handleError(LOG_TAG, it)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Only verification tasks reload the catalog, and observeCachedLocation disposes any running
     * load first, so repeated events don't stack loads. Errors are only logged.
     */
    private fun observeUserTasks() {
        val disposable = notificationManager.events()
            .N { it is Event.UserTask && it.task().data is UserTaskData.Verification }
            .subscribe({ observeCachedLocation() }, { error -> timber.log.Timber.a.e(error) })
        addDisposable(disposable)
    }

    private fun loadUserProfile() {
        // Disposing first keeps a single profile observer, since applyCatalogResult and the
        // fallback call this after every catalog result.
        userProfileDisposable?.dispose()
        val disposable = userInteractor.observeUser()
            .N { it.emailVerified == false }
            .subscribe({
                viewState.showEmailBanner(emailBannerInteractor.shouldShowBanner())
            }, {
                errorHandler.handleError(it, errorProcessorAction = {})
            })
        userProfileDisposable = disposable
        addDisposable(disposable)
    }

    private fun observeSessionMode() {
        // Same replace-first pattern as loadUserProfile, because every catalog result calls this
        // again.
        sessionDisposable?.dispose()
        sessionDisposable = sessionInteractor.observeSessionMode()
            .Q()
            .q {
                // Only authorized sessions query orderInteractor; any other mode gets a fixed
                // BadgeState(0, false).
                if (it == SessionMode.AUTHORIZED) {
                    orderInteractor.observeBadgeState()
                } else {
                    io.reactivex.Single.just(BadgeState(0, false))
                }
            }
            .H({
                viewState.setOrdersVisible(it.isVisible)
                payNowManager.finishLoading()
            }, {
                payNowManager.failLoading()
                timber.log.Timber.a.e(it)
            })
    }

    /**
     * Fallback load that reads catalog items without the location-enabled flag.
     * observeCachedLocation switches to it on network or server errors, and lazyErrorHandler uses
     * it as the reload action. On success it restarts the profile and session observers just as
     * applyCatalogResult does.
     */
    private fun handleCantFindLocationByCoordinates() {
        catalogItemsDisposable?.dispose()
        val disposable = taldeMexInteractor.observeCatalogItems()
            .H({
                if (it.isLocationChanged && it.area != null) {
                    viewState.showCachedLocation(it.area)
                }
                viewState.showCatalog(it.catalog)
                payNowManager.finishLoading()
                loadUserProfile()
                observeSessionMode()
            }, {
                if (it is ServerError) {
                    viewState.showServerError()
                    payNowManager.failLoading()
                } else if (it is IOException) {
                    viewState.showNetworkError()
                    payNowManager.failLoading()
                } else {
                    lazyErrorHandler.handleError(LOG_TAG, it)
                }
            })
        catalogItemsDisposable = disposable
        addDisposable(disposable)
    }

    /**
     * Created on first use; its network and server callbacks repeat the inline error branches, and
     * reloadAction points at the fallback loader.
     */
    private val lazyErrorHandler by lazy {
        TaldeMexErrorHandler(
            errorHandler,
            processNetworkError = {
                viewState.showNetworkError()
                payNowManager.failLoading()
            },
            processServerError = {
                viewState.showServerError()
                payNowManager.failLoading()
            },
            reloadAction = ::handleCantFindLocationByCoordinates,
        )
    }

    /**
     * Reloads the catalog from the current location-enabled flag. Unlike observeLocation, an
     * IOException or ServerError here shows no error; it hands over to
     * handleCantFindLocationByCoordinates instead.
     */
    private fun observeCachedLocation() {
        catalogDisposable?.dispose()
        val disposable = locationInteractor.observeLocationEnabled()
            .q { locationEnabled -> taldeMexInteractor.loadCatalog(locationEnabled) }
            .H({ catalogResult ->
                applyCatalogResult(catalogResult)
            }, {
                if (it is IOException || it is ServerError) {
                    handleCantFindLocationByCoordinates()
                } else {
                    lazyErrorHandler.handleError(LOG_TAG, it)
                }
            })
        catalogDisposable = disposable
        addDisposable(disposable)
    }

    private fun applyCatalogResult(catalogResult: TaldeMexInteractor.CatalogResult) {
        // The !! assertions require an available result to carry both primary and secondary areas.
        // An unavailable result hides the areas but still shows its catalog.
        if (catalogResult.isAvailable) {
            viewState.showOperationAreas(catalogResult.primaryArea!!, catalogResult.secondaryArea!!)
        } else {
            viewState.hideOperationAreas()
        }
        viewState.showCatalog(catalogResult.catalog)
        // Every successful catalog result restarts the profile and session observers;
        // observeSessionMode and loadUserProfile each replace their previous subscription.
        loadUserProfile()
        observeSessionMode()
    }

    fun openSearch() {
        coordinator.execute(CatalogRoute.Search())
    }

    fun openOrders() {
        coordinator.execute(CatalogRoute.Orders())
    }

    fun onItemClick(category: Category, source: String?, section: String?) {
        // The click is logged before routing, so it is recorded even for NOTHING and unmapped
        // kinds.
        CatalogEvents.categoryClicked(Analytics, category.id, category.title, source, section)
        when (category.kind) {
            CategoryKind.COURIER -> {
                coordinator.execute(CatalogRoute.Courier())
            }

            CategoryKind.TAXI -> {
                coordinator.execute(CatalogRoute.Taxi())
            }

            // NOTHING is an expected kind that only writes a log line and navigates nowhere.
            CategoryKind.NOTHING -> {
                timber.log.Timber.a.a("CategoryItemKind = ${CategoryKind.NOTHING}")
            }

            CategoryKind.CATEGORIES -> {
                coordinator.execute(CatalogRoute.Categories(category))
            }

            CategoryKind.SINGLE_MERCHANT -> {
                coordinator.execute(CatalogRoute.SingleMerchant(category))
            }

            CategoryKind.MERCHANTS -> {
                coordinator.execute(CatalogRoute.Merchants(category))
            }

            CategoryKind.PRODUCTS -> {
                coordinator.execute(CatalogRoute.Products(category))
            }

            CategoryKind.TOP_UPS -> {
                // Top-ups take only the category id, while the other category routes get the whole
                // Category.
                coordinator.execute(CatalogRoute.TopUps(category.id))
            }

            CategoryKind.SUBSCRIPTIONS -> {
                coordinator.execute(CatalogRoute.Subscriptions())
            }

            CategoryKind.ORDER_AGAIN -> {
                coordinator.execute(CatalogRoute.OrderAgain())
            }

            CategoryKind.TABBY -> {
                TabbyEvents.tabbyOpened(Analytics, TabbyScreen.HOME_SCREEN)
                coordinator.execute(CatalogRoute.Tabby())
            }

            else -> {
                // The local exception puts the unmatched kind in its message, so a non-fatal
                // report shows which value reached this branch without crashing the screen.
                class TaldeMexNavigationException : Exception("Item kind: ${category.kind}")
                crashTracker.recordNonFatal(
                    TaldeMexNavigationException()
                )
            }
        }
    }

    fun openMainScreen() {
        MainScreenEvents.mainScreenOpened(Analytics, MainScreen.MAIN)
    }

    fun openPromotions() {
        coordinator.execute(CatalogRoute.Promotions())
    }

    fun openHome() {
        CatalogEvents.homeClicked(Analytics, HomeScreen.HOME_SCREEN)
        coordinator.execute(CatalogRoute.Home())
    }

    /**
     * Stops badge updates right away; the next observeSessionMode call starts a new subscription.
     */
    fun disposeSessionObserver() {
        sessionDisposable?.dispose()
    }

    fun startPayNow() {
        // On success only PayNow loading is marked finished; errors follow the same mapping as the
        // catalog loaders.
        val disposable = taldeMexInteractor.refreshCatalog()
            .E({
                payNowManager.finishLoading()
            }, {
                when (it) {
                    is ServerError -> {
                        viewState.showServerError()
                        payNowManager.failLoading()
                    }

                    is IOException -> {
                        viewState.showNetworkError()
                        payNowManager.failLoading()
                    }

                    else -> lazyErrorHandler.handleError(LOG_TAG, it)
                }
            })

        addDisposable(disposable)
    }

    fun onRefresh() {
        // The loader is shown before observeCachedLocation, which cancels any load in flight; the
        // PayNow service is then started again.
        viewState.showLoading()
        observeCachedLocation()
        payNowService.start()
    }

    fun openHelp() {
        HelpEvents.helpOpened(Analytics)
        coordinator.execute(CatalogRoute.Help())
    }

    fun dismissEmailBanner() {
        HelpEvents.emailBannerDismissed(Analytics)
        emailBannerInteractor.dismiss()
        // The banner is hidden directly, since the profile stream only emits for unverified users
        // and would not hide it.
        viewState.showEmailBanner(visible = false)
    }

    /**
     * Runs once per presenter, before loadCatalogItems and observeUserTasks subscribe. For
     * authorized sessions, each profile-type user task reloads the profile; other modes complete
     * at once.
     */
    override fun onFirstViewAttach() {
        payNowService.start()
        payNowManager.finishLoading()
        observeLocation()
        val disposable = sessionInteractor.observeSessionMode()
            .Q()
            .r {
                if (it == SessionMode.AUTHORIZED) {
                    notificationManager.events()
                        .N { event ->
                            event is Event.UserTask && event.task().data is UserTaskData.Profile
                        }
                        .V {
                            userInteractor.reloadProfile()
                        }
                } else {
                    io.reactivex.Completable.complete()
                }
            }
            .E({
            }, {
                errorHandler.handleError(it)
            })
        addDisposable(disposable)
        loadCatalogItems()
        observeUserTasks()
    }

    /**
     * Runs on every attach; both subscriptions go into viewDisposables so that detachView can drop
     * them without touching presenter-level ones.
     */
    override fun attachView(view: MainCatalogView) {
        super.attachView(view)
        payNowManager.prepare()
        CatalogEvents.catalogOpened(Analytics)
        val observeCartDisposable = shoppingCartInteractor.observeCart()
            .M0 {
                // The count is the sum of quantities, not of entries: entries with quantities 2
                // and 3 show 5, and an empty cart shows 0.
                viewState.showCartCount(it.sumOf { entry -> entry.quantity })
            }
        viewDisposables.add(observeCartDisposable)

        val disposable = taldeMexInteractor.observeAreaSettings()
            .H({ (settings, id) ->
                welleLorSubject.accept(WelleLorSettings(id, settings))
            }, { timber.log.Timber.a.e(it) })

        viewDisposables.add(disposable)
    }

    override fun detachView(view: MainCatalogView) {
        super.detachView(view)
        // PayNowManager is released on every detach and prepared again in attachView;
        // subscriptions made through addDisposable keep running.
        payNowManager.dispose()
        viewDisposables.clear()
    }

    companion object {
        /**
         * Passed to lazyErrorHandler so its reports name this presenter.
         */
        private val LOG_TAG: String = TaldeMexPresenter::class.java.simpleName
    }

    /**
     * Couples an area-settings id with its MobileSettings; whether the id is empty decides if
     * loadCatalogItems forwards it.
     */
    private data class WelleLorSettings(
        val welleLorId: String,
        val mobileSettings: MobileSettings,
    )
}
