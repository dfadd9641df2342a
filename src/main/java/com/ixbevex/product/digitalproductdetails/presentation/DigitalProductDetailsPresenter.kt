/*
 * Drives the view for one digital product: on first attach it loads the product, its merchant and
 * mobile settings together, keeps product and merchant in fields, and pushes them to the view
 * state and shared stores. Handlers that need product or merchant do nothing until a load has
 * succeeded. Navigation goes through the coordinator, analytics through AnalyticsManager, and
 * payment state through payNowManager, which hears about attach, detach, refresh and load errors.
 * A language switch runs a separate reload whose subscription is disposed before each new one and
 * on destroy.
 */
package com.ixbevex.product.digitalproductdetails.presentation

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import analytics5.AnalyticsManager
import app.analytics.events.EventType
import app.analytics.events.shareDigitalProduct
import app.analytics.events.tapDigitalProductBuy
import app.analytics.events.tapDigitalProductShowLess
import app.analytics.events.tapDigitalProductShowMore
import app.analytics.events.trackMerchantSourced
import events.trackProductDetailsShown
import share.CategoryDetails
import app.analytics7.SettingsHolder
import app.availability.LocationSelection
import app.chat.state.ValueStream
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.digitalproduct.di.DigitalProductDetailsNavigation
import com.ixbevex.coreentity.entity.locale.Language
import app.keystore.KeyStore2
import com.ixbevex.core.model.data.locale.LocaleManager
import app.merchant4.MerchantRepository
import view.MaxLevelUi
import app.presenter.creator.NavigationSourceStateHolder
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import app.route.AppScreen
import app.route.ScreenRoute
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import schedule.TimeSlotProvider
import java.io.IOException

@InjectViewState
class DigitalProductDetailsPresenter(
    private val args: DigitalProductDetailsNavigation.DigitalProductDetailsArgs,
    private val catalogInteractor: MerchantRepository,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val merchantObservableValue: ValueStream,
    private val productShareDataStore: CategoryDetails,
    private val mobileSettingsShareDataStore: SettingsHolder,
    private val errorHandler: ErrorHandler,
    private val localeManager: LocaleManager,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val appScreen: AppScreen,
    private val navigationSourceCache: KeyStore2,
    private val navigationSourceStateLegacyDelegate: NavigationSourceStateHolder,
) : RxMvpPresenter<MaxLevelUi>() {

    /**
     * Taken from the navigation argument, or from the locale manager when that is null; a reload
     * replaces it only on success, so a failed reload keeps the old language.
     */
    private var deliveryLocation: Language = args.language ?: localeManager.getRepository
    /**
     * Holds only the language-switch reload; loadData registers its subscription through addTo
     * instead.
     */
    private var subscription: Disposable? = null
    /**
     * Null until the first successful load, so the click handlers below skip their work until
     * then.
     */
    private var product: Product? = null
    private var merchant: Merchant? = null

    // Loads the product, then its merchant for the saved delivery location, if there is one.
    private fun loadProductAndMerchant(language: Language): Single<Pair<Product, Merchant>> {
        // Both sources must succeed; any selection other than a saved location becomes a null
        // location, and the merchant request waits for the product because it needs its
        // merchantId.
        return Single.zip(
            catalogInteractor.getMerchant(args.productId, language),
            deliveryLocationsInteractor.observeDeliveryLocation(),
        ) { product, location ->
            product to (location as? LocationSelection.SavedLocation)?.location
        }
            .flatMap { (product, location) ->
                catalogInteractor.getMerchantAt(product.merchantId, language, location)
                    .map { merchant -> product to merchant }
            }
    }

    private fun loadMobileSettings() = mobileSettingsInteractor.getMorningSlot()

    private fun loadData() {
        payNowService.prepare()
        payNowManager.refresh()
        // The zipped Single fails as a whole if any part fails, so the view never receives partial
        // data.
        Single.zip(
            loadProductAndMerchant(deliveryLocation),
            loadMobileSettings(),
        ) { (product, merchant), mobileSettings ->
            Data(product, merchant, mobileSettings)
        }
            .subscribe({ (product, merchant, mobileSettings) ->
                this.product = product
                // Fields are set before the view is updated, so clicks made on the shown data find
                // them filled.
                setMerchant(merchant)
                mobileSettingsShareDataStore.setSettings(mobileSettings)
                viewState.showLoadedData(product, merchant, deliveryLocation)
                merchantObservableValue.setValue(merchant)
                AnalyticsManager.trackProductDetailsShown(
                    product = product,
                    deliveryLanguageCode = localeManager.currency.code,
                    orderId = args.orderId,
                    navigationSource = navigationSourceStateLegacyDelegate.getSource(),
                )
                payNowManager.refresh()
            }, { error ->
                when (error) {
                    is ServerError -> viewState.showServerError()
                    is IOException -> viewState.showNetworkError()
                    else -> {
                        errorHandler.handle(error)
                        payNowManager.onLoadError()
                    }
                }
            })
            .addTo()
    }

    private fun shareProduct() {
        // Passes the cached field as it is, which is null if nothing has loaded yet.
        productShareDataStore.setProduct(product)
    }

    override fun attachView(view: MaxLevelUi) {
        super.attachView(view)
        payNowManager.onAttach()
    }

    override fun detachView(view: MaxLevelUi) {
        super.detachView(view)
        payNowManager.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only the reload subscription; the loadData subscription was registered through
        // addTo.
        subscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun onMerchantsClick() {
        coordinator.execute(DigitalProductDetailsNavigation.Action.Close())
    }

    // Reloads the product and merchant in the other language.
    fun reloadWithDeliveryLocation() {
        // Kept local until success: deliveryLocation is updated only in the success callback.
        val language = deliveryLocation.other
        // Disposing first stops an older reload from overwriting the result of a newer one after
        // quick repeated switches.
        subscription?.dispose()
        subscription = loadProductAndMerchant(language)
            .subscribe({ (product, merchant) ->
                deliveryLocation = language
                this.product = product
                setMerchant(merchant)
                viewState.showProductAndMerchant(product, merchant, deliveryLocation)
            }, { error -> errorHandler.handle(error) })
    }

    fun onFavoriteToggled(isExpanded: Boolean) {
        if (isExpanded) {
            AnalyticsManager.tapDigitalProductShowMore()
        } else {
            AnalyticsManager.tapDigitalProductShowLess()
        }
    }

    fun onImageClick(position: Int) {
        // Does nothing when the product or its media list is null; position is passed on
        // unchecked.
        product?.mediaItems?.let { items ->
            coordinator.execute(DigitalProductDetailsNavigation.Action.ShowMedia(items, position))
        }
    }

    fun onMerchantInfoClick() {
        merchant?.let { merchant ->
            AnalyticsManager.trackMerchantSourced(merchant, EventType.PRODUCT)
            // Stores the current screen's route with the merchant details route as its value
            // before navigating there.
            navigationSourceCache.put(
                ScreenRoute.NamedScreenRoute(appScreen),
                ScreenRoute.NamedScreenRoute(AppScreen.MERCHANT_DETAILS)
            )
            coordinator.execute(DigitalProductDetailsNavigation.Action.OpenMerchant(merchant))
        }
    }

    fun onShareClick() {
        product?.let { product ->
            AnalyticsManager.tapDigitalProductBuy(product.id, product.name)
            coordinator.execute(DigitalProductDetailsNavigation.Action.OpenProduct(product))
        }
    }

    fun onRetryClick() {
        // Repeats the whole load, including the pay-now preparation, not just the part that
        // failed.
        loadData()
    }

    fun onDetailsClosed() {
        product?.let { product ->
            AnalyticsManager.shareDigitalProduct(product.id, product.name)
        }
        // Runs even when no product has loaded, so the share store may receive null.
        shareProduct()
        viewState.closeDetails()
    }

    fun setMerchant(merchant: Merchant) {
        this.merchant = merchant
    }

    private data class Data(
        val product: Product,
        val merchant: Merchant,
        val mobileSettings: MobileSettings,
    )
}
