/*
 * Builds the order list fragments, and defines the navigation actions, parcelable list arguments
 * and component contracts used by the orders screens. The active and history fragments are the
 * same CompoundOrderListFragment class, told apart only by the ListMode packed into their Args.
 * The OrdersAction subtypes match the action type parameters used by OrdersFeatureCoordinators, so
 * each coordinator only accepts its own screen's actions.
 */
package app.di12

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.core.args.PaymentParcelable
import app.core.viewmodel.BaseComponentActivity
import app.di.order.OrdersFragmentFactory.OrdersDependencies
import app.nav.FaqSource
import tags.NotificationSettingsSource
import app.order.list.OrderListViewModel
import app.order5.OrderKind3
import app.orders.ListMode
import app.orders.OrdersTab
import app.orders.di.OrderHistoryModule.OrderHistoryDependencies
import com.ixbevex.coreentity.entity.order.Order
import coordinator.ProductListView
import injection.ActiveOrdersDi.ActiveOrdersComponent
import payment.params.SelectPaymentMethodParams

object OrdersScreenFactory {

    /**
     * Active and history lists differ only in ListMode. The tab is passed through unchanged.
     */
    fun activeOrdersFragment(tab: OrdersTab): Fragment {
        return CompoundOrderListFragment.newInstance(
            OrderListArgs.Args(
                type = ListMode.ACTIVE,
                tab
            )
        )
    }

    fun historyOrdersFragment(tab: OrdersTab): Fragment {
        return CompoundOrderListFragment.newInstance(
            OrderListArgs.Args(
                type = ListMode.HISTORY,
                tab
            )
        )
    }

    /**
     * Actions are grouped by screen in nested sealed classes, so a when over one group must cover
     * all of that group's subclasses. Several groups repeat names such as Reset or ShowOrder as
     * separate classes.
     */
    sealed class OrdersAction : ProductListView {

        sealed class DigitalAction : OrdersAction() {
            class ShowTeldaNor(val teldaNorId: String) : DigitalAction()
            class Reset : DigitalAction()
            class ShowProduct(val productId: String, val merchantId: String) : DigitalAction()
        }

        sealed class HistoryAction : OrdersAction() {
            class ShowFaq(val faqSource: FaqSource) : HistoryAction()
            class Reset : HistoryAction()
            class Refresh : HistoryAction()
        }

        sealed class ActiveOrdersAction : OrdersAction() {
            class ShowOrderId(val orderId: String) : ActiveOrdersAction()
            class ShowOrder(val order: Order) : ActiveOrdersAction()
            /**
             * details may be null; it is carried as given.
             */
            class ShowOrderDetails(val details: SupportTopic?) : ActiveOrdersAction()
            class ShowProgress(val orderProgressInfo: OrderKind3) : ActiveOrdersAction()
            class ShowParams(val params: SelectPaymentMethodParams) : ActiveOrdersAction()
            class CallPhone(val phoneNumber: String) : ActiveOrdersAction()
            class Reset : ActiveOrdersAction()
        }

        sealed class SelsaTecAction : OrdersAction() {
            class Reset : SelsaTecAction()
            class Refresh : SelsaTecAction()

            class ShowOrderId(val orderId: String) : SelsaTecAction()
            class ShowTeldaNorId(val orderId: String) : SelsaTecAction()
            class CallPhone(val phoneNumber: String) : SelsaTecAction()
            class ShowSupportTopic(val topic: SupportTopic?) : SelsaTecAction()
            class ShowOrder(val order: Order) : SelsaTecAction()
            class ShowProgress(val orderProgressInfo: OrderKind3) : SelsaTecAction()
        }
    }

    /**
     * Adds the notification settings source to everything AppComponent already provides.
     */
    interface Dependencies : AppComponent {

        val notificationSettings: NotificationSettingsSource
    }

    /**
     * Sealed base for fragment arguments that go through a Parcel. Args is its only subclass.
     */
    sealed class OrderListArgs : PaymentParcelable {

        class Args(
            val type: ListMode,
            val tab: OrdersTab
        ) : OrderListArgs() {
            override fun describeContents() = 0

            /**
             * Both enums are written by name, type first and then tab. createFromParcel reads them
             * back in that same order, so the two methods must change together.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeString(tab.name)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    // Each readString must return a name that the matching enum still has. A null
                    // hits !! and throws, and an unknown name makes valueOf throw
                    // IllegalArgumentException.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        type = ListMode.valueOf(parcel.readString()!!),
                        tab = OrdersTab.valueOf(parcel.readString()!!),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Args>(size)
                }
            }
        }
    }

    /**
     * A single component that combines the active orders, orders fragment and order history
     * dependency contracts. It also exposes the list view model.
     */
    abstract class OrdersComponent : BaseComponentActivity(),
        ActiveOrdersComponent,
        OrdersDependencies,
        OrderHistoryDependencies {

        abstract val viewModel: OrderListViewModel

        interface Factory {

            fun create(dependencies: Dependencies): OrdersComponent
        }

        /**
         * Called with a CompoundOrderListFragment to inject it. That is the same fragment class
         * returned by both factory methods above.
         */
        abstract fun injectFragment(ordersFragment: CompoundOrderListFragment)
    }
}
