/*
 * Builds the product options dialog and wires its dependency graph. Two factory functions create
 * the same fragment, differing only in the isNewProduct flag that chooses between adding a new
 * product and editing one. The Dagger Component is built through its Factory from a Dependencies
 * implementation. It then exposes the presenter and injects the fragment. Action is the type
 * parameter of the coordinator that Dependencies supplies.
 */
package com.ixbevex.productoptions

import androidx.fragment.app.DialogFragment

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.productoptions.presentation.dialog.ProductOptionsDialogPresenter
import com.ixbevex.productoptions.ui.dialog.ProductOptionsDialogFragment

object ProductOptionsDialogFeature {

    fun createAddToCartDialogFragment(): DialogFragment {
        return ProductOptionsDialogFragment.create(isNewProduct = true)
    }

    fun createEditProductDialogFragment(): DialogFragment {
        return ProductOptionsDialogFragment.create(isNewProduct = false)
    }

    /**
     * Declares no modules, so every binding must come from a Dependencies property or an
     * injectable constructor; scoped bindings live as long as this component instance.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: ProductOptionsDialogPresenter
        abstract fun inject(fragment: ProductOptionsDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies {
        val catalogInteractor: CatalogInteractor
        val shoppingCartInteractor: ShoppingCartInteractor
        val resourceManager: ResourceManager
        val errorHandler: ErrorHandler
        val localeManager: LocaleManager
        val uiLocalizator: UiLocalizator
        val productOptionsDialogCoordinator: FeatureCoordinator<Action>
        val productOptionsDialogDataStore: ProductOptionsDialogDataStore
        val keyboardStatusRelay: KeyboardStatusRelay
        val notificationManager: NotificationManager

    }

    /**
     * Exit carries whether the product ended up in the cart, so whoever receives it can tell an
     * add from a close without adding.
     */
    sealed class Action : FeatureAction {
        class Exit(val isProductAddedToCart: Boolean) : Action()
    }
}
