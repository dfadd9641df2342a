/*
 * Lists the services the chat conversation flow reads, one no-argument getter per type. They cover
 * payments, orders, cart, location, chat storage, media, formatting, navigation, time and error
 * handling. Code holding an implementation can pass getter results into this package's providers,
 * several of which take inputs of these same types, such as DateFormatter, MediaStorage and
 * ChatInternalInteractor. The interface says nothing about whether a getter returns a shared or a
 * new instance, or whether it may return null; that is left to the implementation.
 */
package com.ixbevex.chatconversationflow.ui;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.datasource.ApiDataSource;

import area.service.AreaService;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import app.cart2.CartModificationInteractorFactory;

import app.cart2.CartContentsInteractor;

import chatbot.ChatBotFlowStarter;

import app.chat4.ChatRepository;

import app.chat.autosave.ChatInternalInteractor;

import tasks.CheckoutPublicKeyProvider;

import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import crashreporting.CrashLogger;

import autocomplete.DataSource;

import digital.DigitalOrderInteractor;

import app.error2.ErrorCallback;

import app.identity.ContentUriHandler;

import images.ImageLoader;

import data.provider.InfoMessageFactoryProvider;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.core.model.interactor.location.LocationInteractor;

import app.merchant4.MerchantRepository;

import app.tracking2.FullScreenNotificationShower;

import app.offline.OfflineSyncSession;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.data.cache.CacheStore;

import com.ixbevex.core.model.data.service.PayNowService;

import app.provider2.PlacesRepository;

import presenters.PresenterContext;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import app.lookup.ResourceResolver;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.screen.ScreenComponents;

import interactor.SessionRevampInteractor;

import app.settings.SettingsComponent;

import app.subscriptions.SubscriptionsInteractor;

import app.time.SystemTimeInteractor;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import vibration.VibrationService;

import app.wallet.service.WalletTopUpService;

public interface ChatConversationFlowComponent {
  PayNowService getPayNowService();

  CacheStore getCacheStore();

  Navigator getNavigator();

  InfoMessageFactoryProvider getInfoMessageFactoryProvider();

  PaymentIconProvider getPaymentIconProvider();

  OrderInteractor getOrderInteractor();

  Fetcher getFetcher();

  Submitter getSubmitter();

  OrderCreator getOrderCreator();

  Lookup getLookup();

  SubscriptionsInteractor getSubscriptionsInteractor();

  AppStateProvider getAppStateProvider();

  ScreenComponents getScreenComponents();

  DeliveryLocationsInteractor getDeliveryLocationsInteractor();

  AreaService getAreaService();

  FlagSource getFlagSource();

  ChatBotFlowStarter getChatBotFlowStarter();

  LocationInteractor getLocationInteractor();

  ResultListener getResultListener();

  AreaValidator getAreaValidator();

  DataSource getDataSource();

  PlacesRepository getPlacesRepository();

  KeyboardStatusRelay getKeyboardStatusRelay();

  VibrationService getVibrationService();

  CartModificationInteractorFactory getCartModificationInteractorFactory();

  /**
   * Returns the DigitalOrderInteractor; no other getter here returns that type.
   */
  DigitalOrderInteractor getTeldaNorInteractor();

  ErrorHandler getErrorHandler();

  /**
   * DateFormatter is the input that ItemListProvider, PriceProvider and ProfileProvider in this
   * package take through their providers.
   */
  DateFormatter getDateFormatter();

  StringResolver getStringResolver();

  ChatRepository getChatRepository();

  OfflineSyncSession getOfflineSyncSession();

  MerchantRepository getMerchantRepository();

  PresenterContext getPresenterContext();

  /**
   * MediaStorage is the type that MediaStateProvider feeds to the module's provideMediaFileSource.
   */
  MediaStorage getMediaStorage();

  TimeSlotProvider getTimeSlotProvider();

  /**
   * ErrorCallback is also one of the inputs that LocationActionElement and MediaActionElement are
   * built with.
   */
  ErrorCallback getErrorCallback();

  FullScreenNotificationShower getFullScreenNotificationShower();

  PhoneValidator getPhoneValidator();

  ProviderSet getProviderSet();

  SettingsComponent getSettingsComponent();

  /**
   * ChatInternalInteractor is consumed by both ProductSettingsProvider and ShippingProvider in
   * this package.
   */
  ChatInternalInteractor getChatInternalInteractor();

  SystemTimeInteractor getSystemTimeInteractor();

  Synchronizer getSynchronizer();

  WalletTopUpService getWalletTopUpService();

  CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

  CartContentsInteractor getCartContentsInteractor();

  SessionRevampInteractor getSessionRevampInteractor();

  PaymentPartFormatter getPaymentPartFormatter();

  /**
   * Returns the LocaleManager; no other getter here returns that type.
   */
  LocaleManager getLocaleSettings();

  ResourceResolver getResourceResolver();

  ImageLoader getImageLoader();

  CrashLogger getCrashLogger();

  RingtonePlayer getRingtonePlayer();

  ApiDataSource getApiDataSource();

  Mutator getMutator();

  ContentUriHandler getContentUriHandler();

  Loader getLoader();
}
