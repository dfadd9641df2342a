/*
 * Declares the dependencies a component exposes as no-argument getters: payment and wallet
 * services, API fetch, submit and load helpers, session and subscription interactors, formatters,
 * a FeatureCoordinator and more. It holds no logic; an implementation decides how each value is
 * produced and whether one instance is shared.
 */
package app.inject.component2;

import com.ixbevex.core.model.data.service.PayNowService;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;

public interface ComponentContract {

      /**
       * ComponentFactory calls getters with these same names on its parent component and passes
       * every result through a not-null check, so a null from an implementation surfaces there as
       * a NullPointerException.
       */
      PayNowService getPayNowService();
      CacheStore getCacheStore();
      InfoMessageFactoryProvider getInfoMessageFactoryProvider();
      Fetcher getFetcher();
      Submitter getSubmitter();
      OrderCreator getOrderCreator();
      Lookup getLookup();
      SubscriptionsInteractor getSubscriptionsInteractor();
      ErrorHandler getErrorHandler();
      DateFormatter getDateFormatter();
      /**
       * ComponentFactory.injectTarget reads a getter of this name from its parent component and
       * writes the result into PayNowSubscriptionFragment.coordinator.
       */
      FeatureCoordinator getInjectionBinding();
      StringResolver getStringResolver();
      OfflineSyncSession getOfflineSyncSession();
      SessionInteractor getSessionInteractor();
      TimeSlotProvider getTimeSlotProvider();
      /**
       * The getter name and its return type differ: callers asking for locale settings receive the
       * LocaleManager.
       */
      LocaleManager getLocaleSettings();
      ProviderSet getProviderSet();
      PhoneValidator getPhoneValidator();
      Logger getLogger();
      WalletTopUpService getWalletTopUpService();
      Synchronizer getSynchronizer();
      CartContentsInteractor getCartContentsInteractor();
      SettingsComponent getSettingsComponent();
      ServiceProvider getServiceProvider();
      ContentUriHandler getContentUriHandler();
      SessionRevampInteractor getSessionRevampInteractor();
      PaymentPartFormatter getPaymentPartFormatter();
      ImageLoader getImageLoader();
      CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();
      ApiDataSource getApiDataSource();
      FullScreenNotificationShower getFullScreenNotificationShower();
      RingtonePlayer getRingtonePlayer();
      Mutator getMutator();
      SystemTimeInteractor getSystemTimeInteractor();
      Loader getLoader();

}
