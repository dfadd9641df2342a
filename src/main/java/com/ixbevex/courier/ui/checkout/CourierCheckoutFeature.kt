/*
 * Sets up the courier checkout feature: the fragment that opens it, the actions it sends to its
 * host, the objects it needs from outside, and its Dagger component. createFragment passes the
 * courier type to the fragment factory. The component factory binds that same type together with a
 * Dependencies implementation. It then builds one graph from this feature's module, PayNowModule
 * and the coordinator module. The fragment is injected from that graph, and the presenter is
 * exposed from it.
 */
package com.ixbevex.courier.ui.checkout

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.courier.entity.payment.PaymentChange
import com.ixbevex.courier.entity.payment.PaymentData
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.SoldeTo
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.presentation.checkout.CourierCheckoutPresenter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable

object CourierCheckoutFeature {

    fun createFragment(courierType: CourierType): Fragment {
        return CourierCheckoutFragment.create(courierType)
    }

    /**
     * Actions the checkout hands to its host through the coordinator from the dependencies. The
     * plain classes compare by identity, so two Exit instances are never equal. The data classes
     * compare by their fields.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class OpenOrders : Action()
        class OpenOrderPaymentFailed(val orderId: String) : Action()
        class OpenOrderPaymentInProgress(val orderId: String) : Action()
        data class ChangePayment(val paymentData: PaymentData) : Action()
        data class ChangeDropOff(val dropOffPlace: DropOffPlace) : Action()
        data class ChangePickUp(val pickUpPlace: PickUpPlace) : Action()
        /**
         * Carries the current custom items plus whether the editor should show a price error for
         * them.
         */
        data class EditCustomItems(
            val products: SoldeTo,
            val showCustomItemsPriceError: Boolean
        ) : Action()
    }

    /**
     * Adds to the shared dependency list the streams the checkout reads for drop-off, pick-up,
     * custom items and payment changes, and the alert manager for card-only payment.
     */
    interface Dependencies : CourierCheckoutFeatureDependencies {
        val courierInteractor: CourierInteractor
        val dropOffObservable: Observable<DropOffPlace>
        val pickUpObservable: Observable<PickUpPlace>
        val customItemsObservable: Observable<SoldeTo>
        fun getPaymentDataObservableValue(): ObservableValue<PaymentChange>
        fun getNoCashPaymentAlertManager(): NoCashPaymentAlertManager
    }

    @dagger.Module
    class Module {

        /**
         * Any AppScreen injected in this component's graph resolves to COURIER_CHECKOUT. The scope
         * keeps one value for the component's lifetime.
         */
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen() = AppScreen.COURIER_CHECKOUT
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            CourierCheckoutFeature.Module::class,
            PayNowModule::class,
            CourierCheckoutFeatureCoordinatorModule::class
        ],
        dependencies = [Dependencies::class]
    )
    /**
     * Because it extends PayNowFeature.Dependencies, the component itself must satisfy the pay-now
     * dependency contract from the bindings in its own graph.
     */
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        abstract fun inject(courierCheckoutFragment: CourierCheckoutFragment)

        abstract fun getPresenter(): CourierCheckoutPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * courierType is bound as an instance, so anything in the graph can inject it. The
             * dependencies object supplies the component-dependency provisions.
             */
            fun create(
                @BindsInstance courierType: CourierType,
                dependencies: CourierCheckoutFeature.Dependencies
            ): CourierCheckoutFeature.Component
        }
    }
}
