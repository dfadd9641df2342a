/*
 * Bundles the courier checkout entry point with the types wired around it. createFragment passes
 * the requested kind straight to CourierCheckoutFragment. CourierCheckoutFragmentBase joins
 * several component contracts, is built by its factory from that kind plus
 * CourierCheckoutDependencies, and is linked to a fragment through attachState. CheckoutAction
 * lists every action the checkout can carry, and CourierCheckoutModule supplies the screen key and
 * the action listener.
 */
package app.checkout

import io.reactivex.Observable
import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.args.Navigator
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coredi.scope.ActivityScope
import app.order5.OrderKind3
import app.paynow4.ComponentDependencies
import app.component.PaymentMethodsContract
import app.inject.component2.PayNowSubscriptionFeature
import app.sheet.SheetModule
import app.ui.PaymentIconProvider
import app.payment4.PaymentData
import app.soldeto.SoldeTo
import app.autosave.SupportTopic
import app.route.AppScreen
import app.orders.listener.SettingsDialogView
import app.order.progress.OrderFlowEventDispatcher
import app.chat.state.ValueStream
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.presentation.checkout.CourierCheckoutPresenter
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import app.addcreditcard.Router
import tags.NotificationSettingsSource
import app.location.GeoLocationProvider
import com.ixbevex.analytics.Analytics
import payNow.PayNowContract
import com.ixbevex.toyou.android.di.AppComponent

object CourierCheckoutEntry {
    /**
     * Has no logic of its own; the kind value reaches the fragment unchanged.
     */
    fun createFragment(courierKind: ActivityScope): Fragment {
        return CourierCheckoutFragment.createFragment(courierKind)
    }

    abstract class CourierCheckoutFragmentBase(

    ) : BaseComponentActivity(),
        ComponentDependencies,
        PayNowContract,
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {


        /**
         * A fun interface, so a lambda taking the scope and the dependencies can serve as the
         * factory.
         */
        fun interface CourierCheckoutFactory {
            fun create(
                paymentOptions: ActivityScope,
                dependencies: CourierCheckoutDependencies
            ): CourierCheckoutFragmentBase
        }

        abstract val presenter: CourierCheckoutPresenter

        abstract fun attachState(fragment: CourierCheckoutFragment)
    }

    /**
     * Sealed, so a when over CheckoutAction can be exhaustive without an else branch; adding a
     * subtype makes such whens fail to compile until they handle it.
     */
    sealed class CheckoutAction : ProductListView {
        data class ChangePayment(
            val paymentData: PaymentData,
        ) : CheckoutAction()

        data class ChangeDropOff(
            val dropOffPlace: DropOffPlace,
        ) : CheckoutAction()

        data class ChangePickUp(
            val pickUpPlace: PickUpPlace,
        ) : CheckoutAction()

        /**
         * A plain class rather than a data class, so two instances with the same phone number are
         * not equal; ViewOrderAction, TrackOrderAction, OrderProgressAction and PayloadAction
         * compare the same way.
         */
        class ChangePhoneNumberAction(
            val phoneNumber: String,
        ) : CheckoutAction()

        /**
         * Although products is private, it is a constructor property of a data class, so it still
         * takes part in equals, hashCode and toString.
         */
        data class EditCustomItems(
            private val products: SoldeTo,
            val showCustomItemsPriceError: Boolean,
        ) : CheckoutAction()

        class ViewOrderAction(
            val orderId: String
        ) : CheckoutAction()

        class TrackOrderAction(
            val orderId: String,
        ) : CheckoutAction()

        class OrderProgressAction(
            val orderProgressInfo: OrderKind3
        ) : CheckoutAction()

        /**
         * Declared as classes, not objects, so every EmptyAction or ResetAction is a separate
         * instance and compares by identity.
         */
        class EmptyAction : CheckoutAction()

        class ResetAction : CheckoutAction()

        class PayloadAction(
            val payload: SupportTopic?
        ) : CheckoutAction()
    }

    interface CourierCheckoutDependencies : AppComponent {


        val navigator2: Navigator
        val analyticsTracker: Observable<*>
        val paymentRepository: CourierInteractor
        val cartRepository: ValueStream<*>
        val stringProvider: Router
        val localeProvider: NotificationSettingsSource
        val configProvider: GeoLocationProvider
        val dispatcherProvider: Observable<*>
        val errorMapper: Analytics
        val imageLoader4: Observable<*>
        val resourceProvider: PaymentIconProvider
    }

    class CourierCheckoutModule {

        fun provideFeatureKey(): AppScreen {
            return AppScreen.COURIER_CHECKOUT
        }

        /**
         * Returns the very dispatcher it receives, only viewed as a SettingsDialogListener; this
         * compiles only because the dispatcher type is that listener type.
         */
        fun provideActionHandler(actionHandlerCallback: OrderFlowEventDispatcher): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }
    }
}
