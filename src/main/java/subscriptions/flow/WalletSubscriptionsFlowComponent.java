/*
 * Builds the dependency graph for the wallet subscriptions flow in Dagger's component style. A
 * factory checks the incoming FlowParams and constructs a component that keeps those params as
 * parent, together with a fresh CoordinatorProvider and SubscriptionsFlowModule. Most getters
 * forward to parent and null-check the result on every call. A few read DoubleCheck providers, so
 * the payment notification handler, FlowStore, Cicerone and CheckoutPaymentDataRelay are each
 * built once per component. Coordinator getters combine the module with that one Cicerone, and
 * render injects a WalletSubscriptionsFragment from the same graph.
 */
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
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.subscription.SubscriptionPaymentNotificationHandler;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import checkout.CheckoutPaymentDataRelay;
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowPresenter;
import data.provider.InfoMessageFactoryProvider;
import app.datasource.ApiDataSource;
import images.ImageLoader;
import payment.AuthorizationGate;
import com.ixbevex.core.model.data.service.PayNowService;
import app.subscriptions.SubscriptionsInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import subscriptions.FlowStore;
import app.time.SystemTimeInteractor;
import tasks.CheckoutPublicKeyProvider;
import wallet.subscriptions.WalletSubscriptionsFragment;
import wallet.subscriptions.WalletSubscriptionsFragmentInjector;

/**
 * Abstract, so it cannot be created with new; it only exposes factory() and keeps the
 * implementation classes private.
 */
public abstract class WalletSubscriptionsFlowComponent {

  /**
   * Returns a new, stateless factory on each call; the cached providers live in each component it
   * creates, so they are separate per component.
   */
  public static SubscriptionsFlowScreens.SubscriptionsFlowFragment.Factory factory() {
    return new SubscriptionsFlowFactory();
  }

  private static final class SubscriptionsFlowFactory implements SubscriptionsFlowScreens.SubscriptionsFlowFragment.Factory {

    @Override
    public SubscriptionsFlowScreens.SubscriptionsFlowFragment create(SubscriptionsFlowScreens.FlowParams params) {
      // Fails fast with a NullPointerException on null params, before any module or provider is
      // created; the constructor itself does no such check.
      dagger.internal.Preconditions.checkNotNull(params);
      // Each component gets its own CoordinatorProvider and SubscriptionsFlowModule instances.
      return new SubscriptionsFlowComponentImpl(
          new CoordinatorProvider(),
          new SubscriptionsFlowScreens.SubscriptionsFlowModule(),
          params
      );
    }
  }

  private static final class SubscriptionsFlowComponentImpl extends SubscriptionsFlowScreens.SubscriptionsFlowFragment {
    private final SubscriptionsFlowComponentImpl self = this;
    /**
     * The FlowParams passed to create. Every pass-through getter reads it again on each call and
     * null-checks the result instead of caching it.
     */
    private final SubscriptionsFlowScreens.FlowParams parent;
    /**
     * Kept for the coordinator getters, which pass it to their adapters together with the
     * Cicerone.
     */
    private final CoordinatorProvider module;
    /**
     * All eight provider fields start null and are set only in initialize; anything that read them
     * earlier in construction would get null.
     */
    private dagger.internal.Provider<OfflineSyncSession> configProvider;
    private dagger.internal.Provider<ProviderSet> sessionProvider;
    private dagger.internal.Provider<Lookup> routerProvider;
    private dagger.internal.Provider<PayNowService> reportProvider;
    private dagger.internal.Provider<SubscriptionPaymentNotificationHandler> subscriptionsRepository;
    private dagger.internal.Provider<FlowStore> flowStore;
    private dagger.internal.Provider<Cicerone> networkProvider;
    private dagger.internal.Provider<CheckoutPaymentDataRelay> preferencesProvider;

    /**
     * Sets parent and module first, then calls initialize to build every provider; the getters
     * rely on both steps having run.
     */
    private SubscriptionsFlowComponentImpl(
        CoordinatorProvider module,

        SubscriptionsFlowScreens.SubscriptionsFlowModule flowModule,
        SubscriptionsFlowScreens.FlowParams params) {
      parent = params;
      this.module = module;
      initialize(module, flowModule, params);
    }

    /**
     * Creates a new AuthorizationGate from parent's session interactor and error handler. Each is
     * null-checked, so a null from either aborts with a NullPointerException. Only getPresenter
     * calls this, so each presenter gets its own gate.
     */
    private AuthorizationGate createDependencies() {
      SessionInteractor sessionInteractor = dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSessionInteractor());
      ErrorHandler errorHandler = dagger.internal.Preconditions.checkNotNullFromComponent(parent.getErrorHandler());
      return new AuthorizationGate(sessionInteractor, errorHandler);
    }

    private void initialize(
        CoordinatorProvider module,

        SubscriptionsFlowScreens.SubscriptionsFlowModule flowModule,
        SubscriptionsFlowScreens.FlowParams params) {
      // These four providers wrap params and call its getter again on every get(). They cache
      // nothing, so each read sees whatever params returns at that moment.
      configProvider = new ConfigProvider(params);

      sessionProvider = new SessionProvider(params);

      routerProvider = new RouterProvider(params);

      reportProvider = new ReportProvider(params);
      // Wrapped in DoubleCheck, so the handler is built on the first get() from the four providers
      // above and then reused. Those providers must be assigned before this line, or the module
      // method receives null fields.
      subscriptionsRepository = dagger.internal.DoubleCheck.provider(
          PaymentNotificationModule.providePaymentNotificationHandler(flowModule, configProvider, sessionProvider, routerProvider, reportProvider));
      // FlowStore is built from the subscriptionsRepository provider, so this assignment must come
      // after it. The first get() caches its result for the life of this component.
      flowStore = dagger.internal.DoubleCheck.provider(FlowStoreModule.provideFlowStore(flowModule, subscriptionsRepository));
      // One Cicerone per component: the DoubleCheck caches what ClientProvider yields for module.
      // getConsumerHandle and every coordinator getter read that same instance.
      networkProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(module));

      // Cached CheckoutPaymentDataRelay; the fragment and getCheckoutPaymentDataRelay both receive
      // this one instance.
      preferencesProvider = dagger.internal.DoubleCheck.provider(PreferencesModule.providePreferences(flowModule));
    }

    /**
     * Fills the fragment's injected members from this component and returns the same fragment. The
     * relay and the payment state manager come from cached providers, so they match what
     * getCheckoutPaymentDataRelay and getPaymentNotificationHandler return. The presenter injector
     * and error handler are fetched from parent and null-checked on each call.
     */
    private WalletSubscriptionsFragment injectMembers(WalletSubscriptionsFragment wallet_SubscriptionsWalletFragment) {
      WalletSubscriptionsFragmentInjector.injectPresenterDelegate(
          wallet_SubscriptionsWalletFragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(parent.getPresenterInjector()));


      WalletSubscriptionsFragmentInjector.injectCheckoutPaymentDataRelay(wallet_SubscriptionsWalletFragment, preferencesProvider.get());
      WalletSubscriptionsFragmentInjector.injectPaymentStateManager(
          wallet_SubscriptionsWalletFragment,
          subscriptionsRepository.get());
      WalletSubscriptionsFragmentInjector.injectErrorHandler(
          wallet_SubscriptionsWalletFragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(parent.getErrorHandler()));
      return wallet_SubscriptionsWalletFragment;
    }

    @Override
    public PayNowService getPayNowService() {
      // Pass-through getters like this one keep no state: each call asks parent again, and
      // checkNotNullFromComponent throws a NullPointerException if parent returns null.
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getPayNowService());
    }

    @Override
    public CacheStore getCacheStore() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getCacheStore());
    }

    @Override
    public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getInfoMessageFactoryProvider());
    }

    @Override
    public FeatureCoordinator getPayLaterCoordinator() {
      // Each coordinator getter builds a new FeatureCoordinator per call, from the shared module and
      // the value networkProvider yields.
      return PayLaterCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public Fetcher getFetcher() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getFetcher());
    }

    @Override
    public Submitter getSubmitter() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSubmitter());
    }

    @Override
    public OrderCreator getOrderCreator() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getOrderCreator());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSubscriptionsInteractor());
    }

    /**
     * Returns the FlowStore cached by DoubleCheck, so every caller in this component gets the same
     * instance.
     */
    @Override
    public FlowStore getFlowStore() {
      return flowStore.get();
    }

    @Override
    public FeatureCoordinator getCaptureCoordinator() {
      return CaptureCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public FeatureCoordinator getSchedulerCoordinator() {
      return SchedulerCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getOfflineSyncSession());
    }

    /**
     * The same cached handler that injectMembers gives the fragment as its payment state manager
     * and that getPresenter passes to each presenter.
     */
    @Override
    public SubscriptionPaymentNotificationHandler getPaymentNotificationHandler() {
      return subscriptionsRepository.get();
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getTimeSlotProvider());
    }

    @Override
    public LocaleManager getLocaleSettings() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getLocaleSettings());
    }

    @Override
    public ProviderSet getProviderSet() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getProviderSet());
    }

    @Override
    public Lookup getLookup() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getLookup());
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getPhoneValidator());
    }

    @Override
    public FeatureCoordinator getRefundCoordinator() {
      // Traced through RefundUseCaseAdapter: the module's providePayLaterInfoCoordinator receives
      // the shared Cicerone, and a null result throws from checkNotNullFromProvides.
      return RefundUseCaseAdapter.create(module, networkProvider.get());
    }

    @Override
    public Logger getLogger() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getLogger());
    }

    @Override
    public FeatureCoordinator getLabelCoordinator() {
      return LabelCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getWalletTopUpService());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSynchronizer());
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getCartContentsInteractor());
    }

    @Override
    public SettingsComponent getSettingsComponent() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSettingsComponent());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getServiceProvider());
    }

    @Override
    public FeatureCoordinator getCopyCoordinator() {
      return CopyCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getContentUriHandler());
    }

    @Override
    public CheckoutPaymentDataRelay getCheckoutPaymentDataRelay() {
      // The same relay instance that injectMembers hands to the fragment.
      return preferencesProvider.get();
    }

    @Override
    public FeatureCoordinator getStatementCoordinator() {
      // StatementUseCaseAdapter resolves this through the module's
      // provideSubscriptionCheckoutCoordinator.
      return StatementUseCaseAdapter.create(module, networkProvider.get());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSessionRevampInteractor());
    }

    @Override
    public FeatureCoordinator getMediaCoordinator() {
      return MediaCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getPaymentPartFormatter());
    }

    @Override
    public ImageLoader getImageLoader() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getCheckoutPublicKeyProvider());
    }

    /**
     * Returns the cached Cicerone itself, the same object the coordinator getters pass to their
     * adapters.
     */
    @Override
    public Cicerone getConsumerHandle() {
      return networkProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getApiDataSource());
    }

    /**
     * Builds a new presenter on each call from a fresh AuthorizationGate, the cached notification
     * handler, and the presenter injector taken from parent and null-checked.
     */
    @Override
    public WalletSubscriptionsFlowPresenter getPresenter() {
      return new WalletSubscriptionsFlowPresenter(createDependencies(), subscriptionsRepository.get(), dagger.internal.Preconditions.checkNotNullFromComponent(parent.getPresenterInjector()));
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getFullScreenNotificationShower());
    }

    @Override
    public Fetcher getFetcherInstance() {
      // Reads the same parent.getFetcher() as getFetcher, so both getters return whatever parent
      // supplies from that one source.
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getFetcher());
    }

    @Override
    public FeatureCoordinator getTransferCoordinator() {
      // TransferUseCaseAdapter maps this to the module's provideGuestModeCoordinator.
      return TransferUseCaseAdapter.create(module, networkProvider.get());
    }

    /**
     * Injection entry point: delegates to injectMembers and drops its return value, because the
     * fragment is filled in place.
     */
    @Override
    public void render(WalletSubscriptionsFragment fragment) {
      injectMembers(fragment);
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getRingtonePlayer());
    }

    @Override
    public FeatureCoordinator getPayoutCoordinator() {
      // PayoutUseCaseAdapter maps this to providePaymentConfirmationCoordinator on the module.
      return PayoutUseCaseAdapter.create(module, networkProvider.get());
    }

    @Override
    public Mutator getMutator() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getMutator());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSystemTimeInteractor());
    }

    @Override
    public Loader getLoader() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getLoader());
    }

    /**
     * Adapts params.getOfflineSyncSession to the Provider interface for the module method in
     * initialize. Nothing is cached, and a null from params throws on each get().
     */
    private static final class ConfigProvider implements dagger.internal.Provider<OfflineSyncSession> {
      private final SubscriptionsFlowScreens.FlowParams params;

      ConfigProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public OfflineSyncSession get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(params.getOfflineSyncSession());
      }
    }

    /**
     * Same adapter pattern, over params.getProviderSet.
     */
    private static final class SessionProvider implements dagger.internal.Provider<ProviderSet> {
      private final SubscriptionsFlowScreens.FlowParams params;

      SessionProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public ProviderSet get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(params.getProviderSet());
      }
    }

    /**
     * Same adapter pattern, over params.getPayNowService.
     */
    private static final class ReportProvider implements dagger.internal.Provider<PayNowService> {
      private final SubscriptionsFlowScreens.FlowParams params;

      ReportProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public PayNowService get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(params.getPayNowService());
      }
    }

    /**
     * Same adapter pattern, over params.getLookup.
     */
    private static final class RouterProvider implements dagger.internal.Provider<Lookup> {
      private final SubscriptionsFlowScreens.FlowParams params;

      RouterProvider(SubscriptionsFlowScreens.FlowParams params) {
        this.params = params;
      }

      @Override
      public Lookup get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(params.getLookup());
      }
    }

  }
}
