/*
 * Defines the host component for the pay-now flow. It takes outside services through Dependencies
 * and adds coordinator bindings from PayNowFeatureCoordinatorModule and shared feature state from
 * Module. Because it implements the Dependencies interface of each child feature, a single
 * component can serve as the dependency source for all of them. Scoped state lives as long as the
 * component instance.
 */
package com.ixbevex.paynow

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paynow.entity.CourierPaymentDataStore
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.paynow.ui.PayNowFragment
import com.ixbevex.paynow.ui.courierorderbottomsheet.PayNowCourierOrderBottomSheetDialogFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import com.ixbevex.paynow.ui.selectpaynoworder.SelectPayNowOrderFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import dagger.Provides
import io.reactivex.Observable

object PayNowFeature {

    interface Dependencies : PayNowFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
            dependencies = [Dependencies::class],
            modules = [PayNowFeatureCoordinatorModule::class, Module::class]
    )
    /**
     * Dagger must be able to satisfy every property of each child Dependencies interface from this
     * graph; if a binding is missing, the build fails at compile time.
     */
    abstract class Component :
        HostComponent(),
        PayNowWidgetFeature.Dependencies,
        SelectPayNowOrderFeature.Dependencies,
        SelectPayNowPaymentFeature.Dependencies,
        PayNowSubscriptionFeature.Dependencies,
        PayNowCourierOrderBottomSheetDialogFeature.Dependencies
    {
        abstract fun inject(fragment: PayNowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                    dependencies: PayNowFeature.Dependencies
            ): PayNowFeature.Component
        }
    }

    @dagger.Module
    class Module {
        /**
         * Because this is scoped, every injection point in one component gets the same
         * ObservableValue, so a selection written by one child can be seen by the others.
         */
        @Provides
        @FeatureRetainScope
        fun provideSelectedPaymentObservableValue(): ObservableValue<SelectedPayment> = ObservableValue()

        /**
         * Exposes the shared holder's value as a read-only Observable. Classes that only need to
         * watch the selection can depend on this type and not on the writable holder.
         */
        @Provides
        @FeatureRetainScope
        fun provideSelectedPaymentObservable(observable: ObservableValue<SelectedPayment>): Observable<SelectedPayment> = observable.value

        /**
         * One store for each component instance, shared by every consumer in the flow.
         */
        @Provides
        @FeatureRetainScope
        fun provideCourierPaymentDataStore() = CourierPaymentDataStore()
    }

    sealed class Action : FeatureAction {
        class OpenCallSupport(val phoneNumber: String) : Action()
        /**
         * The trigger defaults to null, so this action can be sent without a reason.
         */
        class OpenSupportConversation(val trigger: SupportConversationTrigger? = null) : Action()
    }
}
