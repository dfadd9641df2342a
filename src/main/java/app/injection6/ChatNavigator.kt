/*
 * Gathers the contracts for a chat and orders flow in one object: a closed set of ChatAction
 * events that screens emit as ProductListView values, and a family of ScreenKey types that carry a
 * flow's starting argument through an Android Parcel. createFragment hands a ScreenKey to
 * CompoundOrdersFragment.newInstance. BaseChatFragment is the abstract component type that gathers
 * many feature dependency interfaces and is built through its nested Factory from ChatScreenArgs.
 * Each ScreenKey subclass writes one value and its CREATOR reads that value back in the same form,
 * so the writing and reading sides must change together.
 */
package app.injection6

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.compoundorders.ui.CompoundOrdersFragment
import app.component5.OrderDetailsScreens
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.order.OrdersFragmentFactory
import app.di12.OrdersScreenFactory
import app.di15.FragmentLauncher
import app.di16.OrderMapFeature
import app.faq.FaqScreen
import app.order5.OrderKind3
import app.orders.details.OrderDetailsNavigation
import app.orders.di.OrderHistoryModule
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.order.Order
import driverdetails.DriverDetailsRouter
import ordersscreen.OrdersScreenParams
import history.HistoryPresenter
import injection.ActiveOrdersDi
import app.nav.FaqSource
import orderprogress.OrderProgressNavigator
import payment.PaymentMethodSelectionController

object ChatNavigator {

    /**
     * Adds no members beyond ComponentGraph; it is the argument type
     * BaseChatFragment.Factory.create expects.
     */
    interface ChatScreenArgs : ComponentGraph

    /**
     * Sealed, so a when over ChatAction used as an expression must cover every subclass, and
     * adding one forces such code to handle it.
     */
    sealed class ChatAction : ProductListView {

        class ContactsDefaultAction : ChatAction()

        /**
         * OpenDialerAction and CallPhoneAction carry the same field type; only the class tells a
         * receiver which to do.
         */
        class OpenDialerAction(val phoneNumber: String) : ChatAction()

        class OpenUrlAction(val url: String) : ChatAction()

        class CallPhoneAction(val phoneNumber: String) : ChatAction()

        class OpenConversationAction(val conversationId: String) : ChatAction()

        class OpenNewChatAction : ChatAction()

        class OpenProductAction(val productId: String, val merchantId: String) : ChatAction()

        class OpenFaqAction(val faqSource: FaqSource) : ChatAction()

        class OpenHelpAction() : ChatAction()

        class OpenOrderProgressAction(val orderProgressInfo: OrderKind3) : ChatAction()

        class OpenOrderDetailAction(val orderId: String) : ChatAction()

        /**
         * reviewId is nullable, so receivers must handle a product with no review id.
         */
        class OpenProductReviewAction(val product: Product, val reviewId: String?) : ChatAction()

        class OpenOrderTrackingAction(val orderId: String) : ChatAction()

        /**
         * entity may be null.
         */
        class OpenEntityAction(val entity: SupportTopic?) : ChatAction()

        class OpenOrderAction(val order: Order) : ChatAction()
    }

    sealed class ScreenKey : PaymentParcelable {
        class OrderIdKey(val orderId: String) : ScreenKey() {

            /**
             * Writes only orderId; OrderIdCreator reads it back with readString in the same
             * position.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(orderId)
            }

            /**
             * Zero means no file descriptors are among the written values.
             */
            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OrderIdKey> = OrderIdCreator()
            }
            class OrderIdCreator : Parcelable.Creator<OrderIdKey> {
                override fun createFromParcel(parcel: Parcel): OrderIdKey {
                    // readString returns null if null was written; the !! turns that into a
                    // NullPointerException, so the parcel must hold the string written by
                    // writeToParcel.
                    return OrderIdKey(orderId = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<OrderIdKey?> {
                    // Returns an array of the requested size filled with nulls, as the Creator
                    // contract requires.
                    return arrayOfNulls(size)
                }
            }
        }
        class OrderKey(val order: Order) : ScreenKey() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The whole Order goes through Java serialization, so Order and everything it
                // holds must be Serializable or the write throws.
                dest.writeSerializable(order)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OrderKey> = OrderCreator()
            }

            class OrderCreator : Parcelable.Creator<OrderKey> {
                override fun createFromParcel(parcel: Parcel): OrderKey {
                    // The cast throws if the parcel held another type, and a null read also fails
                    // the non-null cast.
                    return OrderKey(order = parcel.readSerializable() as Order)
                }

                override fun newArray(size: Int): Array<OrderKey?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Same layout as OrderIdKey: one string written, then read back with !!.
         */
        class TeldaNorKey(val teldaNorId: String) : ScreenKey() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(teldaNorId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TeldaNorKey> = TeldaNorCreator()
            }

            class TeldaNorCreator : Parcelable.Creator<TeldaNorKey> {
                override fun createFromParcel(parcel: Parcel): TeldaNorKey {
                    return TeldaNorKey(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<TeldaNorKey?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Delegates the write to OrdersScreenParams and the read to its CREATOR, so the parcel
         * layout is whatever that class defines; ParamsKey writes nothing of its own.
         */
        class ParamsKey(val params: OrdersScreenParams) : ScreenKey() {


            override fun writeToParcel(dest: Parcel, flags: Int) {
                params.writeToParcel(dest, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ParamsKey> = ParamsCreator()
            }

            class ParamsCreator : Parcelable.Creator<ParamsKey> {
                override fun createFromParcel(parcel: Parcel): ParamsKey {
                    return ParamsKey(OrdersScreenParams.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<ParamsKey?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Abstract component type: it extends BaseComponentActivity and implements each listed
     * feature's dependency interface, so one instance can be handed to all of those screens.
     */
    abstract class BaseChatFragment : BaseComponentActivity(),
            FaqScreen.FaqDependencies, OrdersScreenFactory.OrdersScreenDependencies,
            OrdersFragmentFactory.OrdersDependencies, OrderDetailsNavigation.OrderDetailsDependencies,
            ActiveOrdersDi.ActiveOrdersComponent, OrderHistoryModule.OrderHistoryDependencies,
            OrderDetailsScreens.OrderDetailsComponent, OrderMapFeature.ParentComponent, OrderProgressNavigator.OrderProgressDependencies,
            DriverDetailsRouter.DriverDetailsDependencies, FragmentLauncher.FragmentRoute {

        /**
         * Takes a CompoundOrdersFragment, the same fragment type createFragment builds.
         */
        abstract fun setComponent(component: CompoundOrdersFragment)

        abstract fun createHistoryPresenter(): HistoryPresenter

        /**
         * Entry point for building a BaseChatFragment from ChatScreenArgs.
         */
        interface Factory {
            fun create(args: ChatScreenArgs): BaseChatFragment
        }
    }


    /**
     * Passes the key through unchanged to CompoundOrdersFragment.newInstance; the declared
     * Fragment type hides the concrete class from callers.
     */
    fun createFragment(args: ScreenKey): Fragment {
        val fragment: Fragment = CompoundOrdersFragment.newInstance(args)
        return fragment
    }

    class ChatDependencies {

        /**
         * Returns a new PaymentMethodSelectionController on every call; nothing is cached.
         */
        fun createToolbarProvider(): PaymentMethodSelectionController {
            return PaymentMethodSelectionController()
        }
    }

}
