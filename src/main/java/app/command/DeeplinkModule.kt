/*
 * Bundles the deeplink screen wiring. DeeplinkArgs pairs a Destination with DeepLinkParams and can
 * travel through a Parcel, and createFragment hands those args to DeeplinkFragment.newInstance.
 * DeeplinkBaseFragment declares how a component supplies the presenter and injects the fragment.
 * DeeplinkAction lists the outcomes a deeplink can resolve to, and BottomBarModule exposes an
 * EventSource as a Provider for Dagger.
 */
package app.command

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.action2.Destination
import app.api.callback.Provider
import app.catalog4.ScreenFactory.ScreenComponent
import app.component5.ProductOrderScreens.ProductOrderDependencies
import app.confirmation.FaqNavigation.FaqDependencies
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.coordinator.FragmentFactory.OrderFlowComponent
import app.courier.di.PaymentFailedInternalFeature.PaymentFailedNavigation
import app.events.EventSource
import app.navigation7.FeatureRoutes.FeatureScreen
import app.order2.OrderCancelledScreens.OrderCancelledDependencies
import app.order5.OrdersTabData
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.deeplink.presentation.DeeplinkPresenter
import com.ixbevex.deeplink.ui.DeeplinkFragment
import dagger.Provides
import deeplink4.ViewContracts.ViewContract
import subscriptions.flow.SubscriptionsFlowScreens.FlowParams
import subscriptions.flow.TopUpNavigation.TopUpScreen
import tracking.DeepLinkParams

object DeeplinkModule {

    data class DeeplinkArgs(
        val deeplinkData: Destination,
        val notificationTrackingData: DeepLinkParams
    ) : Parcelable {

        /**
         * Returning 0 marks that the parcel content holds no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order, destination first and tracking params second, must match the read order
         * in createFromParcel, because Parcel reads values back by position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(deeplinkData, flags)
            dest.writeParcelable(notificationTrackingData, flags)
        }

        class DeeplinkArgsCreator : Parcelable.Creator<DeeplinkArgs> {
            /**
             * Both values are read with the DeeplinkArgs class loader and asserted non-null with
             * !!, so a parcel holding a null for either one throws NullPointerException instead of
             * producing args.
             */
            override fun createFromParcel(parcel: Parcel): DeeplinkArgs {
                return DeeplinkArgs(
                    deeplinkData = parcel.readParcelable<Destination>(DeeplinkArgs::class.java.classLoader)!!,
                    notificationTrackingData = parcel.readParcelable<DeepLinkParams>(
                        DeeplinkArgs::class.java.classLoader
                    )!!
                )
            }

            /**
             * Follows the Parcelable.Creator contract: it returns an array of the requested size
             * filled with nulls, for example size 3 gives [null, null, null].
             */
            override fun newArray(size: Int): Array<out DeeplinkArgs?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeeplinkArgs> = DeeplinkArgsCreator()
        }
    }

    fun createFragment(args: DeeplinkArgs): Fragment {
        return DeeplinkFragment.newInstance(args)
    }

    /**
     * One subclass instance implements every listed dependency interface at once, so it can serve
     * as the component for all of those screens while supplying the presenter and injecting
     * DeeplinkFragment.
     */
    abstract class DeeplinkBaseFragment : BaseComponentActivity(), ViewContract, ScreenComponent, OrderFlowComponent,
        ProductOrderDependencies, PaymentFailedNavigation, OrderCancelledDependencies, FaqDependencies, TopUpScreen,
        FlowParams, FeatureScreen {

        abstract fun providePresenter(): DeeplinkPresenter

        abstract fun inject(fragment: DeeplinkFragment)

        /**
         * Builds the component from a DeeplinkScope, the only input the factory takes.
         */
        interface ComponentFactory {

            abstract fun create(deeplinkScope: DeeplinkScope): DeeplinkBaseFragment
        }
    }

    /**
     * Because the interface is sealed, a when expression over DeeplinkAction must handle every
     * subtype, including the nested DeeplinkAuthorization ones.
     */
    sealed interface DeeplinkAction : ProductListView {

        /**
         * NoAction, Dismiss, Cancel and Retry are plain classes rather than data classes, so an
         * instance equals only itself; match them with is, not ==.
         */
        class NoAction : DeeplinkAction

        data class MakeCall(val phoneNumber: String) : DeeplinkAction

        data class OpenUrl(val url: String) : DeeplinkAction

        data class OpenOrderPaymentFailed(val orderId: String) : DeeplinkAction

        class OpenPayload(val data: OrdersTabData) : DeeplinkAction

        class OpenValue(val value: String?) : DeeplinkAction

        data class OpenRateOrder(val orderId: String, val taskId: String?, val titleRes: Int) : DeeplinkAction
        data class OpenTeldaNorFinished(val orderId: String, val taskId: String) : DeeplinkAction
        data class OpenTeldaNorCheckout(val productId: String, val merchantId: String) : DeeplinkAction
        data class OpenTeldaNorPaymentRequired(
            val orderId: String,
            val taskId: String,
            val paymentRequestId: String
        ) : DeeplinkAction
        data class OpenTaxiCompleting(val order: Order) : DeeplinkAction

        class Dismiss : DeeplinkAction

        data class OpenForceUpdate(val versionInfo: VersionInfo) : DeeplinkAction

        data class OpenStory(val id: String?) : DeeplinkAction

        sealed interface DeeplinkAuthorization : DeeplinkAction {

            /**
             * Authorization required action
             */
            data object SignUp : DeeplinkAuthorization

            /**
             * Authorization required action
             */
            data class SignIn(val deeplinkData: Destination? = null) : DeeplinkAuthorization

            /**
             * Authorization required action for guest mode
             * param deeplinkData is required
             */
            data class GuestModeAuthorization(val deeplinkData: Destination) : DeeplinkAuthorization

        }

        class Cancel : DeeplinkAction

        class Retry : DeeplinkAction

    }

    class BottomBarModule {

        /**
         * The same EventSource instance is returned as the Provider binding, so injecting Provider
         * yields that interactor.
         */
        @Provides
        fun provideBottomBar(bottomBarInteractor: EventSource): Provider {
            return bottomBarInteractor
        }
    }

    interface DeeplinkScope : ServiceLocator
}
