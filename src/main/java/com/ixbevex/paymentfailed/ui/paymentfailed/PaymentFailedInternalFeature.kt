/*
 * Defines the Dagger wiring, outgoing actions and fragment entry point for the payment-failed
 * screen. A Component is built through its Factory from an order id and a Dependencies
 * implementation, and it exposes the presenter and injects the fragment. Dependencies lists every
 * outside service the graph may draw on. Action lists the results the screen reports through the
 * FeatureCoordinator it receives.
 */
package com.ixbevex.paymentfailed.ui.paymentfailed

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod
import com.ixbevex.paymentfailed.presentation.paymentfailed.PaymentFailedPresenter
import dagger.BindsInstance
import io.reactivex.Observable

object PaymentFailedInternalFeature {

  /**
   * Dagger generates the implementation. Since no modules are listed, everything other than the
   * bound order id must come from Dependencies.
   */
  @dagger.Component(dependencies = [Dependencies::class])
  @FeatureRetainScope
  abstract class Component : ScopedComponent() {

    /**
     * Exposed so the presenter can be read from the component directly, besides being injected
     * into the fragment.
     */
    abstract val presenter: PaymentFailedPresenter

    abstract fun inject(fragment: PaymentFailedFragment)

    @dagger.Component.Factory
    interface Factory {

      // The order id is bound as an unqualified String, so any plain String requested in this
      // graph resolves to it. Both arguments must be supplied before the graph exists.
      fun create(@BindsInstance orderId: String, dependencies: Dependencies): Component
    }
  }

  /**
   * Each getter is a provision method that Dagger calls on the supplied implementation whenever
   * the graph needs that type. The objects therefore live as long as whoever provides them.
   */
  interface Dependencies {

    val orderInteractor: OrderInteractor
      get

    val paymentFailedOrderInteractor: PaymentFailedOrderInteractor
      get

    val contactInteractor: ContactInteractor
      get

    val paymentInteractor: PaymentInteractor
      get

    val mobileSettingsInteractor: MobileSettingsInteractor
      get

    val tabbyInteractor: TabbyInteractor
      get

    val sessionInteractor: SessionInteractor
      get

    val resourceManager: ResourceManager
      get

    val errorHandler: ErrorHandler
      get

    val uiLocalizator: UiLocalizator
      get

    val localeManager: LocaleManager
      get

    /**
     * Stream of payment methods chosen elsewhere. It is handed to this screen as an RxJava
     * Observable rather than fetched by it.
     */
    val paymentMethodObservable: Observable<SelectedPaymentMethod>
      get

    /**
     * Outlet for the Action values below. It is typed to this feature's Action, so only these
     * subclasses can be sent through it.
     */
    val paymentFailedCoordinator: FeatureCoordinator<Action>
      get

    val notificationManager: NotificationManager
      get

    val taskNotificationService: TaskNotificationService
      get
  }

  /**
   * Sealed, so a when expression over Action must cover all four cases.
   */
  sealed class Action : FeatureAction {

    /**
     * Both payment fields are nullable, so a handler must cope with a missing method or a missing
     * wallet choice. The orderId travels with the action rather than being read from the graph.
     */
    class ChangePaymentMethod(
        val paymentMethod: PaymentMethod?,
        val isUseWallet: Boolean?,
        val orderId: String
    ) : Action()

    class Complete(val orderId: String) : Action()

    /**
     * A class without fields rather than an object, so each Exit is a new instance and equality
     * compares identity.
     */
    class Exit : Action()

    class ContactTabby(val url: String) : Action()
  }

  // region Screen Factories
  fun createFragment(orderId: String): Fragment = PaymentFailedFragment.create(orderId)

  // endregion
}
