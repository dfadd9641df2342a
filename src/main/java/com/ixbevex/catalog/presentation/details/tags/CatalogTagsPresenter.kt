package com.ixbevex.catalog.presentation.details.tags

import analytics.MerchantType
import analytics.ScreenName
import analytics.SourceScreen
import analytics.trackAddToCartClicked
import analytics.trackDigitalTagSelected
import analytics.trackLanguageSwitched
import analytics.trackLocationRequired
import analytics.trackMerchantInfoClicked
import analytics.trackMerchantLoaded
import analytics.trackMerchantScreenShown
import analytics.trackPromoCodeClicked
import analytics.trackTagClicked
import analytics.trackTagSwiped
import com.ixbevex.analytics.Analytics
import auth.AuthState
import cart.ShoppingCart
import catalog.CatalogInteractor
import com.ixbevex.catalog.entity.TagsResult
import com.ixbevex.catalog.entity.TagsScreenState
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import coordinator.CatalogCoordinator
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import deliverylocation.DeliveryLocationResult
import com.ixbevex.featuretoggles.FeatureTogglesManager
import java.io.IOException
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.coreentity.entity.catalog.MerchantTags
import model.MerchantWithGroup
import model.isDigital
import moxy.InjectViewState
import navigation.CatalogNavigation.CatalogFragmentScreen
import navigation.CatalogNavigation.CatalogTagsArgs
import notice.Notifications
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import resources.R
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.catalog.model.share.MerchantShareDataStore
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore
import io.reactivex.Observable
import io.reactivex.ObservableSource
import tagpage.TagPage
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListStore
import tagsui.CatalogTagsView
import io.reactivex.disposables.Disposable
import app.banner.OptionalValue
import io.reactivex.functions.Function6
import io.reactivex.functions.Function
import com.ixbevex.coreentity.entity.catalog.Products

@InjectViewState
class CatalogTagsPresenter(
    private val args: CatalogTagsArgs,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val merchantObservableValue: ObservableValue,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val selectedTagObservableValue: ObservableValue,
    private val merchantShareDataStore: MerchantShareDataStore,
    private val mobileSettingsShareDataStore: MobileSettingsShareDataStore,
    private val tagsListStore: TagsListStore,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val featureTogglesManager: FeatureTogglesManager,
    private val coordinator: CatalogCoordinator,
) : RxMvpPresenter<CatalogTagsView>() {

    private var tagsResult: TagsResult.Data? = null
    private var currentLanguage: Language
    private var selectedTagId: String?

    private var dataLoaded: Boolean = false

    private var loadAttempt: Int = 0

    private val refreshRequests: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    private val deliveryLocationRelay: io.reactivex.subjects.BehaviorSubject<DeliveryLocationResult> = io.reactivex.subjects.BehaviorSubject.create()

    private var loadDisposable: Disposable? = null
    private var selectedLocation: DeliveryLocationResult.Available? = null
    private var featureToggleDisposable: Disposable? = null
    private var deliveryDisposable: Disposable? = null

    private var subscriptionActive: Boolean = false

    init {
        // Start from the tag passed in the args; updateSelectedTag replaces it when the loaded
        // tags do not contain it.
        selectedTagId = args.tagId
        currentLanguage = localeManager.getAppLanguage()
        merchantShareDataStore.setSelectedTagId(args.tagId)
    }

    /**
     * Each delivery location pushed into the relay starts a fresh tag load, so a location change
     * reloads the merchant.
     */
    private fun loadMerchantTags(args: CatalogTagsArgs.MerchantTagsArgs): Observable<out TagsResult> {
        return deliveryLocationRelay.y()
            .S0(TagsLoader(args))
    }

    private inner class TagsLoader(private val loaderArgs: CatalogTagsArgs.MerchantTagsArgs) :
        Function<DeliveryLocationResult, ObservableSource<out TagsResult>> {
        override fun apply(location: DeliveryLocationResult): ObservableSource<out TagsResult> {
            val merchantLocation =
                if (location is DeliveryLocationResult.Available) location.location else null

            // A pickup order cannot be priced without a merchant location, so the loader emits
            // LocationRequired instead of fetching.
            if (loaderArgs.isPickupOrder == true && merchantLocation == null) {
                return Observable.just(TagsResult.LocationRequired)
            } else {
                // With no orderId the merchant has no group, so both branches are mapped to the
                // same Pair<Merchant, Group?> shape for the combiner.
                val merchantSource = if (loaderArgs.orderId == null) {
                    catalogInteractor.getMerchant(
                        loaderArgs.merchantParams.merchantId,
                        currentLanguage,
                        merchantLocation,
                    ).y(MerchantPairMapper::toPair).Q()
                } else {
                    catalogInteractor.getMerchantWithGroup(
                        loaderArgs.merchantParams.merchantId,
                        loaderArgs.orderId,
                        currentLanguage,
                        merchantLocation,
                    ).y(CartItemPairMapper::toPair).Q()
                }

                val groupsSource = catalogInteractor.getMerchantTags(
                    loaderArgs.merchantParams.merchantId,
                    loaderArgs.orderId,
                    currentLanguage,
                    merchantLocation,
                ).Q()

                // Every cart change fetches the full shopping cart again in the current language,
                // so prices and names follow the selected language.
                val shoppingCartSource = shoppingCartInteractor.observeCartItems()
                    .S0(CartSourceMapper())

                val welleLorSource =
                    welleLorInteractor.observeWelleLor()
                val mobileSettingsSource =
                    mobileSettingsInteractor.getMobileSettings().Q()

                val featureTogglesSource =
                    featureTogglesManager.observeFeatureToggles()

                // The combined result emits only after every source has emitted once, and again
                // whenever the cart, operation area or feature toggles change.
                return Observable.i(
                    merchantSource,
                    groupsSource,
                    shoppingCartSource,
                    welleLorSource,
                    mobileSettingsSource,
                    featureTogglesSource,
                    TagsCombiner(
                        deliveryLocation = location,
                        presenter = this@CatalogTagsPresenter
                    )
                )
            }
        }
    }

    private fun loadTags() {
        // loadAttempt is passed to the view and echoed back in onCartUpdate, so a page result from
        // an older load can be recognised and ignored.
        loadAttempt++
        if (!dataLoaded) {
            renderState(TagsScreenState.Loading)
        }

        // Only one load may run at a time; a retry or language switch cancels the previous chain
        // before starting a new one.
        loadDisposable?.dispose()
        loadDisposable = Observable.defer {
            when (val args = args) {
                is CatalogTagsArgs.AllProductsTagsArgs -> loadProductTags(args)
                is CatalogTagsArgs.MerchantTagsArgs -> loadMerchantTags(args)
            }
        }
            .subscribe({ result ->
                when (result) {
                    is TagsResult.Data -> applyResult(result)
                    is TagsResult.LocationRequired -> navigateToMerchant()
                }
                // After a successful emission the pay-now manager starts again, because the error
                // branch below stops it.
                payNowManager.start()
            }, { error ->
                when (error) {
                    is ServerError -> viewState.showServerError()
                    is IOException -> viewState.showNetworkError()
                    else -> errorHandler.handle(error)
                }
                payNowManager.stop()
            })
    }

    private fun applyResult(tagsResult: TagsResult.Data) {
        val newValue = (tagsResult as? TagsResult.Data.MerchantInfo)?.deliveryLocation
        // a changed delivery location re-checks subscription availability
        val updateRequired =
            selectedLocation != null && selectedLocation != newValue && subscriptionActive
        if (updateRequired) {
            refreshRequests.accept(Unit)
        }
        // A Products result or an unavailable location leaves selectedLocation null, so the next
        // change is not treated as a location switch.
        selectedLocation = newValue as? DeliveryLocationResult.Available

        this.tagsResult = tagsResult
        if (tagsResult.tags.isEmpty()) {
            showEmptyResult(tagsResult)
        } else {
            showTags(tagsResult)
        }
    }

    private fun showEmptyResult(tagsResult: TagsResult.Data) {
        viewState.showEmptyTags(tagsResult, subscriptionActive)
        if (tagsResult is TagsResult.Data.MerchantInfo) {
            merchantObservableValue.update(tagsResult.merchant)
        }
    }

    private fun showTags(tagsResult: TagsResult.Data) {
        // This must run before the non-null reads of selectedTagId below; it always sets an id,
        // because the tag list here is non-empty.
        updateSelectedTag(tagsResult.tags)
        selectedTagObservableValue.update(selectedTagId!!)
        // Before the first page has loaded, the view gets a Content state; after that it gets a
        // plain tags re-render, so the loaded page is kept.
        if (dataLoaded) {
            renderTags()
        } else {
            renderState(
                TagsScreenState.Content(
                    tagsResult.tags,
                    selectedTagId!!,
                )
            )
        }
        tagsListStore.setTags(tagsResult.tags)
        if (tagsResult is TagsResult.Data.MerchantInfo) {
            val merchant = tagsResult.merchant
            merchantShareDataStore.setMerchant(merchant)
            merchantShareDataStore.setGroupId(tagsResult.group?.id)
            mobileSettingsShareDataStore.setMobileSettings(tagsResult.mobileSettings)
        }
    }

    fun openCart() {
        coordinator.navigate(CatalogFragmentScreen.Cart())
    }

    fun openCheckout() {
        coordinator.navigate(CatalogFragmentScreen.Checkout())
    }

    fun switchLanguage() {
        // Resetting dataLoaded brings back the loading state, and clearing tagsResult makes tag
        // swipes and the merchant getters no-ops until the reload finishes.
        dataLoaded = false
        tagsResult = null
        val newLanguage = currentLanguage.other

        Analytics.trackLanguageSwitched(
            currentLanguage.code,
            newLanguage.code,
            localeManager.getLocale().language
        )

        currentLanguage = newLanguage
        loadTags()
    }

    private fun loadProductTags(args: CatalogTagsArgs.AllProductsTagsArgs): Observable<out TagsResult> {
        return catalogInteractor.getProductTags(
            args.category.id,
            currentLanguage,
            null,
        )
            .y { tags ->
                TagsResult.Data.Products(
                    tags.tags,
                    tags.descendantCategoryIds,
                    tags.parentCategoryId,
                    currentLanguage
                )
            }
            .Q()
    }

    fun openProductDetails(productId: String, merchantId: String) {
        coordinator.navigate(
            CatalogFragmentScreen.ProductDetails(
                productId,
                merchantId
            )
        )
    }

    fun openDeliveryLocationPicker() {
        navigateToMerchant()
    }

    fun addToCart(productId: String, productName: String) {
        Analytics.trackAddToCartClicked(productId, productName)
        coordinator.navigate(
            CatalogFragmentScreen.AddToCart(
                productId,
                null,
                currentLanguage,
            )
        )
    }

    fun onCartUpdate(result: TagPage.LoadResult) {
        val isCurrentRequest =
            !dataLoaded && result.tagId == selectedTagId && loadAttempt == result.loadAttempt
        if (isCurrentRequest) {
            when (result) {
                is TagPage.LoadResult.Loaded -> {
                    dataLoaded = true
                    renderTags()
                    (tagsResult as? TagsResult.Data.MerchantInfo)?.let { Analytics.trackMerchantLoaded(it.merchant) }
                }

                is TagPage.LoadResult.Failed -> {
                    when (val error = result.error) {
                        is ServerError -> viewState.showServerError()
                        is IOException -> viewState.showNetworkError()
                        else -> errorHandler.handle(error)
                    }
                }
            }
        }
    }

    fun openSubscription(subscriptionId: String) {
        coordinator.navigate(
            CatalogFragmentScreen.Subscription(
                subscriptionId,
                getMerchantNameOrEmpty(),
            )
        )
    }

    fun addToCartWithOptions(productId: String, options: Set<String>) {
        coordinator.navigate(
            CatalogFragmentScreen.AddToCartWithOptions(
                productId,
                null,
                options,
                currentLanguage,
            )
        )
    }

    fun applyPromoCode(promoCode: String) {
        Analytics.trackPromoCodeClicked(promoCode)
        notificationManager.show(
            Notifications.NotificationData(
                message = resourceManager.getString(R.string.promo_code_message),
                errorCode = R.string.promo_code_message,
            )
        )
    }

    fun retry() {
        loadTags()
        payNowService.sync()
    }

    fun openMerchantInfo() {
        val targetScreen = when {
            args is CatalogTagsArgs.AllProductsTagsArgs -> {
                SourceScreen.PRODUCTS
            }

            (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant?.isDigital() == true -> {
                SourceScreen.DIGITAL_MERCHANT_GROUPS
            }

            else -> {
                SourceScreen.MERCHANT_DETAILS
            }
        }
        Analytics.trackMerchantInfoClicked(targetScreen)
        coordinator.navigate(CatalogFragmentScreen.MerchantInfo())
    }

    fun openMerchantPage() {
        val merchant = (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant
        if (merchant != null) {
            coordinator.navigate(CatalogFragmentScreen.MerchantPage(merchant))
        }
    }

    fun showSubscriptions(subscriptions: List<MerchantSubscriptionDetails>) {
        // Only the first auth state is taken, so the choice between the picker and the
        // subscription screen is made once per call.
        val disposable = sessionInteractor.observeAuthState()
            .Q()
            .H(
                {
                    if (it == AuthState.AUTHORIZED) {
                        viewState.showSubscriptionPicker(subscriptions)
                    } else {
                        coordinator.navigate(
                            CatalogFragmentScreen.Subscription(
                                null,
                                getMerchantNameOrEmpty(),
                            )
                        )
                    }
                },
                {
                    errorHandler.handle(it)
                }
            )
        addDisposable(disposable)
    }

    private fun navigateToMerchant() {
        val result = tagsResult
        // The delivery location from the last result is passed to the picker; it is null when
        // there is no merchant result or no available location.
        val merchantArgs =
            (result as? TagsResult.Data.MerchantInfo)?.deliveryLocation as? DeliveryLocationResult.Available
        if (merchantArgs != null) {
            Analytics.trackLocationRequired(
                merchantArgs,
                ScreenName.MERCHANT_DETAILS,
            )
        }
        coordinator.navigate(
            CatalogFragmentScreen.DeliveryLocationPicker(merchantArgs)
        )
    }

    fun onTagClicked(tag: Tag) {
        Analytics.trackTagClicked(
            tag.id,
            tag.name
        )
        selectTagAndRender(tag.id, tag.name)
    }

    private fun selectTagAndRender(tagId: String, tagName: String) {
        if (isDigitalMerchant()) {
            Analytics.trackDigitalTagSelected(
                tagId,
                tagName,
            )
        }
        setSelectedTag(tagId)
        selectedTagObservableValue.update(tagId)
        renderTags()
    }

    private fun setSelectedTag(tagId: String) {
        this.selectedTagId = tagId
        merchantShareDataStore.setSelectedTagId(tagId)
    }

    fun onTagIndexChanged(index: Int) {
        // Swipes that arrive before data has loaded, or with an index outside the tag list, are
        // ignored.
        val tagResult = tagsResult ?: return
        val tag = tagResult.tags.getOrNull(index) ?: return
        val isNewTag = selectedTagId != tag.id

        // Re-selecting the tag that is already current sends no analytics and does not re-render.
        if (isNewTag) {
            setSelectedTag(tag.id)
            (tagsResult as? TagsResult.Data.MerchantInfo)?.let {
                val tagType = when {
                    it.merchant.isDigital() -> MerchantType.DIGITAL
                    else -> MerchantType.DELIVERY
                }
                Analytics.trackTagSwiped(tag.id, tag.name, tagType)
            }
            selectTagAndRender(tag.id, tag.name)
        }
    }

    private fun renderTags() {
        // Callers must have a loaded result and a selected tag, because both are read with
        // non-null assertions.
        viewState.showTags(
            tagsResult!!,
            selectedTagId!!,
            currentLanguage,
            loadAttempt,
            subscriptionActive,
            !isDigitalMerchant(),
        )
        (tagsResult as? TagsResult.Data.MerchantInfo)?.let {
            merchantObservableValue.update(it.merchant)
        }
    }

    private fun renderState(state: TagsScreenState) {
        viewState.showState(
            state,
            currentLanguage,
            loadAttempt,
        )
    }

    fun onMerchantScreenShown() {
        val tagResult = tagsResult ?: return
        if (tagResult is TagsResult.Data.MerchantInfo) {
            Analytics.trackMerchantScreenShown(tagResult.merchant)
        }
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.sync()
        payNowManager.start()
        loadTags()
    }

    override fun attachView(view: CatalogTagsView?) {
        super.attachView(view)
        payNowManager.onViewAttached()
        observeDeliveryLocation()
        // Each refresh request reads the feature toggles and warns when the merchant has no active
        // subscription or subscriptions are turned off.
        featureToggleDisposable = refreshRequests
            .R { featureTogglesManager.observeFeatureToggles() }
            .M0({ featureToggles ->
                if (!hasMerchantSubscription() || !featureToggles.isSubscriptionsEnabled) {
                    val message = resourceManager.getString(R.string.subscription_unavailable_message)
                    notificationManager.show(
                        Notifications.NotificationData(
                            message = message,
                            errorCode = R.string.subscription_unavailable_message,
                            severity = Notifications.Severity.ATTENTION,
                        )
                    )
                }
            })
    }

    override fun detachView(view: CatalogTagsView?) {
        super.detachView(view)
        payNowManager.onViewDetached()
        // Location and toggle subscriptions are made again in attachView, so both are disposed on
        // every detach to avoid duplicates.
        featureToggleDisposable?.dispose()
        deliveryDisposable?.dispose()
    }

    private fun updateSelectedTag(tags: List<Tag>) {
        // Keep the current tag if it is still in the list, otherwise fall back to the first tag;
        // an empty list would throw here.
        val newSelectedTagId = selectedTagId?.let { currentId ->
            tags.firstOrNull { it.id == currentId }
                ?.id ?: tags.first().id
        } ?: tags.first().id
        setSelectedTag(newSelectedTagId)
    }

    private fun isDigitalMerchant(): Boolean {
        val merchant = (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant
        return merchant != null && merchant.isDigital()
    }

    private fun hasMerchantSubscription(): Boolean {
        val merchant = (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant
        return merchant?.subscriptions
            ?.firstOrNull { it.isActive } != null
    }

    private fun observeDeliveryLocation() {
        deliveryDisposable = deliveryLocationsInteractor.observeDeliveryLocation()
            .subscribe({ deliveryLocation ->
                deliveryLocationRelay.accept(deliveryLocation)
            }, CatalogTagsPresenterErrorLogger::logError)
    }

    private class TagsCombiner(
        private val deliveryLocation: DeliveryLocationResult,
        private val presenter: CatalogTagsPresenter,
    ) : Function6<Pair<Merchant, Group?>, MerchantTags, ShoppingCart, OptionalValue<WelleLor>, MobileSettings, FeatureToggles, TagsResult.Data.MerchantInfo> {

        override fun a(
            t1: Pair<Merchant, Group?>,
            tags: MerchantTags,
            shoppingCart: ShoppingCart,
            welleLor: OptionalValue<WelleLor>,
            mobileSettings: MobileSettings,
            featureToggles: FeatureToggles,
        ): TagsResult.Data.MerchantInfo {
            val (merchant, group) = t1
            // The operation area is asserted to be present; an empty value fails the whole load
            // through its error handler.
            val area = welleLor.value!!
            val tagResult = TagsResult.Data.MerchantInfo(
                merchant,
                group,
                shoppingCart,
                deliveryLocation,
                area,
                mobileSettings,
                featureToggles.isSubscriptionsEnabled,
                tags.tags,
                tags.descendantCategoryIds,
                presenter.currentLanguage,
            )

            // active when the merchant's subscription cart has items, or an active subscription is enabled
            val cartBelongsToMerchant =
                merchant.isSubscriptionBased && shoppingCart.getItems(merchant.id).isNotEmpty()
            // This field is written from the combiner while the result is being built, so
            // applyResult reads the value for this same result.
            presenter.subscriptionActive = cartBelongsToMerchant ||
                (merchant.subscriptions?.firstOrNull { it.isActive } != null && featureToggles.isSubscriptionsEnabled)

            return tagResult
        }
    }

    private object MerchantPairMapper {
        fun toPair(merchant: Merchant): Pair<Merchant, Group?> = Pair(merchant, null)
    }

    private object CartItemPairMapper {
        fun toPair(itemsGroup: MerchantWithGroup): Pair<Merchant, Group?> =
            Pair(itemsGroup.merchant, itemsGroup.group)
    }

    private inner class CartSourceMapper : Function<Any, ObservableSource<ShoppingCart>> {
        override fun apply(t: Any): ObservableSource<ShoppingCart> {
            return shoppingCartInteractor.getShoppingCart(currentLanguage).Q()
        }
    }

    private object CatalogTagsPresenterErrorLogger {
        fun logError(error: Throwable) {
            timber.log.Timber.a.b(error)
        }
    }

    private fun getMerchantNameOrEmpty(): String {
        // The merchant id is returned here, not a display name; with no merchant result the value
        // is an empty string.
        return (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant?.id
            ?: ""
    }
}
