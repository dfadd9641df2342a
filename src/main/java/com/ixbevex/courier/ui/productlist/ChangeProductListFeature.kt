/*
 * Packages the product list editing flow as a feature. createFragment builds the flow fragment,
 * and the Dagger Component injects that fragment; the Component is built through its Factory from
 * Dependencies. The Component also extends the dependency interfaces of the custom product list
 * and media picker features, so those nested features are built from the same graph. Module keeps
 * one ObservableValue of SelectedProductMedia per component and exposes it as a stream. Action
 * carries the results the flow reports outward.
 */
package com.ixbevex.courier.ui.productlist

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.entity.product.SelectedProductMedia
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature
import com.selneza.mediapicker.MediaPickerFeature
import dagger.Provides
import io.reactivex.Observable
import java.math.BigDecimal

object ChangeProductListFeature {

    /**
     * The three arguments are passed unchanged to ChangeProductListFlowFragment.create.
     */
    fun createFragment(
        courierType: CourierType, showCustomItemsPriceError: Boolean, isEditMode: Boolean
    ): Fragment =
        ChangeProductListFlowFragment.create(courierType, showCustomItemsPriceError, isEditMode)

    interface Dependencies : ChangeProductListFeatureDependencies

    @dagger.Component(
        modules = [Module::class, ChangeProductListFeatureCoordinatorModule::class],
        dependencies = [Dependencies::class]
    )
    @FeatureRetainScope
    abstract class Component :
            HostComponent(),
            CustomProductListFeature.Dependencies,
            MediaPickerFeature.Dependencies {

        abstract fun inject(fragment: ChangeProductListFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {

        @Provides
        @FeatureRetainScope
        fun provideMediaItemsObservableValue() = ObservableValue<SelectedProductMedia>()

        /**
         * This stream comes from the scoped instance above, so every subscriber sees what is set
         * on that one shared ObservableValue.
         */
        @Provides
        @FeatureRetainScope
        fun provideMediaItemsObservable(
            mediaItemsObservableValue: ObservableValue<SelectedProductMedia>
        ): Observable<SelectedProductMedia> = mediaItemsObservableValue.value
    }

    sealed class Action : FeatureAction {

        /**
         * maxPrice is nullable, so a save may carry no price limit.
         */
        data class Save(val products: List<CustomProduct>, val maxPrice: BigDecimal?) : Action()

        class Exit : Action()
    }
}
