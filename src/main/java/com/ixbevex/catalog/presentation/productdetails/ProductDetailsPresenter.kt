package com.ixbevex.catalog.presentation.productdetails

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.SelectedMerchantSource
import com.ixbevex.analytics.events.trackAlsalorOnProductDetailsShownEvent
import com.ixbevex.analytics.events.trackProductAddedToFavoritesEvent
import com.ixbevex.analytics.events.trackProductDetailsShownEvent
import com.ixbevex.analytics.events.trackProductScheduleExpanded
import com.ixbevex.analytics.events.trackSelectedMerchantEvent
import com.ixbevex.analytics.events.trackSelectedToShareProductEvent
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore
import com.ixbevex.catalog.model.share.ProductShareDataStore
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.paynow.utils.PayNowManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

/**
 * Product details: loads the product with its merchant in the chosen language, keeps the favourite
 * flag in step with the favourites, adds the configured product to the cart and hands navigation
 * to the coordinator. The share stores are filled for the share dialog.
 */
@InjectViewState
class ProductDetailsPresenter(
    private val args: ProductDetailsFeature.Args,
    private val catalogInteractor: CatalogInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val merchantObservableValue: ObservableValue<Merchant>,
    private val productShareDataStore: ProductShareDataStore,
    private val mobileSettingsShareDataStore: MobileSettingsShareDataStore,
    private val errorHandler: ErrorHandler,
    private val localeManager: LocaleManager,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val coordinator: FeatureCoordinator<ProductDetailsFeature.Action>,
) : RxMvpPresenter<ProductDetailsView>() {

    // The product is shown in the language it was opened with, else in the app's language.
    private var language: Language = args.language ?: localeManager.language
    private var product: Product? = null
    private var merchant: Merchant? = null
    private var isFavorite = false
    private var translationDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
        loadContent()
        favoritesInteractor.favoriteProductIds
            .map { args.productId in it }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isFavorite = it
                viewState.setProductIsFavorite(it)
            }, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    override fun attachView(view: ProductDetailsView) {
        super.attachView(view)
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: ProductDetailsView) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        translationDisposable?.dispose()
    }

    // The merchant is asked for at the selected delivery location, when one is defined.
    private fun loadProductAndMerchant(language: Language): Single<Pair<Product, Merchant>> =
        catalogInteractor.getProduct(args.productId, language)
            .flatMap { product ->
                deliveryLocationsInteractor.selectedDeliveryLocation
                    .flatMap { location ->
                        catalogInteractor.getMerchant(
                            product.merchantId, language, (location as? DeliveryLocation.Defined)?.location
                        )
                    }
                    .map { merchant -> product to merchant }
            }

    private fun loadContent() {
        Single.zip(
            loadProductAndMerchant(language),
            mobileSettingsInteractor.getMobileSettings(),
        ) { productAndMerchant, mobileSettings -> productAndMerchant to mobileSettings }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (productAndMerchant, mobileSettings) ->
                val (product, merchant) = productAndMerchant
                this.product = product
                this.merchant = merchant
                mobileSettingsShareDataStore.mobileSettings = mobileSettings
                merchantObservableValue.set(merchant)
                viewState.showContent(product, args.options, args.count, args.note.orEmpty(), merchant, language)
                Analytics.trackProductDetailsShownEvent(product)
            }, { error ->
                payNowManager.hidePayNow()
                errorHandler.proceed(error)
            })
            .disposeOnDestroy()
    }

    /**
     * Switches to the other language; the new one is kept only once its texts have arrived.
     */
    fun onChangeLanguageClicked() {
        val newLanguage = language.other
        translationDisposable?.dispose()
        translationDisposable = loadProductAndMerchant(newLanguage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (product, merchant) ->
                language = newLanguage
                this.product = product
                this.merchant = merchant
                viewState.updateContentTranslation(product, merchant, language)
            }, { errorHandler.proceed(it) })
    }

    fun onAddToCardClicked(count: Int, note: String?, options: Set<CartItemOptionValue>) {
        val product = product ?: return
        shoppingCartInteractor.addToCart(product, count, note, options)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    fun onFavoriteClicked() {
        val product = product ?: return
        val completable = if (isFavorite) {
            favoritesInteractor.deleteProductFromFavorites(product.id)
        } else {
            favoritesInteractor.addProductToFavorites(product.id)
                .doOnComplete { Analytics.trackProductAddedToFavoritesEvent(product, merchant) }
        }
        completable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    fun onShareDialogClicked(count: Int, note: String, options: Set<CartItemOptionValue>) {
        val product = product ?: return
        Analytics.trackSelectedToShareProductEvent(product.id)
        with(productShareDataStore) {
            this.product = product
            quantity = count
            selectedOptionValues = options
            this.note = note
        }
        viewState.showShareDialog()
    }

    fun onShareWithFriendsClicked(count: Int, note: String, options: Set<CartItemOptionValue>) {
        val product = product ?: return
        coordinator.execute(ProductDetailsFeature.Action.ShareProduct(product, options, count, note))
    }

    fun onMerchantClicked() {
        val merchant = merchant ?: return
        Analytics.trackSelectedMerchantEvent(merchant, SelectedMerchantSource.PRODUCT)
        coordinator.execute(ProductDetailsFeature.Action.OpenMerchant(merchant))
    }

    fun onMediaClicked(position: Int) {
        product?.mediaItems?.let { mediaItems ->
            coordinator.execute(ProductDetailsFeature.Action.ShowMedia(mediaItems, position))
        }
    }

    fun onAlsalorShow() {
        merchant?.let { Analytics.trackAlsalorOnProductDetailsShownEvent(it) }
    }

    fun onScheduleExpanded() {
        product?.let { Analytics.trackProductScheduleExpanded(it) }
    }

    fun onCartClicked() {
        coordinator.execute(ProductDetailsFeature.Action.OpenCart())
    }

    fun onBackClicked() {
        coordinator.execute(ProductDetailsFeature.Action.Exit())
    }
}
