/*
 * Declares getters for app-wide dependencies such as session, settings, location, cart and
 * navigation services, with no implementation or null contract of its own. The More feature
 * component calls methods with these same names on its MoreRouter, either to forward the result or
 * to inject a MoreFragment. Neither this interface nor that forwarding component caches results,
 * so whether repeated calls return one instance is up to the implementation.
 */
package ids;

import account.AccountStore;
import com.ixbevex.toyou.android.di.AppComponent;
import app.datasource.ApiDataSource;
import area.service.AreaService;
import chatsdk.gateway.SessionStore;
import app.cart2.CartContentsInteractor;
import chat.ChatVideosRepository;
import app.callbacks4.AreaValidator;
import commerce.CatalogFiltersMemoryStore;
import tasks.CheckoutPublicKeyProvider;
import app.repository3.FavoritesRepository;
import area.service.StreamProvider;
import app.wallet.service.WalletTopUpService;
import app.ui.DateFormatter;
import interactor.SessionRevampInteractor;
import app.identity.ContentUriHandler;
import app.callbacks4.ProviderSet;
import schedule.Synchronizer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import core.SettingsWriter;
import schedule.TimeSlotProvider;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.dispatch.BaseDispatchedUseCase;
import app.meta.Environment2;
import app.callbacks4.FlagSource;
import app.help.FragmentProvider;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.callbacks4.MediaStorage;
import app.meta.AppInfo;
import navigation3.NavigationRouter;
import app.offline.OfflineSyncSession;
import offline.SettingsStore;
import app.callbacks4.PhoneValidator;
import app.provider2.PlacesRepository;
import app.callbacks4.ResultListener;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.settings.SettingsComponent;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import phone.verification.SendCodeFlow;

public interface AppProvisions {
  StringResolver provideStringResolver();

  DataSource provideDataSource();

  SettingsComponent provideSettingsComponent();

  AccountStore provideAccountStore();

  ContentUriHandler provideContentUriHandler();

  /**
   * Yields a LocaleManager; its router counterpart feeds both bindHandler and the More component's
   * own provideLocaleSettings.
   */
  LocaleManager provideLocaleSettings();

  ResultListener provideResultListener();

  NavigationRouter provideNavigationRouter();

  /**
   * Its router counterpart serves both bindCallback and the More component's provideErrorHandler,
   * each through a separate call.
   */
  ErrorHandler provideErrorHandler();

  /**
   * The same-named router call feeds bindResolver during More fragment injection, and that
   * component does not re-expose it.
   */
  FeatureCoordinator provideCoordinator();

  /**
   * The router counterpart is used only for bindListener during More fragment injection; the More
   * component has no getter for it.
   */
  FragmentProvider provideFragmentProvider();

  OfflineSyncSession provideOfflineSyncSession();

  CatalogFiltersMemoryStore provideCatalogFilters();

  AppInfo provideAppInfo();

  UserInteractor provideUserInteractor();

  CheckoutPublicKeyProvider provideCheckoutKey();

  FavoritesRepository provideFavoritesRepository();

  SessionInteractor provideSessionInteractor();

  Environment2 provideAppEnvironment();

  PhoneValidator providePhoneValidator();

  TimeSlotProvider provideTimeSlotProvider();

  CartContentsInteractor provideCartContents();

  SettingsWriter provideSettingsWriter();

  DeliveryLocationsInteractor provideDeliveryLocations();

  Synchronizer provideSynchronizer();

  WalletTopUpService provideWalletTopUpService();

  SessionRevampInteractor provideSessionRevamp();

  SessionStore provideSessionStore();

  AreaService provideAreaService();

  AreaValidator provideAreaValidator();

  StreamProvider provideStreamProvider();

  LocationInteractor provideLocationInteractor();

  DateFormatter provideDateFormatter();

  ApiDataSource provideApiDataSource();

  MediaStorage provideMediaStorage();

  SettingsStore provideSettingsStore();

  FlagSource provideFlagSource();

  ProviderSet provideProviderSet();

  ChatVideosRepository provideChatVideosRepository();

  KeyStore2 provideKeyStore();

  /**
   * Yields a PushTokenInteractor, which the More component forwards unchanged.
   */
  PushTokenInteractor provideDeviceInfo();

  /**
   * Yields an AppComponent, which the More component forwards after a null check.
   */
  AppComponent provideAnalyticsComponent();

  BaseDispatchedUseCase provideDispatchedUseCase();

  PlacesRepository providePlacesRepository();

  SendCodeFlow provideSendCodeFlow();
}
