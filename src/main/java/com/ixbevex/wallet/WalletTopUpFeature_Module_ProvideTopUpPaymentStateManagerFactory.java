/*
 * Builds a PaymentStateManager for TopUpPaymentState by passing a NotificationManager, a
 * SchedulerProvider and a PaymentInteractor to WalletTopUpFeature.Module. Each get resolves all
 * three providers and hands the values to the module, then rejects a null result. The field,
 * constructor and create parameters keep the same order as the module method's arguments, and each
 * provider is read only inside get.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.wallet.entity.TopUpPaymentState;
import com.ixbevex.wallet.presentation.utils.PaymentStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletTopUpFeature_Module_ProvideTopUpPaymentStateManagerFactory implements Factory<PaymentStateManager<TopUpPaymentState>> {
  private final WalletTopUpFeature.Module module;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Named schedulerProvider but holds a javax Provider of SchedulerProvider, so get must call get
   * on it to reach the actual SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  public WalletTopUpFeature_Module_ProvideTopUpPaymentStateManagerFactory(
      WalletTopUpFeature.Module module,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  @Override
  public PaymentStateManager<TopUpPaymentState> get() {
    // Java evaluates arguments left to right, so the notification, scheduler and interactor
    // providers are read in that order before the module runs; if one throws, the later ones are
    // never read and no manager is built.
    return provideTopUpPaymentStateManager(module, notificationManagerProvider.get(), schedulerProvider.get(), paymentInteractorProvider.get());
  }

  public static WalletTopUpFeature_Module_ProvideTopUpPaymentStateManagerFactory create(
      WalletTopUpFeature.Module module, Provider<NotificationManager> notificationManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    // The arguments go to the constructor in the same order as the fields, so reordering
    // parameters here without doing the same in the constructor would swap dependencies of the
    // same type only if types matched; here the distinct types make a mix-up a compile error.
    return new WalletTopUpFeature_Module_ProvideTopUpPaymentStateManagerFactory(module, notificationManagerProvider, schedulerProvider, paymentInteractorProvider);
  }

  public static PaymentStateManager<TopUpPaymentState> provideTopUpPaymentStateManager(
      WalletTopUpFeature.Module instance, NotificationManager notificationManager,
      SchedulerProvider schedulerProvider, PaymentInteractor paymentInteractor) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // on null, so injected managers are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpPaymentStateManager(notificationManager, schedulerProvider, paymentInteractor));
  }
}
