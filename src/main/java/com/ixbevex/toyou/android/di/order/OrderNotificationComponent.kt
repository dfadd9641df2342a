/*
 * Declares the Dagger component for the order notification screen. It combines
 * OrderNotificationModule with the bindings exposed by OrderNotificationDependencies. Its factory
 * takes the host Activity, the order id, a stream of optional payment results and one coordinator
 * per sub-feature, and binds each of them as an instance. The component also extends the
 * Dependencies interfaces of five sub-features, so it can be handed to those features directly as
 * their dependency provider.
 */
package com.ixbevex.toyou.android.di.order

import android.app.Activity
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.orders.ui.map.OrderMapFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentfailed.PaymentFailedFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.smartrating.SmartRatingFeature
import com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert.OrderCancelledPresenter
import com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire.PaymentRequirePresenter
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity
import com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert.OrderCancelledFragment
import com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire.PaymentRequireFragment
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Observable
import java.util.Optional

@OrderNotificationScope
@Component(
    modules = [OrderNotificationModule::class],
    dependencies = [OrderNotificationDependencies::class]
)
interface OrderNotificationComponent
    : SmartRatingFeature.Dependencies,
        PaymentFailedFeature.Dependencies,
        PaymentMethodsTopUpFeature.Dependencies,
        ConfirmPaymentFeature.Dependencies,
        OrderMapFeature.Dependencies {

    // Members injection for the activity and the two fragments; their injected fields stay unset
    // until the matching inject call runs.
    fun inject(activity: OrderNotificationActivity)
    fun inject(fragment: OrderCancelledFragment)
    fun inject(fragment: PaymentRequireFragment)

    // Exposed as getters so callers can obtain presenters without field injection.
    val orderCancelledPresenter: OrderCancelledPresenter

    val paymentRequiredPresenter: PaymentRequirePresenter

    @Component.Factory
    interface Factory {
        /**
         * The five coordinators differ only in their generic Action type, which Dagger treats as
         * distinct keys, so they need no qualifiers. orderId is bound as a bare String, so any
         * unqualified String injected in this graph resolves to it.
         */
        fun create(
            @BindsInstance activity: Activity,
            @BindsInstance orderId: String,
            @BindsInstance paymentResultObservable: Observable<Optional<String>>,
            @BindsInstance smartRatingCoordinator: FeatureCoordinator<SmartRatingFeature.Action>,
            @BindsInstance paymentFailedCoordinator: FeatureCoordinator<PaymentFailedFeature.Action>,
            @BindsInstance paymentMethodsCoordinator: FeatureCoordinator<PaymentMethodsTopUpFeature.Action>,
            @BindsInstance verifyPaymentCoordinator: FeatureCoordinator<ConfirmPaymentFeature.Action>,
            @BindsInstance orderMapFeatureCoordinator: FeatureCoordinator<OrderMapFeature.Action>,
            dependencies: OrderNotificationDependencies
        ): OrderNotificationComponent
    }
}
