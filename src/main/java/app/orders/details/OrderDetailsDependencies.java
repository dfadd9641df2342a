/*
 * Declares the services the order-details feature needs from its host, one getter each with no
 * defaults, so an implementation must supply all of them. Many of these names match getters that
 * OrderDetailsComponent calls on its parent dependency set and null-checks.
 */
package app.orders.details;

import com.ixbevex.toyou.android.AppStateProvider;
import appstate.CheckoutInteractor;

import app.core.args.RingtonePlayer;

import app.data.cache.CacheStore;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.cart2.CartContentsInteractor;

import tasks.CheckoutPublicKeyProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.crashreporting.Logger;

import app.datasource.ApiDataSource;

import images.ImageLoader;

import data.provider.InfoMessageFactoryProvider;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.offline.OfflineSyncSession;

import app.orders.details.DataProvider;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import com.ixbevex.core.model.data.service.PayNowService;

import app.settings.SettingsComponent;

import app.subscriptions.SubscriptionsInteractor;

import schedule.Synchronizer;

import app.time.SystemTimeInteractor;

import schedule.TimeSlotProvider;
import timeslot.TimeSlotStore;

import app.tracking2.FullScreenNotificationShower;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

public interface OrderDetailsDependencies {
   /**
    * OrderDetailsComponent's ConfigProvider reads a parent getter of the same name and feeds the
    * result into ApiClientProvider.
    */
   PayNowService getPayNowService();

   CacheStore getCacheStore();

   InfoMessageFactoryProvider getInfoMessageFactoryProvider();

   CheckoutInteractor getCheckoutInteractor();

   Lookup getLookup();

   Submitter getSubmitter();

   OrderCreator getOrderCreator();

   Fetcher getFetcher();

   SubscriptionsInteractor getSubscriptionsInteractor();

   /**
    * A getter of the same name on OrderDetailsComponent's parent feeds only its LookupProvider
    * adapter; that component has no getter of its own for this service.
    */
   AppStateProvider getAppStateProvider();

   ErrorHandler getErrorHandler();

   DateFormatter getDateFormatter();

   StringResolver getStringResolver();

   OfflineSyncSession getOfflineSyncSession();

   SessionInteractor getSessionInteractor();

   TimeSlotProvider getTimeSlotProvider();

   Synchronizer getSynchronizer();

   ProviderSet getProviderSet();

   ServiceProvider getServiceProvider();

   Logger getLogger();

   CartContentsInteractor getCartContentsInteractor();

   TimeSlotStore getTimeSlotStore();

   SettingsComponent getSettingsComponent();

   SystemTimeInteractor getSystemTimeInteractor();

   PhoneValidator getPhoneValidator();

   /**
    * Refers to the package-level app.orders.details.DataProvider type, not the nested provider
    * class named DataProvider inside OrderDetailsComponent.
    */
   DataProvider getDataProvider();

   SessionRevampInteractor getSessionRevampInteractor();

   PaymentPartFormatter getPaymentPartFormatter();

   ImageLoader getImageLoader();

   CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

   ApiDataSource getApiDataSource();

   FullScreenNotificationShower getFullScreenNotificationShower();

   /**
    * A parent getter of the same name in OrderDetailsComponent supplies the coordinator given to
    * the fragment and to OrderEventForwarder. It is separate from the four coordinators that
    * component builds from its Cicerone.
    */
   FeatureCoordinator getCoordinator();

   RingtonePlayer getRingtonePlayer();

   Loader getLoader();

   /**
    * The return type is LocaleManager.
    */
   LocaleManager getLocaleSettings();

   Mutator getMutator();
}
