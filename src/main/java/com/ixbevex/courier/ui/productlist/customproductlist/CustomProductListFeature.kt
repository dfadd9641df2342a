/*
 * Defines how the custom product list feature is built and how it talks to its host. A
 * retained-scope Dagger component builds the presenter and injects the fragment, taking its
 * runtime arguments through a Factory with BindsInstance. The feature reports results as Action
 * values through the coordinator found in Dependencies. The component also implements
 * CustomProductWidgetFeature.Dependencies, so it can be passed where the product row delegates
 * need those dependencies.
 */
package com.ixbevex.courier.ui.productlist.customproductlist

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.entity.product.SelectedProductMedia
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.manager.UploadMediaManager
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListPresenter
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature
import dagger.BindsInstance
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Named

object CustomProductListFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [CustomProductListFeatureCoordinatorModule::class]
    )
    /**
     * Extends HostComponent and also exposes the widget feature's dependency set, so one graph
     * serves both the list and its embedded widgets.
     */
    abstract class Component : HostComponent(), CustomProductWidgetFeature.Dependencies {

        abstract val presenter: CustomProductListPresenter

        abstract fun inject(fragment: CustomProductListFragment)

        @dagger.Component.Factory
        interface Factory {
            // Two Boolean instances are bound, so isEditMode carries @Named("Mode") to keep Dagger
            // from seeing duplicate bindings. Injection points must use the same qualifier to get
            // it.
            fun create(
                @BindsInstance courierType: CourierType,
                @BindsInstance showCustomItemsPriceError: Boolean,
                @BindsInstance @Named("Mode") isEditMode: Boolean,
                dependencies: Dependencies
            ): Component
        }
    }

    /**
     * Only creates the fragment with its arguments; the component is not built here.
     */
    fun createFragment(
        courierType: CourierType,
        showCustomItemsPriceError: Boolean,
        isEditMode: Boolean
    ): Fragment = CustomProductListFragment.create(courierType, showCustomItemsPriceError, isEditMode)

    sealed class Action : FeatureAction {
        // maxPrice is nullable, so a save can carry products without a max price.
        data class Save(val products: List<CustomProduct>, val maxPrice: BigDecimal?) : Action()

        // Names the product receiving media and how many media items it already has.
        data class AddMedia(val productId: String, val earlierAddedCount: Int) : Action()

        data class OpenMedia(val imageUri: String) : Action()

        // A plain class rather than an object or data class, so no two Exit instances are equal.
        class Exit : Action()
    }

    /**
     * Must be supplied by the host when the component is created through Factory.create.
     */
    interface Dependencies {

        val customProductListFeatureCoordinator: FeatureCoordinator<Action>

        val courierInteractor: CourierInteractor

        val notificationManager: NotificationManager

        val mobileSettingsInteractor: MobileSettingsInteractor

        val uiLocalizator: UiLocalizator

        val resourceManager: ResourceManager

        val errorHandler: ErrorHandler

        val customProductStorage: CustomProductStorage

        val mediaItemsObservable: Observable<SelectedProductMedia>

        val uploadMediaManager: UploadMediaManager

        val schedulerProvider: SchedulerProvider

        val keyboardStatusRelay: KeyboardStatusRelay
    }
}
