/*
 * Drives the screen where a courier lists custom products and, for GET_DELIVER couriers, sets a
 * maximum price. User events come in through the public methods, and each change is sent as an
 * internal action into the reducer's actions stream. bindViewState subscribes to the reducer and
 * renders every state it emits. The product list is read from and written to CustomProductStorage,
 * and the price is kept in priceData and mirrored to storage on each edit. Saving checks the price
 * and product names, deletes unnamed products, trims the rest and hands the result with the price
 * to the coordinator.
 */
package com.ixbevex.courier.presentation.productlist.customproductlist

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCourierAddedItemsEvent
import com.ixbevex.analytics.events.trackCourierPickupItemsScreenShownEvent
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.entity.product.DataStatus
import com.ixbevex.courier.entity.product.MaxPriceData
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import java.math.BigDecimal

/**
 * showCustomItemsPriceError only picks the price's starting status, while isEditMode decides
 * whether typed prices are checked at all.
 */
@InjectViewState
class CustomProductListPresenter(
    showCustomItemsPriceError: Boolean,
    private val isEditMode: Boolean,
    private val courierType: CourierType,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val customProductStorage: CustomProductStorage,
    private val errorHandler: ErrorHandler,
    private val reducer: CustomProductListReducer,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val coordinator: FeatureCoordinator<CustomProductListFeature.Action>,
) : RxMvpPresenter<CustomProductListView>() {

    /**
     * Only GET_DELIVER couriers get a max price; it starts from the stored amount as a plain string,
     * and the other courier type keeps null, which hides price handling.
     */
    private var priceData: MaxPriceData? = if (courierType == CourierType.GET_DELIVER) {
        MaxPriceData(
            customProductStorage.maxCustomProductPrice?.toPlainString().orEmpty(),
            if (showCustomItemsPriceError) DataStatus.InValid else DataStatus.Initial,
        )
    } else {
        null
    }

    /**
     * Holds the latest list seen by bindViewState; saving reads storage again instead of using
     * this field.
     */
    private var products: List<CustomProduct> = emptyList()

    fun onBackClick() {
        coordinator.execute(CustomProductListFeature.Action.Exit())
    }

    fun onMaxPriceChanged(price: String) {
        val oldPrice = priceData?.price
        // Outside edit mode the status is always Valid. In edit mode for a GET_DELIVER courier,
        // "120" gives Valid, while "", "0" or "05" give InValid.
        val newPrice = MaxPriceData(price, resolvePriceMode(isEditMode, price))
        // The reducer is told only when the text really changed, yet the status is still recomputed
        // and stored on every call.
        if (oldPrice != price) {
            dispatch(CustomProductListInternalAction.MaxPriceChange(newPrice))
        }
        priceData = newPrice

        // Empty text is stored as null; any other text is parsed as a BigDecimal, so "12.50"
        // becomes 12.50.
        val price = newPrice.price.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
        customProductStorage.saveMaxSoldeToPrice(price)
    }

    fun onSaveClick() {
        // Takes the first product list that storage emits and pairs it with the mobile settings.
        // The price check runs before the name check, so a bad price is reported even when a
        // product is also unnamed.
        val saveAction = customProductStorage.getSoldeToUpdate()
            .firstOrError()
            .zipWith(mobileSettingsInteractor.getMobileSettings(), PairCombiner)
            .flatMap { (products: List<CustomProduct>, settings: MobileSettings) ->
                val checkPriceAvailable =
                    if (settings.featureToggles.showExpectedCustomItemsPrice) {
                        // With expected price on, saving needs a non-zero price for a GET_DELIVER
                        // courier. An empty price or one starting with "0" gives InValid, which
                        // fails with PriceDisabledError.
                        resolvePriceMode(manualPrice = true) == DataStatus.Valid
                    } else {
                        true
                    }

                // Returns the first unnamed product that has media, and that product blocks
                // saving. Unnamed products without media are simply deleted in the branch below.
                val productWithoutTitle = products.findUnnamedWithItems()

                if (!checkPriceAvailable) {
                    Single.error<List<CustomProduct>>(PriceDisabledError())
                } else if (productWithoutTitle != null) {
                    Single.error<List<CustomProduct>>(ProductIncorrectError(productWithoutTitle.id))
                } else {
                    // Unnamed products are removed, the remaining ones are saved with trimmed names
                    Observable.fromIterable(products.selectUnnamed())
                        .flatMapCompletable {
                            // andThen starts the second read of the list only after every deletion
                            // has completed.
                            customProductStorage.deleteCustomProduct(it.id)
                        }
                        .andThen(
                            customProductStorage.getSoldeToUpdate()
                                .firstOrError()
                                .map { p ->
                                    val updatedProducts = p.trimProductNames()
                                    // A NameChange is written for every product, even one whose
                                    // name had no surrounding spaces, and the trimmed list becomes
                                    // the save result.
                                    updatedProducts.forEach {
                                        customProductStorage.updateCustomProduct(
                                            CustomProductStorage.CustomProductChange.NameChange(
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
                    // On success the saved count is reported. The trimmed list goes to the
                    // coordinator with the current price, which is null when the text is empty or
                    // the courier is not GET_DELIVER.
                    Analytics.trackCourierAddedItemsEvent(it.size)
                    val price =
                        priceData?.price?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
                    coordinator.execute(CustomProductListFeature.Action.Save(it, price))
                },
                { e ->
                    when (e) {
                        is ProductIncorrectError -> {
                            notificationManager.notify(
                                Notification.Text(
                                    resourceManager.getString(
                                        ResourceIds.productNameCannotBeEmpty,
                                    ),
                                ),
                            )
                            // The user sees a text notification, and the reducer receives the id
                            // of the offending product.
                            dispatch(CustomProductListInternalAction.ProductIncorrect(e.productId))
                        }

                        is PriceDisabledError -> {
                            // The status is switched to InValid so that later updates show the price
                            // as needing input. With null priceData nothing changes.
                            priceData = priceData?.copy(
                                status = DataStatus.InValid,
                            )
                            dispatch(CustomProductListInternalAction.MaxPriceIncorrect)
                        }

                        else -> {
                            // Any other failure, such as a settings or storage error, goes to the
                            // shared error handler.
                            errorHandler.handle(e)
                        }
                    }
                },
            )
        addDisposable(saveAction)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach only for the first attached view, so these subscriptions
        // are made once per presenter.
        bindViewState()
    }

    fun bindViewState() {
        Analytics.trackCourierPickupItemsScreenShownEvent()
        // defer delays the settings request until subscription, when DataLoading is dispatched.
        // Each product list that storage emits is then paired with the single expected-price flag
        // and sent together with the current priceData.
        val viewStateAction =
            Single.defer { observeShowExpectedPrice() }
                .doOnSubscribe { dispatch(CustomProductListInternalAction.DataLoading) }
                .flatMapObservable { showExpectedPrice ->
                    customProductStorage.getSoldeToUpdate()
                        .map { products -> products to showExpectedPrice }
                }
                .subscribe { (products, showExpectedPrice) ->
                    this.products = products
                    dispatch(CustomProductListInternalAction.SoldeToUpdate(products, priceData, showExpectedPrice))
                }
        addDisposable(viewStateAction)

        // States are folded from Initial, and each emitted state is rendered through the Moxy view
        // state.
        val reducerAction =
            reducer.reduce(CustomProductListState.Initial)
                .subscribe(
                    { state ->
                        viewState.render(state)
                    },
                    { e ->
                        errorHandler.handle(e)
                    },
                )
        addDisposable(reducerAction)
    }

    fun onAddNewItemClick() {
        // The result is ignored, and failures are only logged.
        val newProductSubscription =
            customProductStorage.addNewCustomProduct()
                .subscribe(::noOp, ErrorLogger)
        addDisposable(newProductSubscription)
    }

    private fun dispatch(update: CustomProductListInternalAction) {
        // Every internal action goes through this subject, and reducer states are the only thing
        // passed to render.
        reducer.actions.onNext(update)
    }

    private fun resolvePriceMode(
        manualPrice: Boolean,
        price: String? = null,
    ): DataStatus {
        // SEND_PARCEL couriers, or calls without manual pricing, always get Valid. Otherwise a typed
        // price wins over the stored one.
        return if (courierType != CourierType.SEND_PARCEL && manualPrice) {
            val status =
                if ((price ?: priceData?.price).isNonZeroPrice()) {
                    DataStatus.Valid
                } else {
                    DataStatus.InValid
                }
            status
        } else {
            DataStatus.Valid
        }
    }

    /**
     * If the settings lookup fails, expected price is shown by default. SEND_PARCEL couriers
     * never see it.
     */
    private fun observeShowExpectedPrice(): Single<Boolean> = if (courierType == CourierType.GET_DELIVER) {
        mobileSettingsInteractor.getMobileSettings()
            .map(ExpectedPriceFlagMapper)
            .onErrorReturnItem(true)
    } else {
        Single.just(false)
    }

    /**
     * Rejects only null, empty text and a leading "0": "0", "0.75" and "" fail, while "15" passes.
     */
    private fun String?.isNonZeroPrice() = !isNullOrEmpty() && !startsWith("0")

    private fun List<CustomProduct>.selectUnnamed() = filter { it.name.isEmpty() }

    /**
     * Returns the first match, or null when no product matches.
     */
    private fun List<CustomProduct>.findUnnamedWithItems() = find {
        it.name.isEmpty() &&
            it.mediaItems.isNotEmpty()
    }

    private fun List<CustomProduct>.trimProductNames() = map {
        // trim removes leading and trailing whitespace, so "  Box " becomes "Box".
        it.copy(name = it.name.trim().toString())
    }

    private fun noOp() {
        // no op
    }

    /**
     * Reads the expected-price toggle as the value that observeShowExpectedPrice emits.
     */
    private object ExpectedPriceFlagMapper : Function<MobileSettings, Boolean> {
        override fun apply(settings: MobileSettings): Boolean = settings.featureToggles.showExpectedCustomItemsPrice
    }

    /**
     * Sends errors from adding a product to Timber at error level.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error)
        }
    }

    /**
     * Carries the product id so the error branch can notify the user and dispatch ProductIncorrect
     * for that product.
     */
    class ProductIncorrectError(val productId: String) : Throwable()

    /**
     * Raised when the price check fails; its branch marks priceData InValid and dispatches
     * MaxPriceIncorrect.
     */
    class PriceDisabledError : Throwable()

    /**
     * Zips the product list and settings into a Pair so that the flatMap in onSaveClick can
     * destructure both.
     */
    private object PairCombiner :
        BiFunction<List<CustomProduct>, MobileSettings, Pair<List<CustomProduct>, MobileSettings>> {
        override fun apply(
            products: List<CustomProduct>,
            settings: MobileSettings,
        ): Pair<List<CustomProduct>, MobileSettings> =
            Pair(products, settings)
    }
}
