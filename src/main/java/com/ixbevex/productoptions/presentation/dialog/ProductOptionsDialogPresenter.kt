package com.ixbevex.productoptions.presentation.dialog

import android.os.Parcelable
import app.analytics.DataBox
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.data.locale.LocaleManager
import app.merchant4.MerchantRepository
import app.product.ProductInfo
import app.product.view.ProductView
import app.productoptions.DialogData
import app.productoptions.ProductData
import app.productoptions.ProductOptionsDataHolder
import app.productoptions.ProductOptionsModule
import com.ixbevex.coreui.ui.ErrorHandler
import analytics.products.PaymentCallbacks
import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.CartModificationInteractor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import vibration.VibrationService
import logging.Logger
import mappers.toProductData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ProductOptionsDialogPresenter(
    private val productOptionsDialogCache: ProductOptionsDataHolder,
    private val productInfoDialogDataCache: DataBox,
    private val cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val catalogInteractor: MerchantRepository,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val localeManager: LocaleManager,
    private val productOptionsAnalytics: PaymentCallbacks,
    private val vibrationService: VibrationService
) : RxMvpPresenter<ProductView>() {

    /**
     * Created on first use and bound to presenterScope, so its work ends with the presenter; NONE
     * assumes access from a single thread.
     */
    private val cartModificationInteractor: CartModificationInteractor by lazy(LazyThreadSafetyMode.NONE) {
        cartModificationInteractorFactory.create(presenterScope)
    }

    lateinit var productData: ProductData

    lateinit var cartItemSource: CartSource
    /**
     * Becomes true only after a successful add or edit and is reported to the caller in
     * returnResult.
     */
    private var cartActionCompleted = false
    var cartItem: CartItem? = null
        private set
    private var variantId: String? = null
    private var quantityLimit: Int? = null
    private var language = localeManager.language

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Without cached dialog data there is nothing to show, so the dialog closes and
        // productData stays uninitialised.
        productOptionsDialogCache.data
            ?.let {
                val dialogData = it.dialogData
                cartItemSource = dialogData.cartItemSource
                this.variantId = dialogData.analyticsSearchTerm
                // A language in the dialog data overrides the locale default; reloadProduct later
                // toggles from this value.
                language = dialogData.language ?: language
                when (dialogData) {
                    is DialogData.CartDialogData -> {
                        productData = it.productData
                        cartItem = (dialogData as? DialogData.CartDialogData)?.cartItem
                        with(dialogData as DialogData.CartDialogData) {
                            viewState.showProduct(
                                productData, cartItem.count, cartItem.note,
                                cartItem.options.toSet(), this@ProductOptionsDialogPresenter.language)
                        }
                    }
                    is DialogData.ProductDialogData -> {
                        productData = it.productData
                        quantityLimit = (dialogData as? DialogData.ProductDialogData)?.position
                        with(dialogData as DialogData.ProductDialogData) {
                            viewState.showProduct(
                                productData, count, note, preselectedOptionValues,
                                this@ProductOptionsDialogPresenter.language)
                        }
                    }
                }

                // Reached only when cached data exists, after productData has been set by either
                // branch.
                productOptionsAnalytics.onFailure(productData.id, cartItemSource.value)
            }
            ?: viewState.close()
    }

    fun returnResult(handlerOptions: Parcelable?) {
        coordinator.execute(ProductOptionsModule.ProductOptionsResult.SelectionResult(
            cartActionCompleted, productData.id, handlerOptions, cartItem != null))
    }

    fun onViewReady() {
        productOptionsAnalytics.onSuccess(productData.id)

        val productInfo = ProductInfo(productData.id, productData.nutrients, productData.allergens)
        productInfoDialogDataCache.setValue(productInfo)
        viewState.showProductInfoDialog()
    }

    fun vibrate() {
        vibrationService.vibrate()
    }

    fun onAddToCartClicked(count: Int, note: String?, options: Set<String>) {
        vibrate()
        presenterScope.launch {
            // No cart item means a new product is being added; otherwise the existing item is
            // updated by its id.
            when (val item = cartItem) {
                null -> {
                    try {
                        cartModificationInteractor.addProductSynchronously(
                            productData.id, productData.merchantId, cartItemSource,
                            productData.options, count, note, options, productData.isRecommended,
                            CartModificationInteractor.AnalyticsParams(
                                productData.analyticsOrigin, productData.analyticsCategory,
                                productData.analyticsCollection, variantId, quantityLimit))
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Throwable) {
                        Logger.sink.error("onAddProductToCartClicked: $ex")
                        errorHandler.handle(ex)
                        // On failure the dialog stays open and cartActionCompleted stays false.
                        return@launch
                    }

                    Logger.sink.info("onAddProductToCartClicked success")
                    cartActionCompleted = true
                    viewState.close()
                }
                else -> {
                    val success = try {
                        cartModificationInteractor.addProduct(
                            item.id, productData.merchantId, productData.options,
                            count, note, options)
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Throwable) {
                        Logger.sink.error("editCartItem: $ex")
                        errorHandler.handle(ex)
                        return@launch
                    }

                    if (success) {
                        Logger.sink.info("editCartItem success")
                        cartActionCompleted = true
                        viewState.close()
                    } else {
                        Logger.sink.info("editCartItem failure")
                    }
                }
            }
        }
    }

    fun reloadProduct() {
        // Switches to the other language before fetching, so each call flips the translation back
        // and forth.
        language = language.other
        addDisposable(catalogInteractor.getMerchant(productData.id, language).subscribe(
            { productData = it.toProductData(productData.isRecommended)
                viewState.updateProductTranslation(productData, language) }, { errorHandler.handle(it) }))
    }
}
