package com.ixbevex.toyou.android.di;

import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage;
import com.ixbevex.core.model.data.download.DownloadManager;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor;
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor;
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.rate.RateInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl;
import com.ixbevex.coreimpl.model.data.phone.AuthPhoneInteractorImpl;
import com.ixbevex.coreimpl.model.data.phone.ChangePhoneInteractorImpl;
import com.ixbevex.coreimpl.model.data.service.PayNowServiceImpl;
import com.ixbevex.coreimpl.model.data.service.TaskNotificationServiceImpl;
import com.ixbevex.coreimpl.model.interactor.appupdate.AppUpdateInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.cart.ShoppingCartInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.contact.ContactInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.email.EmailVerificationInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.environment.CountryEnvironmentInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.faq.FaqInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.geo.GeoInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.messaging.UserTaskInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.mobilesettings.MobileSettingsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.order.PaymentFailedOrderInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.payment.PaymentInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.pushtoken.PushTokenInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.rate.RateInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.session.SessionInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.tabby.TabbyInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionCheckoutInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletTopUpsInteractorImpl;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.corestompimpl.StompServiceImpl;
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage;
import com.ixbevex.corestorageimpl.model.chat.ChatAutoSaveStorageImpl;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.SoundPlayer;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager;
import com.ixbevex.universalcore.entity.service.MobileServices;
import com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback;
import com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one javax.inject.Provider per exposed dependency. Every
 * accessor only calls get() on its provider, so whether callers share one instance or get a new
 * one each time is decided by how that provider was built, not here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is typed to the concrete class it yields, while the matching accessor returns the
   * interface. Swapping an implementation means changing both the field type and its import.
   */
  private Provider<Moshi> provideMoshiProvider;

  private Provider<ContextHolder> provideContextHolderProvider;

  private Provider<ContextManager> contextManagerProvider;

  /**
   * The $-suffixed field names are kept exactly as they are, since each accessor refers to its
   * provider by that name.
   */
  private Provider<ChatGalleryStorage> provideChatGalleryManager$app_prodGoogleReleaseProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider$core_impl_googleReleaseProvider;

  private Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private Provider<SoundPlayer> soundPlayerProvider;

  private Provider<CatalogInteractorImpl> catalogInteractorImplProvider;

  private Provider<OrderInteractorImpl> orderInteractorImplProvider;

  private Provider<AppSessionInteractor> appSessionInteractorProvider;

  private Provider<DeliveryLocationsInteractorImpl> deliveryLocationsInteractorImplProvider;

  private Provider<UiLocalizator> provideUiLocalizatorProvider;

  private Provider<EmailVerificationInteractorImpl> emailVerificationInteractorImplProvider;

  private Provider<AppInfo> provideAppInfo$core_impl_googleReleaseProvider;

  private Provider<AppUpdateInteractorImpl> appUpdateInteractorImplProvider;

  private Provider<com.ixbevex.universalcore.entity.service.MobileServices> provideMobileServiceProvider;

  private Provider<MobileSettingsInteractorImpl> mobileSettingsInteractorImplProvider;

  private Provider<LocaleManagerImpl> localeManagerImplProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<NotificationManagerImpl> notificationManagerImplProvider;

  private Provider<ResourceManager> resourceManagerProvider;

  private Provider<PaymentDeeplinkHelper> providepaymentDeeplinkUriHelperProvider;

  private Provider<com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  private Provider<WelleLorInteractorImpl> welleLorInteractorImplProvider;

  private Provider<FaqInteractorImpl> faqInteractorImplProvider;

  private Provider<ContactInteractorImpl> contactInteractorImplProvider;

  private Provider<PaymentInteractorImpl> paymentInteractorImplProvider;

  private Provider<TabbyInteractorImpl> tabbyInteractorImplProvider;

  private Provider<SessionInteractorImpl> sessionInteractorImplProvider;

  private Provider<RateInteractorImpl> rateInteractorImplProvider;

  private Provider<PaymentFailedOrderInteractorImpl> paymentFailedOrderInteractorImplProvider;

  private Provider<WalletTopUpsInteractorImpl> walletTopUpsInteractorImplProvider;

  private Provider<WalletInteractorImpl> walletInteractorImplProvider;

  private Provider<ShoppingCartInteractorImpl> shoppingCartInteractorImplProvider;

  /**
   * Holds an ObservableValue rather than a plain result. A caller that wants to see the same 3DS
   * result another caller published depends on this provider returning a shared instance.
   */
  private Provider<ObservableValue<AddCreditCard3dsResult>> provideAddCheckoutCard3dsResultObservableValueProvider;

  private Provider<PayNowServiceImpl> payNowServiceImplProvider;

  private Provider<TaskNotificationServiceImpl> taskNotificationServiceImplProvider;

  private Provider<UserTaskInteractorImpl> userTaskInteractorImplProvider;

  private Provider<ChatAutoSaveStorageImpl> chatAutoSaveStorageImplProvider;

  private Provider<StompServiceImpl> stompServiceImplProvider;

  private Provider<WalletSubscriptionCheckoutInteractorImpl> walletSubscriptionCheckoutInteractorImplProvider;

  private Provider<WalletSubscriptionInteractorImpl> walletSubscriptionInteractorImplProvider;

  private Provider<WalletSubscriptionPaymentInteractorImpl> walletSubscriptionPaymentInteractorImplProvider;

  private Provider<WalletSubscriptionPaymentStatusInteractorImpl> walletSubscriptionPaymentStatusInteractorImplProvider;

  /**
   * The three push-library providers are declared with fully qualified types. Logger is not
   * imported, so its name has to be qualified wherever it appears.
   */
  private Provider<com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback> provideMessageCallbackPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<FeatureTogglesManager> provideFeatureTogglesManager$core_feature_toggles_impl_googleReleaseProvider;

  private Provider<com.ixbevex.universalpush.utils.Logger> provideLoggerPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback> providePushCallbackPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<AuthPhoneInteractorImpl> authPhoneInteractorImplProvider;

  private Provider<ChangePhoneInteractorImpl> changePhoneInteractorImplProvider;

  private Provider<CountryEnvironmentInteractorImpl> countryEnvironmentInteractorImplProvider;

  private Provider<PushTokenInteractorImpl> pushTokenInteractorImplProvider;

  private Provider<DeliveryInteractorImpl> deliveryInteractorImplProvider;

  private Provider<GeoInteractorImpl> geoInteractorImplProvider;

  @Override
  public ChatGalleryStorage getChatGalleryStorage() {
    return provideChatGalleryManager$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatAutoSaveStorage getChatAutoSaveStorage() {
    return chatAutoSaveStorageImplProvider.get();
  }

  @Override
  public Moshi getMoshi() {
    return provideMoshiProvider.get();
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCheckoutCard3dsResultObservableValue() {
    return provideAddCheckoutCard3dsResultObservableValueProvider.get();
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return catalogInteractorImplProvider.get();
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return orderInteractorImplProvider.get();
  }

  @Override
  public AppSessionInteractor getAppSessionInteractor() {
    return appSessionInteractorProvider.get();
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return deliveryLocationsInteractorImplProvider.get();
  }

  @Override
  public EmailVerificationInteractor getEmailVerificationInteractor() {
    return emailVerificationInteractorImplProvider.get();
  }

  @Override
  public AppInfo getAppInfo() {
    return provideAppInfo$core_impl_googleReleaseProvider.get();
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return appUpdateInteractorImplProvider.get();
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return mobileSettingsInteractorImplProvider.get();
  }

  @Override
  public LocaleManager getLocaleManager() {
    return localeManagerImplProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return notificationManagerImplProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return resourceManagerProvider.get();
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return providepaymentDeeplinkUriHelperProvider.get();
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return provideFeatureTogglesManager$core_feature_toggles_impl_googleReleaseProvider.get();
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return faqInteractorImplProvider.get();
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return contactInteractorImplProvider.get();
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return paymentInteractorImplProvider.get();
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return tabbyInteractorImplProvider.get();
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return sessionInteractorImplProvider.get();
  }

  @Override
  public RateInteractor getRateInteractor() {
    return rateInteractorImplProvider.get();
  }

  @Override
  public PaymentFailedOrderInteractor getPaymentFailedOrderInteractor() {
    return paymentFailedOrderInteractorImplProvider.get();
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return walletTopUpsInteractorImplProvider.get();
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return walletInteractorImplProvider.get();
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return shoppingCartInteractorImplProvider.get();
  }

  @Override
  public FullScreenNotificationManager getFullScreenNotificationManager() {
    return fullScreenNotificationManagerProvider.get();
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return provideErrorHandlerProvider.get();
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return provideUiLocalizatorProvider.get();
  }

  @Override
  public ContextManager getContextManager() {
    return contextManagerProvider.get();
  }

  @Override
  public MobileServices getMobileServices() {
    return provideMobileServiceProvider.get();
  }

  @Override
  public SoundPlayer getSoundPlayer() {
    return soundPlayerProvider.get();
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return keyboardStatusRelayProvider.get();
  }

  @Override
  public PayNowService getPayNowService() {
    return payNowServiceImplProvider.get();
  }

  @Override
  public TaskNotificationService getTaskNotificationService() {
    return taskNotificationServiceImplProvider.get();
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return welleLorInteractorImplProvider.get();
  }

  @Override
  public ContextHolder getContextHolder() {
    return provideContextHolderProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return provideSchedulerProvider$core_impl_googleReleaseProvider.get();
  }

  @Override
  public UserTaskInteractor getUserTaskInteractor() {
    return userTaskInteractorImplProvider.get();
  }

  @Override
  public StompService getStompService() {
    return stompServiceImplProvider.get();
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return walletSubscriptionCheckoutInteractorImplProvider.get();
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return walletSubscriptionInteractorImplProvider.get();
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return walletSubscriptionPaymentInteractorImplProvider.get();
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return walletSubscriptionPaymentStatusInteractorImplProvider.get();
  }

  @Override
  public OnPushMessageReceivedCallback getOnPushMessageReceivedCallback() {
    return provideMessageCallbackPushLibraryDependency$core_impl_googleReleaseProvider.get();
  }

  @Override
  public OnPushTokenReceivedCallback getOnPushTokenReceivedCallback() {
    return providePushCallbackPushLibraryDependency$core_impl_googleReleaseProvider.get();
  }

  @Override
  public com.ixbevex.universalpush.utils.Logger getLogger() {
    return provideLoggerPushLibraryDependency$core_impl_googleReleaseProvider.get();
  }

  @Override
  public CountryEnvironmentInteractor getCountryEnvironmentInteractor() {
    return countryEnvironmentInteractorImplProvider.get();
  }

  @Override
  public AuthPhoneInteractor getAuthPhoneInteractor() {
    return authPhoneInteractorImplProvider.get();
  }

  @Override
  public ChangePhoneInteractor getChangePhoneInteractor() {
    return changePhoneInteractorImplProvider.get();
  }

  @Override
  public PushTokenInteractor getPushTokenInteractor() {
    return pushTokenInteractorImplProvider.get();
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return deliveryInteractorImplProvider.get();
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return geoInteractorImplProvider.get();
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return favoritesInteractorImplProvider.get();
  }

  @Override
  public UserInteractor getUserInteractor() {
    return userInteractorImplProvider.get();
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return locationInteractorImplProvider.get();
  }

  @Override
  public PreferredDriversInteractor getPreferredDriversInteractor() {
    return preferredDriversInteractorImplProvider.get();
  }

  @Override
  public CourierInteractor getCourierInteractor() {
    return courierInteractorImplProvider.get();
  }

  @Override
  public TaxiInteractor getTaxiInteractor() {
    return taxiInteractorImplProvider.get();
  }

  @Override
  public ChatBotInteractor getChatBotInteractor() {
    return chatBotInteractorImplProvider.get();
  }

  @Override
  public TransactionsInteractor getTransactionsInteractor() {
    return transactionsInteractorImplProvider.get();
  }

  @Override
  public DownloadManager getDownloadManager() {
    return downloadManagerImplProvider.get();
  }

  @Override
  public OrderVideoManager getOrderVideoManager() {
    return orderVideoManagerImplProvider.get();
  }

  @Override
  public FileHelper getFileHelper() {
    return provideFileHelper$app_prodGoogleReleaseProvider.get();
  }
}
