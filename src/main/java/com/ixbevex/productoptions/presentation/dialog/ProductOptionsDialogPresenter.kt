/*
 * A presenter for a product-options dialog that either adds a new product to the cart or edits an
 * existing cart item. On first attach it reads cached dialog data. The data's subtype sets the
 * mode, and missing data closes the dialog at once. A successful cart write sets
 * cartActionCompleted, which returnResult later passes to the coordinator on exit. reloadProduct
 * swaps the shown product between two languages.
 */
package com.ixbevex.productoptions.presentation.dialog

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.productoptions.ProductOptionsDialogData
import com.ixbevex.productoptions.ProductOptionsDialogDataStore
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState

@InjectViewState
class ProductOptionsDialogPresenter(
    private val productOptionsDialogCache: ProductOptionsDialogDataStore,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<ProductOptionsDialogFeature.Action>,
    private val localeManager: LocaleManager
) : RxMvpPresenter<ProductOptionsDialogView>() {

    /**
     * Set only in onFirstViewAttach or reloadProduct. Calling onAddToCartClicked or reloadProduct
     * before the cached data is loaded throws, because the lateinit field is still unset.
     */
    lateinit var productData: Product
    /**
     * Stays false until a cart write succeeds. A failed write leaves it unchanged.
     */
    private var cartActionCompleted = false
    /**
     * Non-null only when the dialog was opened for an existing cart item. That makes
     * onAddToCartClicked edit the item instead of adding a new one.
     */
    var cartItem: CartItem? = null
        private set
    /**
     * Starts from the locale manager. Cached data can override it, and each successful
     * reloadProduct flips it.
     */
    private var language = localeManager.language

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The elvis operator closes the dialog when the cache holds no data. The cached language,
        // if present, replaces the default.
        productOptionsDialogCache.getData()
            ?.let { dialogData ->
                language = dialogData.language ?: language
                when (dialogData) {
                    is ProductOptionsDialogData.CartItemData -> {
                        productData = dialogData.product
                        cartItem = dialogData.cartItem
                        with(dialogData.cartItem) {
                            // The qualified label makes the call pass the presenter's language
                            // field, not a member of the with receiver.
                            viewState.showProduct(
                                productData, count, note.orEmpty(),
                                options, this@ProductOptionsDialogPresenter.language)
                        }
                    }
                    is ProductOptionsDialogData.ProductData -> {
                        productData = dialogData.product
                        with(dialogData) {
                            viewState.showProduct(
                                productData, count, note.orEmpty(), preselectedOptionValues,
                                this@ProductOptionsDialogPresenter.language)
                        }
                    }
                }
            }
            ?: viewState.close()
    }

    fun returnResult() {
        // Tells the coordinator whether a cart write succeeded, so dismissing the dialog without
        // saving reports false.
        coordinator.execute(ProductOptionsDialogFeature.Action.Exit(cartActionCompleted))
    }

    fun onAddToCartClicked(count: Int, note: String?, options: Set<CartItemOptionValue>) {
        // No cart item means a new product is being added; otherwise the existing item is
        // edited.
        val completable = when (val item = cartItem) {
            null -> shoppingCartInteractor.addToCart(productData, count, note, options)
            else -> shoppingCartInteractor.editCartItem(item, productData, count, note, options)
        }
        // Results are observed on the main thread because the callbacks update the flag and the
        // view state.
        addDisposable(completable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.sink.info("onAddToCartClicked success")
                cartActionCompleted = true
                viewState.close()
            }, { ex ->
                Logger.sink.error("onAddToCartClicked: $ex")
                // On failure the dialog stays open, so the user can press the button again to
                // retry.
                errorHandler.handle(ex)
            }))
    }

    fun reloadProduct() {
        // Fetches the product in the other language and switches to it on success, so each call
        // flips the translation back and forth.
        val targetLanguage = language.other
        addDisposable(catalogInteractor.getProduct(productData.id, targetLanguage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            { productData = it
                // Language changes only on success. After a failed fetch the current translation
                // stays, and the next call targets the same language again.
                language = targetLanguage
                viewState.updateProductTranslation(productData, language) }, { errorHandler.handle(it) }))
    }
}
