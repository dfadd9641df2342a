/*
 * Wires the order progress screen: the dependencies the parent graph must expose, a component
 * created per order id, the actions the screen emits, and a Dagger module of screen bindings. The
 * order id reaches the fragment through createFragment and the component through its Factory.
 */
package orderprogress

import actions.ActionHandlerCallback
import animation.AnimationListener
import app.autosave.SupportTopic
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.meta.AppInfo
import app.order5.OrderKind3
import app.paynow4.ComponentDependencies
import app.sheet.SheetModule
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import chat.ChatExternalInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.presentation.progress.OrderProgressPresenter
import dagger.Module
import dagger.Provides
import app.nav.FaqSource
import javax.inject.Named
import links.LinkActionHandler
import app.core.args.Navigator
import order.priority.PriorityOrder
import app.ui.PaymentIconProvider
import app.component.PaymentMethodsContract
import app.component7.PayNowDependencies
import rating.RateForDeliveryComponent
import app.route.AppScreen
import storage.KeyStorage
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.data.download.OrderVideoManager

object OrderProgressNavigator {

  interface OrderProgressDependencies : AppComponent {
    val externalNavigator: Navigator
    val notificationService: AppUpdateInteractor
    val imageLoader: ChatExternalInteractor
    val supportService: AppInfo
    val analyticsService: OrderVideoManager
    val exceptionLogger: KeyStorage
    val localeHelper: TimeCorrectionInteractor
    fun getPaymentIconProvider(): PaymentIconProvider
  }

  abstract class OrderProgressComponent : BaseComponentActivity(),
      AnimationListener,
      ComponentDependencies,
      PayNowDependencies,
      PaymentMethodsContract.Dependencies,
      RateForDeliveryComponent.ParentComponent,
      SheetModule.SheetDependencies {

    abstract fun createPresenter(): OrderProgressPresenter

    abstract fun bindNavigator(fragment: OrderProgressFragment)

    interface Factory {
      // Builds one component per order; orderId is the id this progress screen is shown for.
      fun create(
          orderId: String,
          dependencies: OrderProgressDependencies
      ): OrderProgressComponent
    }
  }

  /**
   * Each subclass is one request from the progress screen; its fields carry what the handler
   * needs, and Dismiss carries nothing.
   */
  sealed class OrderProgressAction : ProductListView {

    class CallPhone(val phoneNumber: String) : OrderProgressAction()

    class SendSms(val phoneNumber: String) : OrderProgressAction()

    /**
     * message may be null, so handlers must accept a dialog request without a SupportTopic.
     */
    class ShowDialog(val message: SupportTopic?) : OrderProgressAction()

    class OpenUrl(val url: String) : OrderProgressAction()

    class OpenConversation(val conversationId: String) : OrderProgressAction()

    /**
     * OpenOrder carries a loaded Order while OpenOrderId carries only its id, so handlers must
     * cover both forms.
     */
    class OpenOrder(val order:Order) : OrderProgressAction()
    class OpenOrderId(val orderId: String) : OrderProgressAction()

    class OpenProduct(val product: Product, val orderId: String) : OrderProgressAction()

    class OpenDriver(val driver: Driver) : OrderProgressAction()

    class OpenFaq(val faqSource: FaqSource) : OrderProgressAction()

    class ShowProgressInfo(val orderProgressInfo: OrderKind3) : OrderProgressAction()

    class Dismiss : OrderProgressAction()
  }

  /**
   * Delegates to OrderProgressFragment.newInstance with the order id unchanged.
   */
  fun createFragment(orderId: String): androidx.fragment.app.Fragment {
    return OrderProgressFragment.newInstance(orderId)
  }

  @Module
  class OrderProgressModule {

    /**
     * Exposes the ActionHandlerCallback binding under the LinkActionHandler.Callback type,
     * returning the same object it receives.
     */
    @Provides
    fun provideActionHandler(actionHandlerCallback: ActionHandlerCallback): LinkActionHandler.Callback =
        actionHandlerCallback

    /**
     * Both tab bindings share the AppScreen type, so the Named qualifiers let Dagger tell them
     * apart; without them it would report a duplicate binding.
     */
    @Named("progressTabTag")
    @Provides
    fun provideProgressTab(): AppScreen = AppScreen.ORDER_PROGRESS

    @Named("orderDetailsTabTag")
    @Provides
    fun provideDetailsTab(): AppScreen = AppScreen.ORDER_DETAILS

    /**
     * Needs an unqualified String in the graph as orderId; with no scope annotation, a new
     * PriorityOrder is built for each injection.
     */
    @Provides
    fun provideOrderAction(orderId: String): PriorityOrder {
      return PriorityOrder(
          orderId = orderId
      )
    }
  }
}
