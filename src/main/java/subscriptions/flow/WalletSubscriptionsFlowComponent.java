package subscriptions.flow;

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
import app.core.coordinator.MembersInjector;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import app.locale.LocaleSettings;
import app.messaging.ConsumerHandle;
import app.offline.OfflineSyncSession;
import app.paylater.banner.CacheStore;
import app.settings.SettingsComponent;
import app.subscription.SubscriptionPaymentNotificationHandler;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import cart.CartContentsInteractor;
import checkout.CheckoutPaymentDataRelay;
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowPresenter;
import data.provider.InfoMessageFactoryProvider;
import datasource.ApiDataSource;
import images.ImageLoader;
import payment.AuthorizationGate;
import paynow.PayNowService;
import plans.SubscriptionsInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import session.SessionInteractor;
import session.SessionRevampInteractor;
import subscriptions.FlowStore;
import systemtime.SystemTimeInteractor;
import tasks.CheckoutPublicKeyProvider;
import wallet.subscriptions.WalletSubscriptionsFragment;
import wallet.subscriptions.WalletSubscriptionsFragmentInjector;

/**
 * Builds the dependency graph for the wallet subscriptions flow. Most getters read the FlowParams
 * again on every call. Only the provider fields set up in initialize are kept per component.
 */
public abstract class WalletSubscriptionsFlowComponent {

  /**
   * Each call returns a new factory. A factory holds no state, so one instance can be reused for
   * any number of components.
   */
  public static SubscriptionsFlowScreens.SubscriptionsFlowFragment.Factory factory() {
    return new SubscriptionsFlowFactory();
  }

  /**
   * Code outside this file gets a component only through create, because the component's
   * constructor is private.
   */
  private static final class SubscriptionsFlowFactory implements SubscriptionsFlowScreens.SubscriptionsFlowFragment.Factory {

    @Override
    public SubscriptionsFlowScreens.SubscriptionsFlowFragment create(SubscriptionsFlowScreens.FlowParams params) {
      RA.Preconditions.b(params);
      // A fresh CoordinatorProvider and SubscriptionsFlowModule are built for every call, so each
      // component gets its own modules and its own provider fields.
      return new SubscriptionsFlowComponentImpl(
          new CoordinatorProvider(),
          new SubscriptionsFlowScreens.SubscriptionsFlowModule(),
          params
      );
    }
  }

  /**
   * Serves one flow instance. Getters that go through parent return whatever the FlowParams
   * supplies at call time. Getters backed by provider fields return what those fields yield.
   */
  private static final class SubscriptionsFlowComponentImpl extends SubscriptionsFlowScreens.SubscriptionsFlowFragment {
    private final SubscriptionsFlowComponentImpl self = this;
    private final SubscriptionsFlowScreens.FlowParams parent;
    private final CoordinatorProvider module;
    private RA.Provider<OfflineSyncSession> configProvider;
    private RA.Provider<ProviderSet> sessionProvider;
    private RA.Provider<Lookup> routerProvider;
    private RA.Provider<PayNowService> reportProvider;
    private RA.Provider<SubscriptionPaymentNotificationHandler> subscriptionsRepository;
    private RA.Provider<FlowStore> flowStore;
    private RA.Provider<ConsumerHandle> networkProvider;
    private RA.Provider<CheckoutPaymentDataRelay> preferencesProvider;

    private SubscriptionsFlowComponentImpl(
        CoordinatorProvider module,

        SubscriptionsFlowScreens.SubscriptionsFlowModule flowModule,
        SubscriptionsFlowScreens.FlowParams params) {
      // Both fields are final and set before initialize runs, so every getter can use them once
      // construction finishes.
      parent = params;
      this.module = module;
      initialize(module, flowModule, params);
    }

    /**
     * Builds a new AuthorizationGate on each call from the session interactor and error handler
     * that parent holds at that moment. Nothing is cached.
     */
    private AuthorizationGate createDependencies() {
      SessionInteractor sessionInteractor = RA.Preconditions.d(parent.getSessionInteractor());
      ErrorHandler errorHandler = RA.Preconditions.d(parent.getErrorHandler());
      return new AuthorizationGate(sessionInteractor, errorHandler);
    }

    /**
     * Order matters here. The four FlowParams-backed providers must exist before
     * subscriptionsRepository is built from them, and subscriptionsRepository must exist before
     * flowStore. networkProvider and preferencesProvider depend on no other field.
     */
    private void initialize(
        CoordinatorProvider module,

        SubscriptionsFlowScreens.SubscriptionsFlowModule flowModule,
        SubscriptionsFlowScreens.FlowParams params) {
      // These providers keep only a reference to params and call it on each get(), so they reflect
      // the FlowParams at request time, not at construction.
      configProvider = new ConfigProvider(params);

      sessionProvider = new SessionProvider(params);

      routerProvider = new RouterProvider(params);

      reportProvider = new ReportProvider(params);
      subscriptionsRepository = RA.DoubleCheck.d(
          PaymentNotificationModule.providePaymentNotificationHandler(flowModule, configProvider, sessionProvider, routerProvider, reportProvider));
      // flowStore is derived from subscriptionsRepository, so getFlowStore and
      // getPaymentNotificationHandler both draw on the same handler provider.
      flowStore = RA.DoubleCheck.d(FlowStoreModule.provideFlowStore(flowModule, subscriptionsRepository));
      // Shared by every coordinator getter below and by getConsumerHandle.
      networkProvider = RA.DoubleCheck.d(ClientProvider.of(module));

      preferencesProvider = RA.DoubleCheck.d(PreferencesModule.providePreferences(flowModule));
    }

    /**
     * Fills the fragment's dependencies and returns the same fragment. render ignores the returned
     * value.
     */
    private WalletSubscriptionsFragment injectMembers(WalletSubscriptionsFragment wallet_SubscriptionsWalletFragment) {
      WalletSubscriptionsFragmentInjector.injectPresenterDelegate(
          wallet_SubscriptionsWalletFragment,
          RA.Preconditions.d(parent.getPresenterInjector()));


      // The fragment gets values from the same provider fields that back
      // getCheckoutPaymentDataRelay and getPaymentNotificationHandler. It also gets the same
      // presenter injector that getPresenter passes on.
      WalletSubscriptionsFragmentInjector.injectCheckoutPaymentDataRelay(wallet_SubscriptionsWalletFragment, preferencesProvider.get());
      WalletSubscriptionsFragmentInjector.injectPaymentStateManager(
          wallet_SubscriptionsWalletFragment,
          subscriptionsRepository.get());
      WalletSubscriptionsFragmentInjector.injectErrorHandler(
          wallet_SubscriptionsWalletFragment,
          RA.Preconditions.d(parent.getErrorHandler()));
      return wallet_SubscriptionsWalletFragment;
    }

    @Override
    public PayNowService getPayNowService() {
      return RA.Preconditions.d(parent.getPayNowService());
    }

    @Override
    public CacheStore getCacheStore() {
      return RA.Preconditions.d(parent.getCacheStore());
    }

    @Override
    public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
      return RA.Preconditions.d(parent.getInfoMessageFactoryProvider());
    }

    @Override
    public MembersInjector getPayLaterCoordinator() {
      // Each coordinator getter builds a new MembersInjector per call, from the shared module and
      // the value networkProvider yields.
      return PayLaterCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public Fetcher getFetcher() {
      return RA.Preconditions.d(parent.getFetcher());
    }

    @Override
    public Submitter getSubmitter() {
      return RA.Preconditions.d(parent.getSubmitter());
    }

    @Override
    public OrderCreator getOrderCreator() {
      return RA.Preconditions.d(parent.getOrderCreator());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return RA.Preconditions.d(parent.getSubscriptionsInteractor());
    }

    @Override
    public FlowStore getFlowStore() {
      return flowStore.get();
    }

    @Override
    public MembersInjector getCaptureCoordinator() {
      return CaptureCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public MembersInjector getSchedulerCoordinator() {
      return SchedulerCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return RA.Preconditions.d(parent.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return RA.Preconditions.d(parent.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return RA.Preconditions.d(parent.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return RA.Preconditions.d(parent.getOfflineSyncSession());
    }

    @Override
    public SubscriptionPaymentNotificationHandler getPaymentNotificationHandler() {
      return subscriptionsRepository.get();
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return RA.Preconditions.d(parent.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return RA.Preconditions.d(parent.getTimeSlotProvider());
    }

    @Override
    public LocaleSettings getLocaleSettings() {
      return RA.Preconditions.d(parent.getLocaleSettings());
    }

    @Override
    public ProviderSet getProviderSet() {
      return RA.Preconditions.d(parent.getProviderSet());
    }

    @Override
    public Lookup getLookup() {
      return RA.Preconditions.d(parent.getLookup());
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      return RA.Preconditions.d(parent.getPhoneValidator());
    }

    @Override
    public MembersInjector getRefundCoordinator() {
      return RefundUseCaseAdapter.create(module, networkProvider.get());
    }

    @Override
    public Logger getLogger() {
      return RA.Preconditions.d(parent.getLogger());
    }

    @Override
    public MembersInjector getLabelCoordinator() {
      return LabelCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return RA.Preconditions.d(parent.getWalletTopUpService());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return RA.Preconditions.d(parent.getSynchronizer());
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return RA.Preconditions.d(parent.getCartContentsInteractor());
    }

    @Override
    public SettingsComponent getSettingsComponent() {
      return RA.Preconditions.d(parent.getSettingsComponent());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return RA.Preconditions.d(parent.getServiceProvider());
    }

    @Override
    public MembersInjector getCopyCoordinator() {
      return CopyCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return RA.Preconditions.d(parent.getContentUriHandler());
    }

    @Override
    public CheckoutPaymentDataRelay getCheckoutPaymentDataRelay() {
      return preferencesProvider.get();
    }

    @Override
    public MembersInjector getStatementCoordinator() {
      return StatementUseCaseAdapter.create(module, networkProvider.get());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return RA.Preconditions.d(parent.getSessionRevampInteractor());
    }

    @Override
    public MembersInjector getMediaCoordinator() {
      return MediaCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return RA.Preconditions.d(parent.getPaymentPartFormatter());
    }

    @Override
    public ImageLoader getImageLoader() {
      return RA.Preconditions.d(parent.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return RA.Preconditions.d(parent.getCheckoutPublicKeyProvider());
    }

    @Override
    public ConsumerHandle getConsumerHandle() {
      return networkProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return RA.Preconditions.d(parent.getApiDataSource());
    }

    @Override
    public WalletSubscriptionsFlowPresenter getPresenter() {
      // Returns a new presenter on every call, each with a fresh AuthorizationGate. The
      // notification handler comes from the shared subscriptionsRepository provider.
      return new WalletSubscriptionsFlowPresenter(createDependencies(), subscriptionsRepository.get(), RA.Preconditions.d(parent.getPresenterInjector()));
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return RA.Preconditions.d(parent.getFullScreenNotificationShower());
    }

    @Override
    public Fetcher getFetcherInstance() {
      return RA.Preconditions.d(parent.getFetcher());
    }

    @Override
    public MembersInjector getTransferCoordinator() {
      return TransferUseCaseAdapter.create(module, networkProvider.get());
    }

    /**
     * Entry point for filling a WalletSubscriptionsFragment. It only delegates to injectMembers.
     */
    @Override
    public void render(WalletSubscriptionsFragment fragment) {
      injectMembers(fragment);
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return RA.Preconditions.d(parent.getRingtonePlayer());
    }

    @Override
    public MembersInjector getPayoutCoordinator() {
      return PayoutUseCaseAdapter.create(module, networkProvider.get());
    }

    @Override
    public Mutator getMutator() {
      return RA.Preconditions.d(parent.getMutator());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return RA.Preconditions.d(parent.getSystemTimeInteractor());
    }

    @Override
    public Loader getLoader() {
      return RA.Preconditions.d(parent.getLoader());
    }

    /**
     * The lookup waits until get(), so if the FlowParams later returns a different
     * OfflineSyncSession, later calls see it.
     */
    private static final class ConfigProvider implements RA.Provider<OfflineSyncSession> {
      private final SubscriptionsFlowScreens.FlowParams params;

      ConfigProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public OfflineSyncSession get() {
        return RA.Preconditions.d(params.getOfflineSyncSession());
      }
    }

    /**
     * Reads the ProviderSet from params on every get().
     */
    private static final class SessionProvider implements RA.Provider<ProviderSet> {
      private final SubscriptionsFlowScreens.FlowParams params;

      SessionProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public ProviderSet get() {
        return RA.Preconditions.d(params.getProviderSet());
      }
    }

    /**
     * Reads the PayNowService from params on every get().
     */
    private static final class ReportProvider implements RA.Provider<PayNowService> {
      private final SubscriptionsFlowScreens.FlowParams params;

      ReportProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public PayNowService get() {
        return RA.Preconditions.d(params.getPayNowService());
      }
    }

    /**
     * Reads the Lookup from params on every get().
     */
    private static final class RouterProvider implements RA.Provider<Lookup> {
      private final SubscriptionsFlowScreens.FlowParams params;

      RouterProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public Lookup get() {
        return RA.Preconditions.d(params.getLookup());
      }
    }

  }
}
