/*
 * Routes an incoming deep link to a screen through the Cicerone router, then calls finishChain.
 * handleUri normalises the URI and checks the cases in a fixed order: "toyou" payment and
 * card-registration callbacks, then links carrying a secret (email verification), then
 * unauthorized sessions. Only after those does it wait for the delivery location and force-update
 * info before processUri picks a target by host and path. Every Rx load joins one
 * CompositeSubscription, which is cleared in onDestroy, and any failure falls back to
 * doDefaultAction. Catalog targets that need an address are parked in navigationParams while the
 * view shows an address selector. onSelectDeliveryLocationClosed later replays or drops that
 * pending target.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

import android.net.Uri

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackExternalDeepLinkInvokedEvent
import com.ixbevex.analytics.events.trackInternalDeepLinkInvokedEvent
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.utils.extensions.requiredOptions
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.model.client.catalog.CategoryItemKind
import com.ixbevex.toyou.android.model.client.catalog.toOld
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.OrderStatus
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BasePresenter
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.toyou.android.utils.toSubscription

import java.util.Optional

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * The named ObservableValue is how card-registration 3DS results reach the rest of the app when
 * the link does not arrive as the root task.
 */
@InjectViewState
class DeepLinkProcessPresenter @Inject constructor(
    @Named("AddCreditCard3dsResultObservableValue") private val observableValue: ObservableValue<AddCreditCard3dsResult>,
    private val router: Router,
    private val catalogInteractor: CatalogInteractor,
    private val orderInteractor: OrderInteractor,
    private val sessionInteractor: AppSessionInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val emailVerificationInteractor: EmailVerificationInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val taskStateManager: TaskStateManager,
    private val appInfo: AppInfo,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val localeManager: LocaleManager,
    private val notificationManager: NotificationManager,
    private val paymentDeeplinkHelper: PaymentDeeplinkHelper,
    private val resourceManager: ResourceManager,
    private val featureTogglesManager: FeatureTogglesManager
) : BasePresenter<DeepLinksView>() {

    /**
     * Universal links are matched on path segments, while every other link is matched on its whole
     * path plus the query parameters named here.
     */
    companion object {
        private const val UNIVERSAL_PATH_PRODUCT = "product"
        private const val UNIVERSAL_PATH_MERCHANT = "merchant"
        private const val UNIVERSAL_PATH_INVITE = "invite"

        private const val PATH_OPEN = "/action/open"
        private const val PATH_TAXI = "/action/taxi"
        private const val PATH_SHOPPING = "/action/shopping"
        private const val PATH_COURIER = "/action/courier"
        private const val PATH_ORDERS = "/action/orders"
        private const val PATH_ORDER = "/action/order"
        private const val PATH_CATEGORIES = "/catalog/categories"
        private const val PATH_MERCHANTS = "/catalog/merchants"
        private const val PATH_GROUPS = "/catalog/groups"
        private const val PATH_PRODUCT = "/catalog/product"
        private const val PATH_PRODUCTS = "/catalog/products"
        private const val PATH_SUBSCRIPTIONS = "/action/subscriptions"
        private const val PATH_SUBSCRIPTION = "/action/subscription"
        private const val PATH_TOPUPS = "/action/topups"
        private const val PATH_CHECKOUT_TOPUPS = "/action/checkout/topups"
        private const val PATH_WALLET = "/action/wallet"

        private const val QUERY_PARAM_MERCHANT_ID = "merchantId"
        private const val QUERY_PARAM_GROUP_ID = "groupId"
        private const val QUERY_PARAM_CATEGORY_ID = "categoryId"
        private const val QUERY_PARAM_PRODUCT_ID = "productId"
        private const val QUERY_PARAM_ORDER_ID = "orderId"
        private const val QUERY_PARAM_SUBSCRIPTION_ID = "subscriptionId"
        private const val QUERY_PARAM_TOPUP_ID = "topupId"
        private const val QUERY_COMFORT_LEVEL = "comfortLevel"
        private const val QUERY_PARAM_TAG_ID = "tagId"
        private const val SECRET_QUERY = "secret"
    }


    /**
     * When isRootTask is true, openCurrentStateOrMainScreen opens main in REGULAR_MODE, and
     * payment callbacks open authorization instead of delivering their result.
     */
    interface TaskStateManager {
        fun isRootTask(): Boolean
    }

    /**
     * This is a getter, so each check reads the session mode at that moment rather than at
     * construction.
     */
    private val sessionMode: SessionMode
        get() = sessionInteractor.sessionModeValue

    /**
     * Holds the pending screen key and argument while the address selector is open. Only
     * openCategories, openMerchants and openMerchantDetails set it, and only when no Defined
     * delivery location exists.
     */
    private var navigationParams: Pair<String, Any>? = null

    /**
     * Every subscription started here is added to this one container, so clearing it in onDestroy
     * stops pending callbacks from navigating.
     */
    private val compositeSubscription = CompositeSubscription()

    fun handleUri(deepLinkIntentParams: DeepLinkIntentParams) {
        // All later checks and routing use the normalised URI, while the raw one is logged and
        // handed to the authorization screen.
        val uri = paymentDeeplinkHelper.normaliseDeeplink(deepLinkIntentParams.uri)

        // The email verification secret must not reach the logs
        if (resolveIfIntentFromEmailVerification(uri)) {
            Timber.i("Handle email verification uri")
        } else {
            Timber.i("Handle uri: ${deepLinkIntentParams.uri}. Normalized uri: $uri")
        }

        // The check itself navigates, broadcasts or sets the 3DS result, and returns true when the
        // path was recognised, so here only the chain is finished.
        if (resolveIfIntentFromDeepLinkNotification(uri)) {
            router.finishChain()
        } else if (resolveIfIntentFromEmailVerification(uri)) {
            // This branch runs only when the secret parameter is present, so the elvis fallback is
            // not reached here. It is checked before the session mode, so verification links work
            // even when the user is unauthorized.
            val disposable = emailVerificationInteractor.verifyEmail(uri.getQueryParameter(SECRET_QUERY) ?: "")
                .subscribe(
                    {
                        // Success and failure both close the link the same way; they differ only
                        // in which notification is queued.
                        openCurrentStateOrMainScreen()
                        notificationManager.prepareToDelayNotifications()
                        notificationManager.notify(
                            Notification.Text(
                                resourceManager.getString(com.ixbevex.android.apps.toyou.R.string.more_profile_change_email_saved)
                            )
                        )
                    }, {
                        openCurrentStateOrMainScreen()
                        Timber.e(it)
                        notificationManager.prepareToDelayNotifications()
                        notificationManager.notify(
                            Notification.Error(
                                resourceManager.getString(com.ixbevex.coreui.R.string.auth_error_invalid_magic_link)
                            )
                        )
                    }
                )
            // The Rx disposable is adapted to a Subscription so that it can join
            // compositeSubscription.
            disposable.toSubscription().addTo(compositeSubscription)
        } else if (sessionMode == SessionMode.UNAUTHORIZED) {
            // The full intent params are passed on, not the normalised URI.
            router.navigateTo("authorization_screen", deepLinkIntentParams)
            router.finishChain()
        } else {
            // Internal links are tracked only when they carry a source, while external links are
            // always tracked.
            if (deepLinkIntentParams.isInternal) {
                deepLinkIntentParams.source?.let { source ->
                    Analytics.trackInternalDeepLinkInvokedEvent(uri, source)
                }
            } else {
                Analytics.trackExternalDeepLinkInvokedEvent(uri)
            }

            // The delivery location's value is discarded; only completion matters before the
            // force-update info is fetched. An error at either step goes straight to the error
            // handler.
            val disposable = deliveryLocationsInteractor.selectedDeliveryLocation
                .ignoreElement()
                .andThen(appUpdateInteractor.forceUpdateInfo)
                .subscribe(
                    { versionInfo ->
                        if (versionInfo.isNewerThan(appInfo.applicationVersion)) {
                            viewState.showForceUpdateRequired(versionInfo)
                        } else {
                            processUri(uri)
                        }
                    }, {
                        // A failure to get the location or the update info does not block the
                        // link; it is processed anyway.
                        Timber.e(it)
                        processUri(uri)
                    }
                )
            disposable.toSubscription().addTo(compositeSubscription)
        }
    }

    fun onUpdateClick(url: String) {
        // This opens the update screen without finishing the chain, so the deep-link screen stays
        // underneath.
        router.navigateTo("app_update_screen", url)
    }

    fun onForceUpdateCloseClick() {
        router.finishChain()
    }

    /**
     * Called when the address selector closes. If a Defined location now exists, the stored target
     * is replayed; otherwise main opens in FALLBACK_MODE. navigationParams is cleared in both
     * cases.
     */
    fun onSelectDeliveryLocationClosed() {
        if (deliveryLocationsInteractor.selectedDeliveryLocationValue is DeliveryLocation.Defined) {
            // When no target is pending, this branch neither navigates nor finishes the chain.
            navigationParams?.let { (screen, data) ->
                router.navigateTo(screen, data)
                router.finishChain()
            }
            releaseNavigationParams()
        } else {
            router.navigateTo("main", MainScreenLaunchMode.FALLBACK_MODE)
            router.finishChain()
            releaseNavigationParams()
        }
    }

    private fun processUri(uri: Uri) {
        // The universal host is parsed by path segments; any other host goes to processAdjustUri
        // and exact path matching.
        if (uri.host == "app-links.example") {
            processUniversalUri(uri)
        } else {
            processAdjustUri(uri)
        }
    }

    private fun processUniversalUri(uri: Uri) {
        val pathSegments = uri.pathSegments
        // For example, "/product/42" gives the segments ["product","42"], which calls
        // loadProduct("42"). Any other shape, including extra segments, falls to doDefaultAction.
        if (pathSegments.size == 2 && pathSegments[0] == UNIVERSAL_PATH_PRODUCT) {
            val productId = pathSegments[1]
            loadProduct(productId) { openProductDetails(it) }
        } else if (pathSegments.size == 2 && pathSegments[0] == UNIVERSAL_PATH_MERCHANT) {
            val merchantId = pathSegments[1]
            loadMerchant(merchantId) { openMerchantDetails(it) }
        } else if (pathSegments.size == 1 && pathSegments[0] == UNIVERSAL_PATH_INVITE) {
            openCurrentStateOrMainScreen()
        } else {
            doDefaultAction()
        }
    }

    private fun processAdjustUri(uri: Uri) {
        // The path must match a constant exactly, and the match is case-sensitive. Exceptions
        // thrown synchronously here, such as a missing required parameter, are caught below, while
        // asynchronous load errors are handled inside each load helper.
        try {
            when (uri.path) {
                PATH_OPEN -> {
                    openCurrentStateOrMainScreen()
                }
                PATH_TAXI -> {
                    openTaxi(uri.getQueryParameter(QUERY_COMFORT_LEVEL))
                }
                PATH_SHOPPING -> {
                    openShopping()
                }
                PATH_COURIER -> {
                    openCourier()
                }
                PATH_ORDERS -> {
                    openOrders()
                }
                PATH_ORDER -> {
                    // Guests never load an order by id; they go to the orders tab instead.
                    if (sessionMode == SessionMode.GUEST) {
                        openOrders()
                    } else {
                        val orderId = getRequiredQueryParameter(uri, QUERY_PARAM_ORDER_ID)
                        loadOrder(orderId) { openOrder(it) }
                    }
                }
                PATH_CATEGORIES -> {
                    val categoryId = getRequiredQueryParameter(uri, QUERY_PARAM_CATEGORY_ID)
                    // The title falls back to an empty string when the loaded category has no
                    // name.
                    loadCategories(categoryId) { openCategories(categoryId, it.name ?: "") }
                }
                PATH_MERCHANTS -> {
                    val categoryId = getRequiredQueryParameter(uri, QUERY_PARAM_CATEGORY_ID)
                    // Navigation uses the id of the loaded category, not the value from the query.
                    loadMerchants(categoryId) { openMerchants(it.id, it.name ?: "") }
                }
                PATH_GROUPS -> {
                    val merchantId = getRequiredQueryParameter(uri, QUERY_PARAM_MERCHANT_ID)
                    val groupId = uri.getQueryParameter(QUERY_PARAM_GROUP_ID)
                    // The group is optional: a null or empty groupId opens the merchant without a
                    // group.
                    if (groupId.isNullOrEmpty()) {
                        loadMerchant(merchantId) { openMerchantDetails(it) }
                    } else {
                        loadDataForGroupWithGroups(merchantId, groupId) { group, merchant -> openMerchantDetails(merchant, group) }
                    }
                }
                PATH_PRODUCT -> {
                    loadProduct(getRequiredQueryParameter(uri, QUERY_PARAM_PRODUCT_ID)) { openProductDetails(it) }
                }
                PATH_PRODUCTS -> {
                    // Here every parameter is optional. merchantId takes priority, so
                    // "?merchantId=m&categoryId=c" opens merchant m and ignores c. tagId is passed
                    // through in both branches.
                    val merchantId = uri.getQueryParameter(QUERY_PARAM_MERCHANT_ID)
                    val categoryId = uri.getQueryParameter(QUERY_PARAM_CATEGORY_ID)
                    val tagId = uri.getQueryParameter(QUERY_PARAM_TAG_ID)
                    val groupId = uri.getQueryParameter(QUERY_PARAM_GROUP_ID)

                    if (merchantId != null) {
                        if (groupId.isNullOrEmpty()) {
                            loadMerchant(merchantId) { openMerchantDetails(it, selectedTagId = tagId) }
                        } else {
                            loadDataForMerchantGroup(merchantId, groupId) { group, merchant -> openMerchantDetails(merchant, group, tagId) }
                        }
                    } else if (categoryId != null) {
                        loadCategory(categoryId) { openCategory(it, tagId) }
                    } else {
                        // Thrown inside the try block, so it ends in doDefaultAction.
                        throw RuntimeException("query param $QUERY_PARAM_MERCHANT_ID or $QUERY_PARAM_CATEGORY_ID is required")
                    }
                }
                PATH_SUBSCRIPTIONS -> {
                    // Passing null opens the subscription list with nothing preselected, which is
                    // the same result PATH_SUBSCRIPTION gives when its id is absent.
                    openSubscriptions(null)
                }
                PATH_SUBSCRIPTION -> {
                    openSubscriptions(uri.getQueryParameter(QUERY_PARAM_SUBSCRIPTION_ID))
                }
                PATH_WALLET -> {
                    openWallet()
                }
                PATH_TOPUPS -> {
                    openTopUps()
                }
                PATH_CHECKOUT_TOPUPS -> {
                    openTopUpCheckout(getRequiredQueryParameter(uri, QUERY_PARAM_TOPUP_ID))
                }
                else -> {
                    // Unknown paths are logged and fall back to the default action rather than
                    // being ignored.
                    Timber.e("Unsupported path")
                    doDefaultAction()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            doDefaultAction()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing unsubscribes every pending load and feature-toggle listener started by this
        // presenter.
        compositeSubscription.clear()
    }

    /**
     * The language is read from localeManager at call time. The other load helpers follow the same
     * shape: log on error, call doDefaultAction, and add the disposable to compositeSubscription.
     */
    private fun loadMerchant(merchantId: String, doOnSuccess: (Merchant) -> Unit) {
        val disposable = catalogInteractor.getMerchant(merchantId, localeManager.language)
            .map { it }
            .subscribe(
                doOnSuccess,
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun loadOrder(orderId: String, doOnSuccess: (Order) -> Unit) {
        val disposable = orderInteractor.getOrder(orderId)
            .subscribe(
                {
                    // Converts the loaded order to the older Order model, using the current
                    // currency code.
                    doOnSuccess(it.toOld(localeManager.currency.code))
                },
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun loadDataForGroupWithGroups(merchantId: String, groupId: String, doOnSuccess: (Group, Merchant) -> Unit) {
        // getGroup emits a pair, which is destructured into group and merchant for the callback.
        val disposable = catalogInteractor.getGroup(merchantId, groupId, localeManager.language, null)
            .subscribe(
                { (group, merchant) -> doOnSuccess(group, merchant) },
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun loadDataForMerchantGroup(merchantId: String, groupId: String, doOnSuccess: (Group, Merchant) -> Unit) {
        // Makes the same getGroup request; this variant serves the products path and passes the
        // tag on in its callback.
        val disposable = catalogInteractor.getGroup(merchantId, groupId, localeManager.language, null)
            .subscribe(
                { (group, merchant) -> doOnSuccess(group, merchant) },
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun loadMerchants(categoryId: String, doOnSuccess: (com.ixbevex.toyou.android.model.client.catalog.Category) -> Unit) {
        // Requests page 0. The response must carry a category, which the !! asserts.
        val disposable = catalogInteractor.getMerchants(categoryId, 0, null, false)
            .subscribe(
                {
                    doOnSuccess(it.category!!.toOld())
                },
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun loadCategory(categoryId: String, doOnSuccess: (com.ixbevex.toyou.android.model.client.catalog.Category) -> Unit) {
        val disposable = catalogInteractor.getCategory(categoryId, localeManager.language, null)
            .subscribe(
                {
                    doOnSuccess(it.toOld())
                },
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun loadCategories(categoryId: String, doOnSuccess: (com.ixbevex.toyou.android.model.client.catalog.Category) -> Unit) {
        val disposable = catalogInteractor.getCategories(categoryId)
            .map { it.category!! }
            .subscribe(
                {
                    doOnSuccess(it.toOld())
                },
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun loadProduct(productId: String, doOnSuccess: (Product) -> Unit) {
        val disposable = catalogInteractor.getProduct(productId, localeManager.language)
            .subscribe(
                doOnSuccess,
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun openCategories(categoryId: String, categoryTitle: String) {
        // The category is built locally from the id and title with kind CATEGORIES; no further
        // load is made.
        val category = com.ixbevex.toyou.android.model.client.catalog.Category(
            categoryId,
            categoryTitle,
            null,
            CategoryItemKind.CATEGORIES,
            null
        )

        // With a Defined location the screen opens at once. Otherwise the target is stored and the
        // address selector shown, and onSelectDeliveryLocationClosed completes the navigation.
        if (deliveryLocationsInteractor.selectedDeliveryLocationValue is DeliveryLocation.Defined) {
            router.navigateTo("catalog_subcategory", category)
            router.finishChain()
        } else {
            navigationParams = "catalog_subcategory" to category
            viewState.showAddressSelector()
        }
    }

    private fun openMerchants(categoryId: String, categoryTitle: String) {
        // Same gating as openCategories, but the category kind is MERCHANTS and the target is the
        // merchants screen.
        val category = com.ixbevex.toyou.android.model.client.catalog.Category(
            categoryId,
            categoryTitle,
            null,
            CategoryItemKind.MERCHANTS,
            null
        )

        if (deliveryLocationsInteractor.selectedDeliveryLocationValue is DeliveryLocation.Defined) {
            router.navigateTo("catalog_merchants", category)
            router.finishChain()
        } else {
            navigationParams = "catalog_merchants" to category
            viewState.showAddressSelector()
        }
    }

    private fun openProductDetails(product: Product) {
        // Product details open without any delivery-location check. The second argument is fixed
        // at 0 and the product's required options are passed along.
        router.navigateTo(
            "product_details_screen",
            CatalogFeature.Args.ProductDetails(
                product.id,
                0,
                product.requiredOptions
            )
        )
        router.finishChain()
    }

    private fun openMerchantDetails(merchant: Merchant, group: Group? = null, selectedTagId: String? = null) {
        // Group and tag default to null, so merchant-only links share this path with the group and
        // tag variants.
        val navigationParamsScreen = Triple(merchant, group, selectedTagId)

        if (deliveryLocationsInteractor.selectedDeliveryLocationValue is DeliveryLocation.Defined) {
            router.navigateTo("catalog_merchant_details_screen", navigationParamsScreen)
            router.finishChain()
        } else {
            navigationParams = "catalog_merchant_details_screen" to navigationParamsScreen
            viewState.showAddressSelector()
        }
    }

    private fun openCategory(category: com.ixbevex.toyou.android.model.client.catalog.Category, selectedTagId: String?) {
        val navigationParamsScreen = category to selectedTagId
        // Unlike openCategories, this navigates immediately with no delivery-location check.
        router.navigateTo(
            "catalog_category_screen",
            navigationParamsScreen
        )
        router.finishChain()
    }

    private fun openCourier() {
        // The courier screen opens only after getMobileSettings succeeds; a failure falls back to
        // the default action.
        val disposable = mobileSettingsInteractor.getMobileSettings()
            .subscribe(
                {
                    router.navigateTo("courier_screen")
                    router.finishChain()
                },
                {
                    Timber.e(it)
                    doDefaultAction()
                }
            )
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun openOrders() {
        router.navigateTo("main", MainScreenLaunchMode.ORDERS_TAB_MODE)
        router.finishChain()
    }

    private fun openShopping() {
        router.navigateTo("main", MainScreenLaunchMode.SHOPPING_TAB_MODE)
        router.finishChain()
    }

    private fun openOrder(order: Order) {
        // Finished orders (COMPLETED or CANCELLED) go to the details screen. An active
        // SERVICE_TAXI order opens order_completed_screen with the whole order. Any other active
        // order opens the progress screen with only its id.
        if (order.status == OrderStatus.COMPLETED || order.status == OrderStatus.CANCELLED) {
            router.navigateTo("order_details_screen", order)
        } else {
            when (order.kind) {
                OrderKind.SERVICE_TAXI -> {
                    router.navigateTo("order_completed_screen", order)
                }
                else -> {
                    router.navigateTo("order_progress_screen", order.id)
                }
            }
        }
        router.finishChain()
    }

    private fun openTaxi(selectedType: String? = null) {
        // selectedType is the optional comfortLevel value and may be null.
        router.navigateTo("taxi_screen", selectedType)
        router.finishChain()
    }

    private fun openCurrentStateOrMainScreen() {
        // Only a root task gets the main screen; otherwise the chain is just finished.
        if (taskStateManager.isRootTask()) {
            router.navigateTo("main", MainScreenLaunchMode.REGULAR_MODE)
        }
        router.finishChain()
    }

    private fun openSubscriptions(subscriptionId: String?) {
        // Navigation happens inside the toggle subscriber, so each emission navigates and
        // finishes. When subscriptions are disabled, the shopping tab opens instead.
        val disposable = featureTogglesManager.featureToggles
            .subscribe { featureToggles: FeatureToggles ->
                if (featureToggles.isSubscriptionsActive) {
                    // The possibly null id is wrapped in an Optional as the screen argument.
                    router.navigateTo("wallet_subscriptions", Optional.ofNullable(subscriptionId))
                } else {
                    router.navigateTo("main", MainScreenLaunchMode.SHOPPING_TAB_MODE)
                }
                router.finishChain()
            }
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun openWallet() {
        val disposable = featureTogglesManager.featureToggles
            .subscribe { featureToggles: FeatureToggles ->
                if (featureToggles.isWalletActive) {
                    router.navigateTo("wallet_screen")
                } else {
                    router.navigateTo("main", MainScreenLaunchMode.SHOPPING_TAB_MODE)
                }
                router.finishChain()
            }
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun openTopUps() {
        val disposable = featureTogglesManager.featureToggles
            .subscribe { featureToggles: FeatureToggles ->
                if (featureToggles.isWalletActive) {
                    router.navigateTo("wallet_top_up")
                } else {
                    router.navigateTo("main", MainScreenLaunchMode.SHOPPING_TAB_MODE)
                }
                router.finishChain()
            }
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun openTopUpCheckout(topUpId: String) {
        val disposable = featureTogglesManager.featureToggles
            .subscribe { featureToggles: FeatureToggles ->
                if (featureToggles.isWalletActive) {
                    // This is the same screen as openTopUps, but the argument selects a specific
                    // top-up.
                    router.navigateTo("wallet_top_up", topUpId)
                } else {
                    router.navigateTo("main", MainScreenLaunchMode.SHOPPING_TAB_MODE)
                }
                router.finishChain()
            }
        disposable.toSubscription().addTo(compositeSubscription)
    }

    private fun getRequiredQueryParameter(uri: Uri, paramName: String): String {
        // The exception is caught by processAdjustUri. For example, "/action/order" without
        // orderId leads to doDefaultAction.
        return uri.getQueryParameter(paramName)
            ?: throw RuntimeException("query param $paramName is required")
    }

    private fun doDefaultAction() {
        // This is the common fallback for unknown paths, missing parameters and failed loads: it
        // queues an error notification, then leaves the same way as PATH_OPEN.
        notificationManager.prepareToDelayNotifications()
        notificationManager.notify(
            Notification.Error(resourceManager.getString(com.ixbevex.coreui.R.string.common_error_cant_open_url))
        )
        openCurrentStateOrMainScreen()
    }

    private fun resolveIfIntentFromDeepLinkNotification(uri: Uri): Boolean {
        // Only the "toyou" scheme is checked, and paths are compared ignoring case. Each
        // recognised path returns true whichever branch runs. A root task goes to authorization;
        // otherwise the result is delivered.
        if (uri.scheme != "toyou") return false
        if ("/cardPaymentCompleted".equals(uri.path, ignoreCase = true)) {
            if (taskStateManager.isRootTask()) {
                router.navigateTo("authorization_screen")
            } else {
                // Card payment completion is broadcast with the "id" query value.
                viewState.sendDeepLinkBroadcast(uri.getQueryParameter("id"))
            }
            return true
        }
        if ("/payment/checkout/cardRegistrationCompleted".equals(uri.path, ignoreCase = true)) {
            if (taskStateManager.isRootTask()) {
                router.navigateTo("authorization_screen")
            } else {
                // A successful card registration publishes true with the cko-session-id; the
                // failure path below publishes false.
                observableValue.set(AddCreditCard3dsResult(true, uri.getQueryParameter("cko-session-id")))
            }
            return true
        }
        if ("/payment/checkout/cardRegistrationFailed".equals(uri.path, ignoreCase = true)) {
            if (taskStateManager.isRootTask()) {
                router.navigateTo("authorization_screen")
            } else {
                observableValue.set(AddCreditCard3dsResult(false, uri.getQueryParameter("cko-session-id")))
            }
            return true
        }
        if ("/payment/checkout/cardPaymentCompleted".equals(uri.path, ignoreCase = true) ||
            "/payment/checkout/cardPaymentFailed".equals(uri.path, ignoreCase = true)
        ) {
            if (taskStateManager.isRootTask()) {
                router.navigateTo("authorization_screen")
            } else {
                // Checkout payment completion and failure are both broadcast with no id.
                viewState.sendDeepLinkBroadcast(null)
            }
            return true
        }
        return false
    }

    private fun releaseNavigationParams() {
        navigationParams = null
    }

    /**
     * Any URI carrying the secret parameter counts as email verification, whatever its scheme or
     * host.
     */
    private fun resolveIfIntentFromEmailVerification(uri: Uri) =
        uri.getQueryParameter(SECRET_QUERY) != null

}
