/*
 * Builds PaymentFailedPresenter instances for Dagger from eleven Providers, one per constructor
 * argument, which the factory keeps for its whole lifetime. A graph calls create once to wrap the
 * providers, then calls get each time it needs a presenter. get pulls a value from every provider
 * and passes them to newInstance, which calls the presenter constructor directly. Code that
 * already holds the dependencies can skip the providers and call newInstance itself. Nothing is
 * cached here, so every get builds a new presenter.
 */
package com.ixbevex.paymentfailed.presentation.paymentfailed;

import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod;
import com.ixbevex.paymentfailed.ui.paymentfailed.PaymentFailedInternalFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PaymentFailedPresenter_Factory implements Factory<PaymentFailedPresenter> {
  /**
   * Supplies the order id that becomes the presenter's first argument. Like every provider field
   * it is final, so it is fixed at construction.
   */
  private final Provider<String> orderIdProvider;

  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<TabbyInteractor> tabbyInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<PaymentFailedOrderInteractor> paymentFailedOrderInteractorProvider;

  /**
   * Supplies an RxJava Observable of selected payment methods, so the presenter receives the
   * stream itself rather than a single chosen value.
   */
  private final Provider<Observable<SelectedPaymentMethod>> paymentMethodObservableProvider;

  private final Provider<TaskNotificationService> taskNotificationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Typed on PaymentFailedInternalFeature.Action, so only a coordinator for that action type can
   * be bound here.
   */
  private final Provider<FeatureCoordinator<PaymentFailedInternalFeature.Action>> coordinatorProvider;

  /**
   * Stores each provider without calling it, so no dependency is built until get runs. The
   * parameter order matches the argument order that get and newInstance pass on.
   */
  public PaymentFailedPresenter_Factory(Provider<String> orderIdProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PaymentFailedOrderInteractor> paymentFailedOrderInteractorProvider,
      Provider<Observable<SelectedPaymentMethod>> paymentMethodObservableProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<PaymentFailedInternalFeature.Action>> coordinatorProvider) {
    this.orderIdProvider = orderIdProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.tabbyInteractorProvider = tabbyInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.paymentFailedOrderInteractorProvider = paymentFailedOrderInteractorProvider;
    this.paymentMethodObservableProvider = paymentMethodObservableProvider;
    this.taskNotificationServiceProvider = taskNotificationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PaymentFailedPresenter get() {
    // Java evaluates arguments left to right, so orderIdProvider is queried first and
    // coordinatorProvider last. If one provider throws, the providers after it are never called
    // and no presenter is built. Whether two presenters share a dependency depends on each
    // provider, not on this factory.
    return newInstance(orderIdProvider.get(), contactInteractorProvider.get(), tabbyInteractorProvider.get(), orderInteractorProvider.get(), sessionInteractorProvider.get(), paymentFailedOrderInteractorProvider.get(), paymentMethodObservableProvider.get(), taskNotificationServiceProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * A static counterpart of the constructor with no validation. A null provider only fails with
   * NullPointerException once get calls it.
   */
  public static PaymentFailedPresenter_Factory create(Provider<String> orderIdProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PaymentFailedOrderInteractor> paymentFailedOrderInteractorProvider,
      Provider<Observable<SelectedPaymentMethod>> paymentMethodObservableProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<PaymentFailedInternalFeature.Action>> coordinatorProvider) {
    return new PaymentFailedPresenter_Factory(orderIdProvider, contactInteractorProvider, tabbyInteractorProvider, orderInteractorProvider, sessionInteractorProvider, paymentFailedOrderInteractorProvider, paymentMethodObservableProvider, taskNotificationServiceProvider, resourceManagerProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Builds a presenter from ready values with no provider involved. The arguments pass through
   * unchanged, in the order the presenter constructor takes them.
   */
  public static PaymentFailedPresenter newInstance(String orderId,
      ContactInteractor contactInteractor, TabbyInteractor tabbyInteractor,
      OrderInteractor orderInteractor, SessionInteractor sessionInteractor,
      PaymentFailedOrderInteractor paymentFailedOrderInteractor,
      Observable<SelectedPaymentMethod> paymentMethodObservable,
      TaskNotificationService taskNotificationService, ResourceManager resourceManager,
      ErrorHandler errorHandler,
      FeatureCoordinator<PaymentFailedInternalFeature.Action> coordinator) {
    return new PaymentFailedPresenter(orderId, contactInteractor, tabbyInteractor, orderInteractor, sessionInteractor, paymentFailedOrderInteractor, paymentMethodObservable, taskNotificationService, resourceManager, errorHandler, coordinator);
  }
}
