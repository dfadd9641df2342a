/*
 * Builds the SubscriptionPaymentStatusManager by gathering four dependencies from their providers
 * and handing them to the subscriptions feature module. These are the notification manager, the
 * scheduler provider, the payment status interactor and PayNowService. The constructor only stores
 * the module and the providers. get() resolves all four and passes them to the static provide
 * method, which delegates to the module and rejects a null result. Nothing is cached, so each
 * get() repeats all four lookups.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletSubscriptionsFeature_Module_ProvideSubscriptionPaymentStatusManagerFactory implements Factory<SubscriptionPaymentStatusManager> {
  private final WalletSubscriptionsFeature.Module module;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * This field is a Provider of SchedulerProvider, so get() unwraps it once to obtain the
   * SchedulerProvider it passes on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<WalletSubscriptionPaymentStatusInteractor> walletSubscriptionPaymentStatusInteractorProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  public WalletSubscriptionsFeature_Module_ProvideSubscriptionPaymentStatusManagerFactory(
      WalletSubscriptionsFeature.Module module,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WalletSubscriptionPaymentStatusInteractor> walletSubscriptionPaymentStatusInteractorProvider,
      Provider<PayNowService> payNowServiceProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.walletSubscriptionPaymentStatusInteractorProvider = walletSubscriptionPaymentStatusInteractorProvider;
    this.payNowServiceProvider = payNowServiceProvider;
  }

  @Override
  public SubscriptionPaymentStatusManager get() {
    // Java evaluates the arguments left to right, so the providers are called from the
    // notification manager first to PayNowService last. If any provider throws, the later ones are
    // skipped and the module is never reached.
    return provideSubscriptionPaymentStatusManager(module, notificationManagerProvider.get(), schedulerProvider.get(), walletSubscriptionPaymentStatusInteractorProvider.get(), payNowServiceProvider.get());
  }

  public static WalletSubscriptionsFeature_Module_ProvideSubscriptionPaymentStatusManagerFactory create(
      WalletSubscriptionsFeature.Module module,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WalletSubscriptionPaymentStatusInteractor> walletSubscriptionPaymentStatusInteractorProvider,
      Provider<PayNowService> payNowServiceProvider) {
    // Only stores the providers; none is invoked here, so building the factory creates none of the
    // dependencies.
    return new WalletSubscriptionsFeature_Module_ProvideSubscriptionPaymentStatusManagerFactory(module, notificationManagerProvider, schedulerProvider, walletSubscriptionPaymentStatusInteractorProvider, payNowServiceProvider);
  }

  public static SubscriptionPaymentStatusManager provideSubscriptionPaymentStatusManager(
      WalletSubscriptionsFeature.Module instance, NotificationManager notificationManager,
      SchedulerProvider schedulerProvider,
      WalletSubscriptionPaymentStatusInteractor walletSubscriptionPaymentStatusInteractor,
      PayNowService payNowService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing manager fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionPaymentStatusManager(notificationManager, schedulerProvider, walletSubscriptionPaymentStatusInteractor, payNowService));
  }
}
