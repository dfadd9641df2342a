package com.ixbevex.courier.presentation.productlist.customproductlist

import analytics5.AnalyticsManager
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.custom.CustomProductManager
import app.custom.CustomProductState
import com.ixbevex.courier.entity.product.CustomProduct
import app.soldeto.MaxPriceData
import app.soldeto.PriceMode
import com.ixbevex.analytics.events.CourierEvents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import logging.Logger
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.push4.AppNotification
import app.resources.ResourceIds
import com.ixbevex.coredi.scope.ActivityScope
import app.customproduct.CustomProductListScreens
import schedule.TimeSlotProvider
import app.offline.OfflineSyncSession
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import view.ProductListView
import java.math.BigDecimal

@InjectViewState
class CustomProductListPresenter(
    manualPrice: Boolean,
    private val showExpectedPrice: Boolean,
    private val courierKind: ActivityScope,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val customProductStorage: CustomProductManager,
    private val errorHandler: ErrorHandler,
    private val reducer: CustomProductListReducer,
    private val resourceManager: StringResolver,
    private val notificationManager: OfflineSyncSession,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<ProductListView>() {

    /**
     * Only merchant couriers get a max price; it starts from the stored amount as a plain string,
     * and every other courier kind keeps null, which hides price handling.
     */
    private var priceData: MaxPriceData? = if (courierKind == ActivityScope.COURIER_MERCHANT) {
        MaxPriceData(
            customProductStorage.amount?.toPlainString().orEmpty(),
            if (manualPrice) PriceMode.Manual else PriceMode.Auto,
        )
    } else {
        null
    }

    private var products: List<CustomProduct> = emptyList()

    fun onAddProductClicked() {
        coordinator.execute(CustomProductListScreens.ProductListAction.ReturnAction())
    }

    fun onPriceChanged(price: String) {
        val oldPrice = priceData?.price
        val newPrice = MaxPriceData(price, resolvePriceMode(showExpectedPrice, price))
        // The reducer is told only when the text really changed, yet the mode is still recomputed
        // and stored on every call.
        if (oldPrice != price) {
            dispatch(ViewUpdate.MaxPriceChange(newPrice))
        }
        priceData = newPrice

        // An empty string clears the stored amount to null. A string that is not a number throws
        // here, so the caller must pass digits only.
        val price = newPrice.price?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
        customProductStorage.amount = price
    }

    fun loadSoldeTo() {
        val saveAction = customProductStorage.observeProducts()
            .firstOrError()
            .zipWith(mobileSettingsInteractor.getMorningSlot(), PairCombiner)
            .flatMap { (products: List<CustomProduct>, settings: MobileSettings) ->
                val checkPriceAvailable =
                    if (settings.featureToggles.isExpectedPriceEnabled) {
                        // With expected price on, saving needs a non-zero price for a non-user
                        // courier. An empty price or one starting with "0" gives Manual, which
                        // fails with PriceDisabledError.
                        resolvePriceMode(manualPrice = true) == PriceMode.Unset
                    } else {
                        true
                    }

                // An unnamed product with media blocks the save, but an unnamed product without
                // media is just dropped further down.
                val productWithoutTitle = products.findUnnamedWithItems()

                // The price check comes first, so when both checks fail, only the price error
                // reaches the view.
                if (!checkPriceAvailable) {
                    Single.error<List<CustomProduct>>(PriceDisabledError())
                } else if (productWithoutTitle != null) {
                    Single.error<List<CustomProduct>>(ProductIncorrectError(productWithoutTitle.id))
                } else {
                    // Unnamed products are removed, the remaining ones are saved with trimmed names
                    Observable.fromIterable(products.selectUnnamed())
                        .flatMapCompletable {
                            customProductStorage.removeProduct(it.id)
                        }
                        .andThen(
                            customProductStorage.observeProducts()
                                .firstOrError()
                                .map { p ->
                                    val updatedProducts = p.trimProductNames()
                                    // Every product gets a name change, even one whose name had no
                                    // whitespace to trim.
                                    updatedProducts.forEach {
                                        customProductStorage.submitChange(
                                            CustomProductManager.ProductChange.NameChange(
                                                it.id,
                                                it.name,
                                            ),
                                        )
                                    }
                                    updatedProducts
                                },
                        )
                }
            }
            .subscribe(
                {
                    // The count is taken after unnamed products were removed, so it counts only
                    // the products that are saved.
                    CourierEvents.logNumberOfPositions(AnalyticsManager, it.size)
                    val price =
                        priceData?.price?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
                    coordinator.execute(CustomProductListScreens.ProductListAction.SaveAction(it, price))
                },
                { e ->
                    when (e) {
                        is ProductIncorrectError -> {
                            notificationManager.enqueue(
                                AppNotification.TextNotification(
                                    resourceManager.getString2(
                                        ResourceIds.productNameCannotBeEmpty,
                                    ),
                                ),
                            )
                            dispatch(ViewUpdate.ProductIncorrect(e.productId))
                        }

                        is PriceDisabledError -> {
                            // The mode is switched to Manual so that later updates show the price
                            // as needing input. With null priceData nothing changes.
                            priceData = priceData?.copy(
                                status = PriceMode.Manual,
                            )
                            dispatch(ViewUpdate.PriceDisabled)
                        }

                        else -> {
                            errorHandler.handle(e)
                        }
                    }
                },
            )
        // The subscription is kept so that leaving the screen cancels a save still running. Each
        // call starts a new save.
        addDisposable(saveAction)
    }

    fun saveState(state: CustomProductState) {
        customProductStorage.state = state
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bindViewState()
    }

    fun getState(): CustomProductState {
        return customProductStorage.state
    }

    fun bindViewState() {
        CourierEvents.logPickupItemsScreenShown(AnalyticsManager)
        // The defer makes the settings request wait until subscribe, after Loading has been
        // dispatched. Every later emission of the products stream reuses the same flag.
        val viewStateAction =
            Single.defer { observeShowExpectedPrice() }
                .doOnSubscribe { dispatch(ViewUpdate.Loading) }
                .flatMapObservable { showExpectedPrice ->
                    customProductStorage.observeProducts()
                        .map { products -> products to showExpectedPrice }
                }
                .subscribe { (products, showExpectedPrice) ->
                    this.products = products
                    dispatch(ViewUpdate.SoldeToUpdate(products, priceData, showExpectedPrice))
                }
        addDisposable(viewStateAction)

        // The view is drawn only from reducer state. Every dispatch goes through the reducer,
        // starting from the empty initial state.
        val reducerAction =
            reducer.observeState(CustomProductListState.Empty.initial)
                .subscribe(
                    { state ->
                        viewState.showCustomProductList(state)
                    },
                    { e ->
                        errorHandler.handle(e)
                    },
                )
        addDisposable(reducerAction)
    }

    fun observeStorageUpdates() {
        val newProductSubscription =
            customProductStorage.addNewProduct()
                .subscribe(::noOp, ErrorLogger)
        addDisposable(newProductSubscription)
    }

    private fun dispatch(update: ViewUpdate) {
        reducer.actions().emit(update)
    }

    private fun resolvePriceMode(
        manualPrice: Boolean,
        price: String? = null,
    ): PriceMode {
        // User couriers, or calls without manual pricing, always get Unset. Otherwise a typed
        // price wins over the stored one.
        return if (courierKind != ActivityScope.COURIER_USER && manualPrice) {
            val status =
                if ((price ?: priceData?.price).isNonZeroPrice()) {
                    PriceMode.Unset
                } else {
                    PriceMode.Manual
                }
            status
        } else {
            PriceMode.Unset
        }
    }

    /**
     * If the settings lookup fails, expected price is shown by default. Non-merchant couriers
     * never see it.
     */
    private fun observeShowExpectedPrice(): Single<Boolean> = if (courierKind == ActivityScope.COURIER_MERCHANT) {
        mobileSettingsInteractor.getWeekSlot()
            .map(ExpectedPriceFlagMapper)
            .onErrorReturnItem(true)
    } else {
        Single.just(false)
    }

    /**
     * Any price starting with "0" counts as zero, so "0.5" also gives Manual mode.
     */
    private fun String?.isNonZeroPrice() = !isNullOrEmpty() && !startsWith("0")

    private fun List<CustomProduct>.selectUnnamed() = filter { it.name.isEmpty() }

    private fun List<CustomProduct>.findUnnamedWithItems() = find {
        it.name.isEmpty() &&
            it.mediaItems.isNotEmpty()
    }

    private fun List<CustomProduct>.trimProductNames() = map {
        // The trailing toString() is kept as written; trim() on a String already returns a String.
        it.copy(name = it.name.trim().toString())
    }

    private fun noOp() {
        // no op
    }

    private object ExpectedPriceFlagMapper : Function<MobileSettings, Boolean> {
        override fun apply(settings: MobileSettings): Boolean = settings.featureToggles.isExpectedPriceEnabled
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error)
        }
    }

    /**
     * These act as control-flow signals for the save error handler, not as real faults. The id
     * lets the view mark the product that is failing.
     */
    class ProductIncorrectError(val productId: String) : Throwable()

    class PriceDisabledError : Throwable()

    private object PairCombiner :
        BiFunction<List<CustomProduct>, MobileSettings, Pair<List<CustomProduct>, MobileSettings>> {
        override fun apply(
            products: List<CustomProduct>,
            settings: MobileSettings,
        ): Pair<List<CustomProduct>, MobileSettings> =
            Pair(products, settings)
    }
}
