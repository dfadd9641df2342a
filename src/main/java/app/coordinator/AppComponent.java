/*
 * Builds the dependency graph for an order-flow screen. create() returns a factory whose
 * create(OrderFlowComponent) wraps the parent component and a new CoordinatorProvider in a
 * ComponentImpl. Most ComponentImpl getters forward straight to the parent and turn a null result
 * into an exception. The FeatureCoordinator getters instead pass the CoordinatorProvider and one
 * lazily built Cicerone to a ServiceProvider or ResolveBinding helper, and showScreen injects a
 * NavigationFragment with a ScreenNavigator around that same Cicerone. The constructor must run
 * initialize before any getter, because every coordinator getter and the injection read the
 * Cicerone provider it sets.
 */
package app.coordinator;

import app.core.viewmodel.ClientProvider;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.callbacks4.ProviderSet;

import java.util.Locale;

import app.cart2.CartModificationInteractorFactory;

import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import app.meta.DeviceInfo;
import app.inject.setters.NavigationFragment;
import app.navigation.NavigationFragment_MembersInjector;
import app.inject.setters.ScreenNavigator;
import app.time.SystemTimeInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import schedule.TimeSlotProvider;

/**
 * Holds no state and has no instances of its own; its only use is the static create() entry point
 * that yields a component factory.
 */
public abstract class AppComponent {
  /**
   * Each call returns a new, stateless factory, so calling it twice is harmless. Each component
   * the factories build still gets its own Cicerone.
   */
  public static FragmentFactory.OrderFlowScreen.OrderFlowScreenFactory create() {
    return new ComponentFactoryImpl();
  }

  /**
   * Turns a parent OrderFlowComponent into a child component. This is the only place in the
   * document where a ComponentImpl is constructed.
   */
  private static final class ComponentFactoryImpl implements FragmentFactory.OrderFlowScreen.OrderFlowScreenFactory {
    /**
     * Rejects a null parent at once. A null parent would otherwise slip through and fail only on
     * the first forwarded getter, far from its cause.
     */
    @Override
    public FragmentFactory.OrderFlowScreen create(FragmentFactory.OrderFlowComponent orderFlowComponent) {
      Preconditions.checkNotNull(orderFlowComponent);
      // A fresh CoordinatorProvider per component means two components built from the same parent
      // share neither module state nor Cicerone.
      return new ComponentImpl(new CoordinatorProvider(), orderFlowComponent);
    }
  }

  /**
   * Exposes two kinds of objects. Most getters forward to the parent OrderFlowComponent with a
   * null check. The coordinator getters build a new FeatureCoordinator on every call, passing in this
   * component's single scoped Cicerone.
   */
  private static final class ComponentImpl extends FragmentFactory.OrderFlowScreen {
    // Scoped Cicerone shared by every coordinator of this component
    private Provider lazyProvider;

    /**
     * Parent component that every pass-through getter reads on each call. Nothing is cached here,
     * so each call returns whatever the parent yields at that moment.
     */
    private final FragmentFactory.OrderFlowComponent dependencies;

    private final ComponentImpl self = this;

    /**
     * Module instance handed to every coordinator helper call, together with the scoped Cicerone
     * that ClientProvider builds from it.
     */
    private final CoordinatorProvider module;

    /**
     * The fields are assigned first and initialize runs last. A getter reached before initialize
     * finished would find lazyProvider null and fail with NullPointerException.
     */
    private ComponentImpl(CoordinatorProvider coordinatorProvider,
        FragmentFactory.OrderFlowComponent orderFlowComponentParam) {

      this.dependencies = orderFlowComponentParam;
      this.module = coordinatorProvider;
      initialize(coordinatorProvider, orderFlowComponentParam);

    }

    /**
     * Uses only the module argument. The parent component is not needed to build the Cicerone.
     */
    private void initialize(final CoordinatorProvider coordinatorProvider,
        final FragmentFactory.OrderFlowComponent orderFlowComponentParam) {
      // DoubleCheck memoizes thread-safely, so the Cicerone is created at most once per
      // component, on first get(), and every coordinator below receives that same instance.
      this.lazyProvider = DoubleCheck.provider(ClientProvider.of(coordinatorProvider));
    }

    /**
     * Performs field injection on the given fragment in place. The caller should call it once per
     * fragment before the fragment uses its ScreenNavigator.
     */
    @Override
    public void showScreen(NavigationFragment fragment) {
      injectNavigationFragment(fragment);
    }

    /**
     * Returns the same instance it was given so the call can be chained. showScreen ignores this
     * result.
     */
    private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
      // A new ScreenNavigator is built on each injection, but it always wraps the one shared
      // Cicerone.
      NavigationFragment_MembersInjector.injectScreenNavigator(instance, createDependencies());
      return instance;
    }

    /**
     * Java evaluates constructor arguments left to right. If the parent's screen binding is null,
     * the null check throws before lazyProvider.get(), so a failed first injection does not create
     * the Cicerone.
     */
    private ScreenNavigator createDependencies() {
      return new ScreenNavigator(
          Preconditions.checkNotNullFromComponent(dependencies.getScreenBinding()),
          (Cicerone) (lazyProvider.get())
      );
    }

    /**
     * Pass-through pattern used by most getters below: checkNotNullFromComponent throws
     * NullPointerException when the parent returns null, so callers never receive null from these
     * methods.
     */
    @Override
    public app.services.PayNowService getNavigator() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNavigator());
    }

    @Override
    public cart.recommendation2.CartRecommendationSource getCartRecommendationSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCartRecommendationSource());
    }

    @Override
    public app.paylater.banner.CacheStore getTheme() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTheme());
    }

    @Override
    public app.chat.state.ValueStream getValueStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getValueStream());
    }

    @Override
    public app.flow.Flow3 getFlow() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFlow());
    }

    @Override
    public Navigator getSessionStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSessionStore());
    }

    @Override
    public app.platform.PackageNameSource getPackageNameSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPackageNameSource());
    }

    /**
     * Delegates to ServiceProviderG, which calls getCompoundOrdersCoordinator on the module and
     * rejects a null result.
     */
    @Override
    public FeatureCoordinator provideCompoundOrdersCoordinator() {
      // Every call returns a new coordinator from the module, and each one shares this component's
      // Cicerone. Callers that need one instance must hold on to the result.
      return ServiceProviderG.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public data.provider.InfoMessageFactoryProvider getImageLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
    }

    @Override
    public app.loyalty.mapping.LoyaltyLevelToButtonTierConverter getCacheStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCacheStore());
    }

    /**
     * Reads the same parent getter as getValueStream, so both methods return whatever
     * dependencies.getValueStream() yields.
     */
    @Override
    public app.chat.state.ValueStream getChatStateStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getValueStream());
    }

    /**
     * Despite the getter's name, this goes through ServiceProviderL to the module's
     * getLoyaltyCoordinator. It builds a new coordinator around the shared Cicerone on every call.
     */
    @Override
    public FeatureCoordinator getSettingsRepository() {
      return ServiceProviderL.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentIconProvider());
    }

    @Override
    public app.driver.DriverLocationService getMetrics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMetrics());
    }

    @Override
    public app.state.AppStateSource getAppStateSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAppStateSource());
    }

    @Override
    public cart.recommendation2.CartRecommendationSettings getCartRecommendationSettings() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCartRecommendationSettings());
    }

    @Override
    public app.api2.Fetcher getFetcher() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFetcher());
    }

    @Override
    public cart.recommendation2.TimeCorrectionInteractor getTimeCorrectionInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTimeCorrectionInteractor());
    }

    @Override
    public app.api2.Submitter getSubmitter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSubmitter());
    }

    @Override
    public cart.recommendation2.CartRecommendationFilter getCartRecommendationFilter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCartRecommendationFilter());
    }

    @Override
    public app.api2.OrderCreator getOrderCreator() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderCreator());
    }

    @Override
    public Locale getLocale() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLocale());
    }

    @Override
    public app.api2.Lookup getLookup() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLookup());
    }

    @Override
    public app.loyalty.LoyaltyInteractor getCrashReporter2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCrashReporter2());
    }

    @Override
    public app.subscriptions.SubscriptionsInteractor getSubscriptionsInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsInteractor());
    }

    @Override
    public app.catalog.mapper.CatalogBlockMapper getCatalogBlockMapper() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCatalogBlockMapper());
    }

    @Override
    public app.state.AppStateProvider getAppStateProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAppStateProvider());
    }

    @Override
    public app.loyalty.mapping.LoyaltyRewardItemFactory getLoyaltyRewardItemFactory() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyRewardItemFactory());
    }

    @Override
    public app.screen.ScreenComponents getScreenComponents() {
      return Preconditions.checkNotNullFromComponent(dependencies.getScreenComponents());
    }

    @Override
    public cart.recommendation2.DeliveryLocationsInteractor getProductRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getProductRepository());
    }

    @Override
    public app.basket.RecommendationsService getRecommendationsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRecommendationsService());
    }

    /**
     * Goes through ServiceProviderK to the module's getFaqCoordinator. Like the other coordinator
     * getters, it is not cached, so a caller that needs a single instance must keep the result.
     */
    @Override
    public FeatureCoordinator getAuthStore() {
      return ServiceProviderK.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public area.service.AreaService getLocationService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLocationService());
    }

    @Override
    public app.referral.ReferralRepository getRouteSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRouteSource());
    }

    /**
     * ServiceProviderF calls getChooseCityCoordinator on the module with the shared Cicerone and
     * throws if the module returns null.
     */
    @Override
    public FeatureCoordinator provideChooseCityCoordinator() {
      return ServiceProviderF.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public app.callbacks4.FlagSource getMediaStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMediaStore());
    }

    @Override
    public app.keystore.KeyStore2 getHttpClient2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient2());
    }

    @Override
    public app.chatbot.ChatBotFlowStarter getNotificationManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
    }

    @Override
    public app.location.LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
    }

    @Override
    public app.courier.CourierInteractor getRecentsStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRecentsStore());
    }

    /**
     * Its name differs from the parent getter it forwards to: it returns
     * dependencies.getDeviceInfo(), not a catalog getter.
     */
    @Override
    public DeviceInfo getCatalogInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDeviceInfo());
    }

    @Override
    public app.callbacks4.ResultListener getFileUploader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFileUploader());
    }

    @Override
    public app.callbacks4.AreaValidator getFileDownloader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFileDownloader());
    }

    @Override
    public app.recommendation.RecommendationRepository getRecommendationRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRecommendationRepository());
    }

    @Override
    public autocomplete.DataSource getDispatcherProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDispatcherProvider());
    }

    @Override
    public app.platform.Vendor getChatEventsSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getChatEventsSource());
    }

    /**
     * ServiceProviderE asks the module for getChatShareCoordinator, passing the shared Cicerone.
     */
    @Override
    public FeatureCoordinator provideChatShareCoordinator() {
      return ServiceProviderE.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public app.places.PlacesRepository getPaymentRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentRepository());
    }

    @Override
    public app.ordervideo.OrderVideoManager getOrderVideoManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderVideoManager());
    }

    @Override
    public KeyboardStatusRelay getCartRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCartRepository());
    }

    @Override
    public app.api2.RangeFetcher getSession() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSession());
    }

    @Override
    public app.vibration.VibrationService getAnalyticsLogger() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsLogger());
    }

    @Override
    public CartModificationInteractorFactory getNetworkClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNetworkClient());
    }

    /**
     * Forwards to the parent's provideAnalyticsTracker rather than a getter of the same name.
     */
    @Override
    public app.analytics.AnalyticsTracker getAnalyticsTracker() {
      return Preconditions.checkNotNullFromComponent(dependencies.provideAnalyticsTracker());
    }

    @Override
    public app.teldanor.TeldaNorInteractor getEmailSender() {
      return Preconditions.checkNotNullFromComponent(dependencies.getEmailSender());
    }

    @Override
    public app.announcement.AnnouncementFilterRegistryApi getNotificationsSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationsSource());
    }

    /**
     * Passes the module and the shared Cicerone to ResolveBindingSixth. It returns the
     * FeatureCoordinator that ResolveBindingSixth produces and adds no null check of its own.
     */
    @Override
    public FeatureCoordinator provideSixthBinding() {
      return ResolveBindingSixth.resolve(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public ErrorHandler getFavouritesFlow() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
    }

    @Override
    public app.services.GeoLocationProvider getConfigReader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getConfigReader());
    }

    /**
     * Same shape as provideSixthBinding, but delegates to ResolveBindingFifth.
     */
    @Override
    public FeatureCoordinator provideFifthBinding() {
      return ResolveBindingFifth.resolve(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
    }

    @Override
    public app.repository3.FavoritesRepository getAnalyticsTracker2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker2());
    }

    @Override
    public StringResolver getSettings2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSettings2());
    }

    @Override
    public app.chat4.ChatRepository getChatRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getChatRepository());
    }

    @Override
    public app.offline.OfflineSyncSession getAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
    }

    @Override
    public app.merchant4.MerchantRepository getMerchantRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMerchantRepository());
    }

    @Override
    public app.context.ContextHolder getContextHolder() {
      return Preconditions.checkNotNullFromComponent(dependencies.getContextHolder());
    }

    /**
     * ServiceProviderD calls getChatConversationFlowCoordinator on the module and throws if it
     * returns null.
     */
    @Override
    public FeatureCoordinator provideChatConversationFlowCoordinator() {
      return ServiceProviderD.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public app.session.SessionInteractor getSessionInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
    }

    @Override
    public app.callbacks4.MediaStorage getMediaStorage() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMediaStorage());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTimeSlotProvider());
    }

    @Override
    public app.error2.ErrorCallback getMediaUploader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMediaUploader());
    }

    /**
     * Delegates to ResolveBindingSeventh with the module and the shared Cicerone.
     */
    @Override
    public FeatureCoordinator getRateOrderPresenter() {
      return ResolveBindingSeventh.resolve(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public com.ixbevex.core.model.data.locale.LocaleManager getRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRepository());
    }

    @Override
    public app.meta.AppInfo getAppInfo() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAppInfo());
    }

    @Override
    public app.thumbnail.ThumbnailGenerator getGalleryDataSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGalleryDataSource());
    }

    /**
     * Delegates to ResolveBindingFourth with the module and the shared Cicerone.
     */
    @Override
    public FeatureCoordinator provideFourthBinding() {
      return ResolveBindingFourth.resolve(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(dependencies.getProviderSet());
    }

    @Override
    public app.merchant4.MerchantApi getPaymentInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
    }

    @Override
    public FeatureCoordinator provideSellaLiaCoordinator() {
      // ServiceProviderB calls getSellaLiaCoordinator on the module with the shared Cicerone.
      return ServiceProviderB.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public app.callbacks4.PhoneValidator getFeatureFlags3() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags3());
    }

    @Override
    public app.notification.NotificationSettingsSource getOfflineQueue() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOfflineQueue());
    }

    /**
     * Delegates to ResolveBindingFirst with the module and the shared Cicerone.
     */
    @Override
    public FeatureCoordinator getRouterDependencies() {
      return ResolveBindingFirst.resolve(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public app.crashreporting.Logger getLoggerBridge() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoggerBridge());
    }

    @Override
    public app.chat.autosave.ChatInternalInteractor getPhotoSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPhotoSource());
    }

    @Override
    public gallery.GalleryPageLoader getFeatureFlags() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags());
    }

    @Override
    public app.wallet.service.WalletTopUpService getBillingClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getBillingClient());
    }

    @Override
    public app.cache.LoyaltyInfoCache getWindowManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getWindowManager());
    }

    /**
     * Delegates to ResolveBindingThird with the module and the shared Cicerone.
     */
    @Override
    public FeatureCoordinator provideThirdBinding() {
      return ResolveBindingThird.resolve(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public schedule.Synchronizer getFeatureFlags5() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags5());
    }

    @Override
    public app.loyalty.mapping.SarStringHandler getSettingsStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSettingsStore());
    }

    @Override
    public app.basket.CartContentsInteractor getNotifier2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotifier2());
    }

    @Override
    public app.chat.external.ChatExternalInteractor getChatExternalInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getChatExternalInteractor());
    }

    /**
     * ServiceProviderI asks the module for getDeliveryCoordinator, passing the shared Cicerone.
     */
    @Override
    public FeatureCoordinator provideDeliveryCoordinator() {
      return ServiceProviderI.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public app.settings.SettingsComponent getPermissionChecker() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPermissionChecker());
    }

    @Override
    public app.callbacks4.ServiceProvider getDeepLinkParser() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDeepLinkParser());
    }

    @Override
    public app.async.Loader getAsyncLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAsyncLoader());
    }

    @Override
    public app.identity.ContentUriHandler getBitmapPool() {
      return Preconditions.checkNotNullFromComponent(dependencies.getBitmapPool());
    }

    @Override
    public interactor.SessionRevampInteractor getClock() {
      return Preconditions.checkNotNullFromComponent(dependencies.getClock());
    }

    @Override
    public UserInteractor getLogger() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLogger());
    }

    /**
     * Forwards to the same parent getter as getCatalogFiltersMemoryStore, so the two methods are
     * interchangeable.
     */
    @Override
    public app.cache.CatalogFiltersMemoryStore getCatalogFiltersStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCatalogFiltersMemoryStore());
    }

    @Override
    public PaymentPartFormatter getLocaleStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLocaleStore());
    }

    @Override
    public app.metrics.Analytics getMapProvider2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMapProvider2());
    }

    /**
     * Goes through ServiceProviderH to the module's getCourierCoordinator.
     */
    @Override
    public FeatureCoordinator getFlowUseCase() {
      return ServiceProviderH.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public images.ImageLoader getImageLoaderService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getImageLoaderService());
    }

    @Override
    public FeatureCoordinator getCartSession() {
      // Delegates to ResolveBindingSecond with the module and the shared Cicerone.
      return ResolveBindingSecond.resolve(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public CheckoutPublicKeyProvider getMapProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMapProvider());
    }

    @Override
    public app.update.AppUpdateInteractor getAppUpdateInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor());
    }

    /**
     * Exposes the scoped Cicerone itself, without a null check. It is the same instance every
     * coordinator and ScreenNavigator of this component receives, and the first call to any of
     * them creates it.
     */
    @Override
    public Cicerone getUserRepository2() {
      return (Cicerone) (lazyProvider.get());
    }

    @Override
    public app.datasource.ApiDataSource getCurrencyFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCurrencyFormatter());
    }

    @Override
    public app.dispatch.BaseDispatchedUseCase getBaseDispatchedUseCase() {
      return Preconditions.checkNotNullFromComponent(dependencies.getBaseDispatchedUseCase());
    }

    @Override
    public app.tracking2.FullScreenNotificationShower getRemoteConfig() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRemoteConfig());
    }

    @Override
    public app.routing.Router getRouter2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRouter2());
    }

    @Override
    public RingtonePlayer getNotifier() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotifier());
    }

    @Override
    public app.lookup.ResourceResolver getRatingsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRatingsService());
    }

    /**
     * Goes through ServiceProviderJ to the module's getDigitalProductPurchaseCoordinator.
     */
    @Override
    public FeatureCoordinator provideViewModel() {
      return ServiceProviderJ.provide(module, (Cicerone) (lazyProvider.get()));
    }

    /**
     * Goes through ServiceProviderC to the module's getChangeEmailCoordinator.
     */
    @Override
    public FeatureCoordinator getErrorReporter() {
      return ServiceProviderC.provide(module, (Cicerone) (lazyProvider.get()));
    }

    @Override
    public app.api2.Mutator getCacheFactory() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCacheFactory());
    }

    @Override
    public SystemTimeInteractor getDownloader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDownloader());
    }

    /**
     * Same parent getter as getCatalogFiltersStore above.
     */
    @Override
    public app.cache.CatalogFiltersMemoryStore getCatalogFiltersMemoryStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCatalogFiltersMemoryStore());
    }

    @Override
    public app.api2.Loader getRetryPolicy() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRetryPolicy());
    }

    @Override
    public app.crash.EmailValidator getResources() {
      return Preconditions.checkNotNullFromComponent(dependencies.getResources());
    }
  }
}
