/*
 * Defines the Dagger graph for the courier flow: a component built from a host-supplied
 * Dependencies object plus two modules, the actions the flow reports upward, and the entry
 * fragment. Module creates feature-scoped holders for pick-up, drop-off, SoldeTo and payment
 * change. It then derives the pick-up, drop-off and SoldeTo values from those same holders, so
 * every consumer inside one component instance shares them. The component also implements the
 * Dependencies interfaces of the nested screens, so it can be handed to them directly. Flow-level
 * actions leave through the coordinator that CourierFeatureDependencies supplies.
 */
package com.ixbevex.courier

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.courier.entity.payment.PaymentChange
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.SoldeTo
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.manager.UploadMediaManager
import com.ixbevex.courier.presentation.mainflow.CourierFlowPresenter
import com.ixbevex.courier.ui.checkout.CourierCheckoutFeature
import com.ixbevex.courier.ui.mainflow.CourierFlowFragment
import com.ixbevex.courier.ui.productlist.ChangeProductListFeature
import com.ixbevex.courier.ui.privotra.PrivoTraFeature
import com.ixbevex.courier.ui.selectdropoff.SelectDropOffFeature
import com.ixbevex.courier.ui.selectpickup.delivery.SelectDeliveryPickUpFeature
import com.ixbevex.courier.ui.selectpickup.parcel.SelectParcelPickUpFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature

import dagger.Provides

object CourierFeature {

    @FeatureRetainScope
    @dagger.Component(
        modules = [Module::class, CourierFeatureCoordinatorModule::class],
        dependencies = [CourierFeature.Dependencies::class]
    )
    /**
     * Each inherited Dependencies interface adds provision members that Dagger must satisfy from
     * Module, CourierFeatureCoordinatorModule or CourierFeature.Dependencies. Adding a nested
     * screen whose needs are not bound there makes code generation fail.
     */
    abstract class Component : HostComponent(),
        SelectParcelPickUpFeature.Dependencies,
        SelectDeliveryPickUpFeature.Dependencies,
        SelectDropOffFeature.Dependencies,
        CourierCheckoutFeature.Dependencies,
        PaymentMethodsTopUpFeature.Dependencies,
        ChangeProductListFeature.Dependencies,
        GuestModeFeature.Dependencies,
        PrivoTraFeature.Dependencies {

        /**
         * Any FeatureRetainScope binding the presenter asks for is the same instance that the
         * nested screens receive from this component.
         */
        abstract val presenter: CourierFlowPresenter

        abstract fun inject(fragment: CourierFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // This factory is the only way to build the component, and every property exposed by
            // the given dependencies becomes injectable in the graph.
            fun create(dependencies: CourierFeature.Dependencies): Component
        }
    }

    interface Dependencies : CourierFeatureDependencies {
        /**
         * Consumed below by provideUploadMediaManager, on top of everything the shared
         * CourierFeatureDependencies set provides.
         */
        val galleryDataSource: GalleryDataSource
    }

    @dagger.Module
    class Module {

        /**
         * FeatureRetainScope makes each holder a single instance per component, so all injection
         * points in one component receive the same holder.
         */
        @Provides
        @FeatureRetainScope
        fun providePickUpObservableValue() = ObservableValue<PickUpPlace>()

        @Provides
        @FeatureRetainScope
        fun provideDropOffPlaceObservableValue() = ObservableValue<DropOffPlace>()

        @Provides
        @FeatureRetainScope
        fun provideSoldeToObservableValue() = ObservableValue<SoldeTo>()

        @Provides
        @FeatureRetainScope
        fun providePaymentChangeObservableValue() = ObservableValue<PaymentChange>()

        /**
         * Returns the value property of the scoped holder rather than building a new object, so
         * the binding stays tied to that one holder for the component's life.
         */
        @Provides
        @FeatureRetainScope
        fun providePickUpObservable(
            pickUpObservableValue: ObservableValue<PickUpPlace>
        ) = pickUpObservableValue.value

        @Provides
        @FeatureRetainScope
        fun provideDropOffObservable(
            dropOffObservableValue: ObservableValue<DropOffPlace>
        ) = dropOffObservableValue.value

        @Provides
        @FeatureRetainScope
        fun provideSoldeToObservable(
            soldeToObservableValue: ObservableValue<SoldeTo>
        ) = soldeToObservableValue.value

        /**
         * One storage exists per component instance, and a newly built component starts with a
         * freshly constructed one.
         */
        @Provides
        @FeatureRetainScope
        fun provideCustomProductStorage() = CustomProductStorage()

        /**
         * The inputs come from two sources: CourierInteractor and SchedulerProvider from
         * CourierFeatureDependencies, and GalleryDataSource from the Dependencies extension above.
         */
        @Provides
        @FeatureRetainScope
        fun provideUploadMediaManager(
            courierInteractor: CourierInteractor,
            schedulerProvider: SchedulerProvider,
            galleryDataSource: GalleryDataSource
        ) = UploadMediaManager(courierInteractor, schedulerProvider, galleryDataSource)

    }

    /**
     * These are destinations the flow asks its host to handle. Only OpenMerchant is a data class,
     * so it alone compares by value; the others compare by identity.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()

        class OpenLogin : Action()

        class OpenOrders : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        class OpenSupportConversation(val trigger: SupportConversationTrigger? = null) : Action()

        class OpenOrderPaymentFailed(val orderId: String) : Action()

        class OpenOrderPaymentInProgress(val orderId: String) : Action()

        data class OpenMerchant(val merchant: Merchant) : Action()
    }

    /**
     * Delegates to the fragment's own factory; no component is built in this method.
     */
    fun createFragment(): Fragment {
        return CourierFlowFragment.create()
    }

}
