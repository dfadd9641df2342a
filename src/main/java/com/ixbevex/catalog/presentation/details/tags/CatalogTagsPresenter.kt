/*
 * Drives a catalog details screen that shows tags and their products for either a category or a
 * merchant, and hands view commands, navigation and analytics to injected collaborators. Loading
 * starts in onFirstViewAttach through loadTags, which picks loadProductTags or loadMerchantTags
 * from args. Merchant loading restarts for each distinct delivery location that
 * observeDeliveryLocation pushes into deliveryLocationRelay while a view is attached, and it
 * merges six sources through TagsCombiner. Each data result goes through applyResult, which stores
 * it in tagsResult and then either shows an empty state or picks a tag and renders. Tag taps,
 * first-page callbacks and language switches all change the shared selectedTagId, dataLoaded,
 * loadAttempt and currentLanguage fields, and renderTags and renderState read these fields.
 */
package com.ixbevex.catalog.presentation.details.tags

import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.analytics.events.SearchSource
import com.ixbevex.analytics.events.trackAlsalorOnMerchantDetailsShownEvent
import com.ixbevex.analytics.events.trackMerchantShownEvent
import com.ixbevex.analytics.events.trackOnCatalogLanguageChanged
import com.ixbevex.analytics.events.trackPromoCodeCopiedEvent
import com.ixbevex.analytics.events.trackSearchSelectedEvent
import com.ixbevex.analytics.events.trackSelectedTagInActionSheetMenu
import com.ixbevex.analytics.events.trackSelectedTagOnTagsBar
import com.ixbevex.analytics.events.trackSelectedToShareMerchantEvent
import com.ixbevex.analytics.events.trackTappedUponDeliveryAddress
import com.ixbevex.analytics.Analytics
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.catalog.entity.TagsLoading
import com.ixbevex.catalog.entity.TagsResult
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.GroupWithMerchant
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
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.featuretoggles.FeatureTogglesManager
import java.io.IOException
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.coreentity.entity.catalog.MerchantTags
import moxy.InjectViewState
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.catalog.R
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.catalog.model.share.MerchantShareDataStore
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListStore
import io.reactivex.disposables.Disposable
import com.ixbevex.core.model.utils.NullableWrapper
import io.reactivex.functions.Function6
import io.reactivex.functions.Function
import strings.StringIds

/**
 * Every viewState call below goes through the Moxy view state for this presenter, not straight to
 * an attached view.
 */
@InjectViewState
class CatalogTagsPresenter(
    private val args: CatalogTagsFeature.Args,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val merchantObservableValue: ObservableValue<Merchant>,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val selectedTagObservableValue: ObservableValue<String>,
    private val merchantShareDataStore: MerchantShareDataStore,
    private val mobileSettingsShareDataStore: MobileSettingsShareDataStore,
    private val tagsListStore: TagsListStore,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val featureTogglesManager: FeatureTogglesManager,
    private val coordinator: FeatureCoordinator<CatalogTagsFeature.Action>,
) : RxMvpPresenter<MerchantTagsView>() {

    /**
     * Holds the last data result. It is null before the first result and right after a language
     * switch. Sharing, navigation, the subscription check and renderTags all read it.
     */
    private var tagsResult: TagsResult.Data? = null
    /**
     * Starts from the locale manager and flips through other on each language change. Request
     * builders read it, and so do TagsCombiner and CartSourceMapper when each value is produced.
     */
    private var currentLanguage: Language
    /**
     * Starts as args.tagId and may be null until updateSelectedTag or a tag tap sets it. The
     * non-null assertions in showTags and renderTags rely on one of these having run.
     */
    private var selectedTagId: String?

    private var dataLoaded: Boolean = false

    /**
     * Goes up once per loadTags call and is sent to the view with each render, which echoes it
     * back as syncId in onInitialTagDataLoaded.
     */
    private var loadAttempt: Int = 0

    /**
     * applyResult fires this when a subscription-relevant location change is detected. The
     * subscriber in attachView answers it by checking feature toggles and the merchant's
     * subscriptions.
     */
    private val refreshRequests: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    /**
     * A BehaviorSubject replays the latest location to a later switchMap subscriber, so a load
     * started after the location arrived still gets it.
     */
    private val deliveryLocationRelay: io.reactivex.subjects.BehaviorSubject<DeliveryLocation> = io.reactivex.subjects.BehaviorSubject.create()

    private var loadDisposable: Disposable? = null
    /**
     * Holds the defined location of the previous merchant result, so applyResult can tell when the
     * location has switched.
     */
    private var selectedLocation: DeliveryLocation.Defined? = null
    private var featureToggleDisposable: Disposable? = null
    private var deliveryDisposable: Disposable? = null

    /**
     * TagsCombiner writes this on every combined emission. applyResult, renderTags and
     * showEmptyResult read it afterwards.
     */
    private var subscriptionActive: Boolean = false

    /**
     * Seeds the selected tag and the language from constructor inputs before any load runs.
     */
    init {
        selectedTagId = args.tagId
        currentLanguage = localeManager.language
    }

    /**
     * Because of switchMap, a new distinct location drops the whole pipeline of the previous
     * location. For example, if location A is loading and B arrives, A's combined sources are
     * unsubscribed and only B's results reach applyResult.
     */
    private fun loadMerchantTags(args: CatalogTagsFeature.Args.Merchant): Observable<out TagsResult> {
        return deliveryLocationRelay.distinctUntilChanged()
            .switchMap(TagsLoader(args))
    }

    /**
     * Turns one delivery location into the merchant's data stream. Each call builds fresh sources
     * that are bound to that location and to the current language.
     */
    private inner class TagsLoader(private val loaderArgs: CatalogTagsFeature.Args.Merchant) :
        Function<DeliveryLocation, ObservableSource<out TagsResult>> {
        override fun apply(location: DeliveryLocation): ObservableSource<out TagsResult> {
            val merchantLocation =
                if (location is DeliveryLocation.Defined) location.location else null

            // A merchant cannot be priced without a delivery location, so the loader emits
            // LocationNotSelected instead of fetching.
            if (merchantLocation == null) {
                return Observable.just(TagsResult.LocationNotSelected)
            } else {
                // With no groupId the merchant has no group, so both branches are mapped to the
                // same Pair<Merchant, Group?> shape for the combiner.
                val merchantSource = if (loaderArgs.groupId == null) {
                    catalogInteractor.getMerchant(
                        loaderArgs.data.id,
                        currentLanguage,
                        merchantLocation,
                    ).map(MerchantPairMapper::toPair).toObservable()
                } else {
                    catalogInteractor.getGroup(
                        loaderArgs.data.id,
                        loaderArgs.groupId,
                        currentLanguage,
                        merchantLocation,
                    ).map(CartItemPairMapper::toPair).toObservable()
                }

                // The tag request passes groupId, which may be null, with the same language and
                // location as the merchant request.
                val groupsSource = catalogInteractor.getTags(
                    loaderArgs.data.id,
                    loaderArgs.groupId,
                    currentLanguage,
                    merchantLocation,
                ).toObservable()

                // On every cart-items emission, the full cart is fetched again in the current
                // language. switchMap drops a pending fetch when the items change again.
                val shoppingCartSource = shoppingCartInteractor.cartItems
                    .switchMap(CartSourceMapper())

                val welleLorSource =
                    welleLorInteractor.getUserWelleLor()
                val mobileSettingsSource =
                    mobileSettingsInteractor.getMobileSettings().toObservable()

                val featureTogglesSource =
                    featureTogglesManager.featureToggles

                // combineLatest emits only after all six sources have produced a value. After
                // that, a cart, toggle or other change re-runs TagsCombiner and applyResult with
                // the latest values, without requesting the merchant or tags again.
                return Observable.combineLatest(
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

    /**
     * Starts or restarts the tag load, replacing any running load. An error ends the subscription,
     * so later location changes do nothing until loadTags is called again, for example from
     * onRetryClicked.
     */
    private fun loadTags() {
        // loadAttempt is passed to the view and echoed back in onInitialTagDataLoaded, so a page
        // result from an older load can be recognised and ignored.
        loadAttempt++
        if (!dataLoaded) {
            // A full loading state is shown only until a first page has loaded, so a later reload
            // keeps the content on screen. A language change resets dataLoaded so this state shows
            // again.
            renderState(TagsLoading.Tags)
        }

        // Disposing the previous pipeline keeps only one load feeding applyResult.
        loadDisposable?.dispose()
        // defer chooses the category or merchant branch at subscription time, using the current
        // language.
        loadDisposable = Observable.defer {
            when (val args = args) {
                is CatalogTagsFeature.Args.Category -> loadProductTags(args)
                is CatalogTagsFeature.Args.Merchant -> loadMerchantTags(args)
            }
        }
            .subscribe({ result ->
                when (result) {
                    is TagsResult.Data -> applyResult(result)
                    is TagsResult.LocationNotSelected -> navigateToMerchant()
                }
                // After a successful emission the pay-now widget is shown again, because the
                // error branch below hides it.
                payNowManager.showPayNow()
            }, { error ->
                when (error) {
                    is ServerError -> viewState.showServerError()
                    is IOException -> viewState.showNetworkError()
                    else -> errorHandler.handle(error)
                }
                // Hides the pay-now widget on any load error. The next successful emission shows
                // it again.
                payNowManager.hidePayNow()
            })
    }

    /**
     * Stores a data result, may trigger a subscription re-check, and then renders either the empty
     * state or the tags.
     */
    private fun applyResult(tagsResult: TagsResult.Data) {
        // This is null for category results, since only merchant results carry a delivery
        // location.
        val newValue = (tagsResult as? TagsResult.Data.MerchantInfo)?.deliveryLocation
        // a changed delivery location re-checks subscription availability
        val updateRequired =
            selectedLocation != null && selectedLocation != newValue && subscriptionActive
        // Stored before refreshRequests fires, because the refresh subscriber calls
        // hasMerchantSubscription, which reads tagsResult.
        this.tagsResult = tagsResult
        // For example, previous location A, new location B and subscriptionActive true triggers a
        // refresh. On the first result selectedLocation is null, so nothing fires.
        // subscriptionActive has already been updated by TagsCombiner for this result.
        if (updateRequired) {
            refreshRequests.onNext(Unit)
        }
        // A category result or an undefined location leaves selectedLocation null, so the next
        // change is not treated as a location switch.
        selectedLocation = newValue as? DeliveryLocation.Defined

        // Empty tag lists take this branch because updateSelectedTag needs at least one tag to
        // fall back to.
        if (tagsResult.tags.isEmpty()) {
            showEmptyResult(tagsResult)
        } else {
            showTags(tagsResult)
        }
    }

    /**
     * Shows the empty state together with the subscription flag and publishes the merchant, so
     * other observers still get it.
     */
    private fun showEmptyResult(tagsResult: TagsResult.Data) {
        viewState.showEmptyContentState(tagsResult, subscriptionActive)
        if (tagsResult is TagsResult.Data.MerchantInfo) {
            merchantObservableValue.set(tagsResult.merchant)
        }
    }

    /**
     * Chooses a valid tag, publishes it, renders, and hands the tags, merchant and mobile settings
     * to the stores that tag lists and sharing read.
     */
    private fun showTags(tagsResult: TagsResult.Data) {
        updateSelectedTag(tagsResult.tags)
        // The assertion holds because updateSelectedTag has just set a tag id from a non-empty
        // list.
        selectedTagObservableValue.set(selectedTagId!!)
        // Before the first page has loaded, the view gets a page-by-tags loading state; after
        // that it gets a plain tags re-render, so the loaded page is kept.
        if (dataLoaded) {
            renderTags()
        } else {
            renderState(
                TagsLoading.PageByTags(
                    tagsResult.tags,
                    selectedTagId!!,
                )
            )
        }
        tagsListStore.tags = tagsResult.tags
        if (tagsResult is TagsResult.Data.MerchantInfo) {
            val merchant = tagsResult.merchant
            merchantShareDataStore.merchant = merchant
            mobileSettingsShareDataStore.mobileSettings = tagsResult.mobileSettings
        }
    }

    fun onCartClicked() {
        coordinator.execute(CatalogTagsFeature.Action.OpenCart())
    }

    fun onBackClicked() {
        coordinator.execute(CatalogTagsFeature.Action.Exit())
    }

    /**
     * The analytics source depends only on the args type: merchant details or products.
     */
    fun onSearchClicked() {
        Analytics.trackSearchSelectedEvent(
            if (args is CatalogTagsFeature.Args.Merchant) SearchSource.MERCHANT_DETAILS else SearchSource.PRODUCTS
        )
        coordinator.execute(CatalogTagsFeature.Action.OpenSearch())
    }

    /**
     * Switches between the two languages and reloads. Clearing dataLoaded and tagsResult brings
     * back the full loading state, and tab taps or sharing do nothing until new data arrives.
     */
    fun onChangeLanguageClicked() {
        dataLoaded = false
        tagsResult = null
        val newLanguage = currentLanguage.other

        // The event is sent before currentLanguage is replaced, so both the old and the new
        // language codes are recorded.
        Analytics.trackOnCatalogLanguageChanged(
            currentLanguage.code,
            newLanguage.code,
            localeManager.localeValue.language
        )

        currentLanguage = newLanguage
        loadTags()
    }

    /**
     * Category tags are requested without a delivery location. The result captures the current
     * language when it is mapped.
     */
    private fun loadProductTags(args: CatalogTagsFeature.Args.Category): Observable<out TagsResult> {
        return catalogInteractor.getTags(
            args.data.id,
            currentLanguage,
            null,
        )
            .map { tags ->
                TagsResult.Data.CategoryInfo(
                    tags.category,
                    tags.tags,
                    tags.products,
                    currentLanguage
                )
            }
            .toObservable()
    }

    /**
     * Opens the product with its chosen options and the current catalog language.
     */
    fun onProductClicked(productId: String, options: Set<CartItemOptionValue>) {
        coordinator.execute(
            CatalogTagsFeature.Action.OpenProduct(
                productId,
                options,
                currentLanguage,
            )
        )
    }

    /**
     * Opens the same location selector path that a LocationNotSelected result takes.
     */
    fun onDeliveryAddressClicked() {
        navigateToMerchant()
    }

    /**
     * Accepts a first-page result only if no page has loaded yet, the tag still matches and the
     * syncId equals the current loadAttempt. For example, a page from attempt 1 that arrives after
     * a language change has started attempt 2 is ignored.
     */
    fun onInitialTagDataLoaded(result: CatalogTagItemListFeature.InitialLoadingResult) {
        val isCurrentRequest =
            !dataLoaded && result.tagId == selectedTagId && loadAttempt == result.syncId
        if (isCurrentRequest) {
            when (result) {
                is CatalogTagItemListFeature.InitialLoadingResult.Success -> {
                    // dataLoaded is set before rendering, so later results from the still-running
                    // load re-render through showTags instead of showing a loading state again.
                    dataLoaded = true
                    renderTags()
                    (tagsResult as? TagsResult.Data.MerchantInfo)?.let { Analytics.trackMerchantShownEvent(it.merchant) }
                }

                is CatalogTagItemListFeature.InitialLoadingResult.Error -> {
                    // dataLoaded stays false on error, so a later page result for the same attempt
                    // and tag can still be accepted.
                    when (val error = result.error) {
                        is ServerError -> viewState.showServerError()
                        is IOException -> viewState.showNetworkError()
                        else -> errorHandler.handle(error)
                    }
                }
            }
        }
    }

    /**
     * Opens subscriptions with the given id and the value from getMerchantNameOrEmpty, which is
     * empty when there is no merchant result.
     */
    fun onOpenSubscription(subscriptionId: String?) {
        coordinator.execute(
            CatalogTagsFeature.Action.OpenSubscriptions(
                subscriptionId,
                getMerchantNameOrEmpty(),
            )
        )
    }

    /**
     * Records the copied code and shows a text notification whose group id is the same string
     * resource id.
     */
    fun onPromotionsCopiedClicked(promoCode: String) {
        Analytics.trackPromoCodeCopiedEvent(promoCode)
        notificationManager.notify(
            Notification.Text(
                title = resourceManager.getString(StringIds.promo_code_copied),
                groupId = StringIds.promo_code_copied,
            )
        )
    }

    /**
     * Starts a new load attempt and reloads the pay-now data.
     */
    fun onRetryClicked() {
        loadTags()
        payNowService.loadBelsaRen()
    }

    /**
     * Does nothing for category results or before any merchant result has arrived.
     */
    fun onShareWithFriendsClicked() {
        val merchant = (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant
        if (merchant != null) {
            Analytics.trackSelectedToShareMerchantEvent(merchant.id)
            coordinator.execute(CatalogTagsFeature.Action.ShareMerchant(merchant))
        }
    }

    /**
     * Authorized sessions get the subscriptions dialog. Any other session mode opens the
     * subscriptions screen with no subscription id. The subscription is tracked by the presenter's
     * disposables.
     */
    fun onSubscriptionLabelClicked(subscriptions: List<MerchantSubscriptionDetails>) {
        // Only the first session mode is taken, so the choice between the picker and the
        // subscription screen is made once per call.
        val disposable = sessionInteractor.getSessionMode()
            .firstOrError()
            .subscribe(
                {
                    if (it == SessionMode.AUTHORIZED) {
                        viewState.showMerchantSubscriptionsDialog(subscriptions)
                    } else {
                        coordinator.execute(
                            CatalogTagsFeature.Action.OpenSubscriptions(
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

    /**
     * Opens the location selector with the current defined location. Address analytics are sent
     * only when such a location exists.
     */
    private fun navigateToMerchant() {
        val result = tagsResult
        // The delivery location from the last result is passed to the picker; it is null when
        // there is no merchant result or no defined location.
        val merchantArgs =
            (result as? TagsResult.Data.MerchantInfo)?.deliveryLocation as? DeliveryLocation.Defined
        if (merchantArgs != null) {
            Analytics.trackTappedUponDeliveryAddress(
                merchantArgs,
                DeliveryAddressSource.MERCHANT_DETAILS,
            )
        }
        coordinator.execute(
            CatalogTagsFeature.Action.OpenLocationSelector(merchantArgs)
        )
    }

    /**
     * Unlike the tab bar, a sheet selection always records the event and re-renders, even when the
     * tag is already selected.
     */
    fun onTagFromSheetSelected(tag: Tag) {
        Analytics.trackSelectedTagInActionSheetMenu(
            tag.id,
            tag.name
        )
        selectTagAndRender(tag.id)
    }

    /**
     * The field is set first because renderTags reads selectedTagId. The observable value is then
     * updated for other listeners.
     */
    private fun selectTagAndRender(tagId: String) {
        setSelectedTag(tagId)
        selectedTagObservableValue.set(tagId)
        renderTags()
    }

    private fun setSelectedTag(tagId: String) {
        this.selectedTagId = tagId
    }

    /**
     * Ignores taps when there is no result or the index is out of range, for example index 3 with
     * two tags. Re-tapping the current tag does nothing.
     */
    fun onTagFromTabBarSelected(index: Int) {
        val tagResult = tagsResult ?: return
        val tag = tagResult.tags.getOrNull(index) ?: return
        val isNewTag = selectedTagId != tag.id

        if (isNewTag) {
            Analytics.trackSelectedTagOnTagsBar(tag.id, tag.name)
            selectTagAndRender(tag.id)
        }
    }

    /**
     * Needs both tagsResult and selectedTagId to be non-null. Each render also publishes the
     * merchant again for merchant results.
     */
    private fun renderTags() {
        viewState.showData(
            tagsResult!!,
            selectedTagId!!,
            currentLanguage,
            loadAttempt,
            subscriptionActive,
        )
        (tagsResult as? TagsResult.Data.MerchantInfo)?.let {
            merchantObservableValue.set(it.merchant)
        }
    }

    /**
     * Sends loadAttempt with the loading state so the view can echo it back in
     * onInitialTagDataLoaded.
     */
    private fun renderState(state: TagsLoading) {
        viewState.showLoading(
            state,
            currentLanguage,
            loadAttempt,
        )
    }

    /**
     * Tracks the event only for merchant results, and only once data exists.
     */
    fun onAlsalorShown() {
        val tagResult = tagsResult ?: return
        if (tagResult is TagsResult.Data.MerchantInfo) {
            Analytics.trackAlsalorOnMerchantDetailsShownEvent(tagResult.merchant)
        }
    }

    /**
     * Only the load pipeline is disposed here. Subscriptions tied to the view are disposed in
     * detachView, and others are tracked through addDisposable.
     */
    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Loads and shows the pay-now widget, then starts the first tag load.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
        loadTags()
    }

    /**
     * Subscriptions are made on each attach and released in detachView. Each refresh request reads
     * the current toggles once, and a notice appears when the merchant has no active subscription
     * or subscriptions are switched off.
     */
    override fun attachView(view: MerchantTagsView?) {
        super.attachView(view)
        payNowManager.enableAnalytics()
        observeDeliveryLocation()
        featureToggleDisposable = refreshRequests
            .switchMap { featureTogglesManager.featureToggles.take(1) }
            .subscribe({ featureToggles ->
                if (!hasMerchantSubscription() || !featureToggles.isSubscriptionsActive) {
                    val message = resourceManager.getString(R.string.subscription_unavailable_message)
                    notificationManager.notify(
                        Notification.Text(
                            title = message,
                            groupId = R.string.subscription_unavailable_message,
                            accentType = Notification.AccentType.ATTENTION,
                        )
                    )
                }
            }, { errorHandler.handle(it) })
    }

    /**
     * The load pipeline outlives detach, but no new delivery locations reach the relay until the
     * next attach.
     */
    override fun detachView(view: MerchantTagsView?) {
        super.detachView(view)
        payNowManager.disableAnalytics()
        featureToggleDisposable?.dispose()
        deliveryDisposable?.dispose()
    }

    /**
     * Keeps the current tag if it is still in the list; otherwise it takes the first tag. For
     * example, selected "b" with tags [a, c] becomes "a". The list must not be empty.
     */
    private fun updateSelectedTag(tags: List<Tag>) {
        val newSelectedTagId = selectedTagId?.let { currentId ->
            tags.firstOrNull { it.id == currentId }
                ?.id ?: tags.first().id
        } ?: tags.first().id
        setSelectedTag(newSelectedTagId)
    }

    /**
     * Returns false for category results, missing subscription details, or details with no active
     * entry.
     */
    private fun hasMerchantSubscription(): Boolean {
        val merchant = (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant
        return merchant?.subscriptionDetails
            ?.firstOrNull { it.isActive() } != null
    }

    /**
     * Location errors are only logged and end this subscription. The relay is not completed, so
     * its last location is kept.
     */
    private fun observeDeliveryLocation() {
        deliveryDisposable = deliveryLocationsInteractor.selectedDeliveryLocationObservable
            .subscribe({ deliveryLocation ->
                deliveryLocationRelay.onNext(deliveryLocation)
            }, CatalogTagsPresenterErrorLogger::logError)
    }

    /**
     * Builds the merchant result for the location that started this load. As a side effect, it
     * updates the presenter's subscriptionActive before applyResult runs.
     */
    private class TagsCombiner(
        private val deliveryLocation: DeliveryLocation,
        private val presenter: CatalogTagsPresenter,
    ) : Function6<Pair<Merchant, Group?>, MerchantTags, ShoppingCart, NullableWrapper<WelleLor>, MobileSettings, FeatureToggles, TagsResult.Data.MerchantInfo> {

        override fun apply(
            merchantWithGroup: Pair<Merchant, Group?>,
            tags: MerchantTags,
            shoppingCart: ShoppingCart,
            welleLor: NullableWrapper<WelleLor>,
            mobileSettings: MobileSettings,
            featureToggles: FeatureToggles,
        ): TagsResult.Data.MerchantInfo {
            val (merchant, group) = merchantWithGroup
            val area = welleLor.value!!
            val tagResult = TagsResult.Data.MerchantInfo(
                merchant,
                group,
                shoppingCart,
                deliveryLocation,
                area,
                mobileSettings,
                featureToggles.isSubscriptionsActive,
                tags.tags,
                tags.products,
                presenter.currentLanguage,
            )

            // active when the cart holds this merchant's items, or an active subscription is enabled
            val cartBelongsToMerchant =
                shoppingCart.getCartItemsForMerchant(merchant.id).isNotEmpty()
            // For example, a cart with one item from this merchant makes this true whatever the
            // toggles say. An empty cart with an active subscription but the toggle off makes it
            // false.
            presenter.subscriptionActive = cartBelongsToMerchant ||
                (merchant.subscriptionDetails?.firstOrNull { it.isActive() } != null && featureToggles.isSubscriptionsActive)

            return tagResult
        }
    }

    /**
     * Gives a plain merchant the same pair shape as group results, with a null group.
     */
    private object MerchantPairMapper {
        fun toPair(merchant: Merchant): Pair<Merchant, Group?> = Pair(merchant, null)
    }

    /**
     * Unpacks a group result into its merchant and group for the combiner.
     */
    private object CartItemPairMapper {
        fun toPair(itemsGroup: GroupWithMerchant): Pair<Merchant, Group?> =
            Pair(itemsGroup.merchant, itemsGroup.group)
    }

    /**
     * Ignores the emitted cart items and fetches the whole cart in the language current at call
     * time.
     */
    private inner class CartSourceMapper : Function<Any, ObservableSource<ShoppingCart>> {
        override fun apply(t: Any): ObservableSource<ShoppingCart> {
            return shoppingCartInteractor.getShoppingCart(currentLanguage).toObservable()
        }
    }

    /**
     * Logs delivery-location stream errors through Timber.
     */
    private object CatalogTagsPresenterErrorLogger {
        fun logError(error: Throwable) {
            timber.log.Timber.e(error)
        }
    }

    /**
     * Returns the merchant id from the last merchant result, or an empty string for category
     * results or before any result.
     */
    private fun getMerchantNameOrEmpty(): String {
        return (tagsResult as? TagsResult.Data.MerchantInfo)?.merchant?.id
            ?: ""
    }
}
