/*
 * Builds the dependency graph for the wallet top-up flow in Dagger's component style. A factory
 * null-checks the TopUpScreen and constructs a component that holds it as parent, with fresh
 * FlowCoordinatorModule and TopUpModule instances. Pass-through getters read parent and null-check
 * the result on each call. DoubleCheck providers keep one Cicerone, one AnalyticsTracker and one
 * ValueStream per component. The AnalyticsTracker comes from an uncached provider chain fed by
 * three param-backed providers, and setScreen injects a WalletTopUpFragment from the same graph.
 */
package subscriptions.flow;

import app.api2.Loader;
import app.api2.Mutator;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat.state.ValueStream;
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
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import app.wallet.topup.ShimmerViewFactory;
import app.cart2.CartContentsInteractor;
import com.ixbevex.wallet.presentation.WalletTopUpFlowPresenter;
import data.provider.InfoMessageFactoryProvider;
import app.datasource.ApiDataSource;
import images.ImageLoader;
import app.analytics3.AnalyticsTracker;
import payment.AuthorizationGate;
import com.ixbevex.core.model.data.service.PayNowService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.time.SystemTimeInteractor;
import tasks.CheckoutPublicKeyProvider;
import wallet.subscriptions.WalletTopUpFragment;
import wallet.subscriptions.WalletTopUpFragmentInjector;

public abstract class WalletTopUpFlowComponent {

  /**
   * Returns a new factory on each call; the factory holds no state, so all per-flow state lives in
   * the components it creates.
   */
  public static TopUpFlowScreens.TopUpScreenBase.Factory factory() {
    return new TopUpFlowFactory();
  }

  private static final class TopUpFlowFactory implements TopUpFlowScreens.TopUpScreenBase.Factory {
    @Override
    public TopUpFlowScreens.TopUpScreenBase create(TopUpFlowScreens.TopUpScreen params) {
      // Throws a NullPointerException on null params before any module is built.
      dagger.internal.Preconditions.checkNotNull(params);
      return new TopUpFlowComponentImpl(
          new FlowCoordinatorModule(),
          new TopUpFlowScreens.TopUpModule(),
          params
      );
    }
  }

  private static final class TopUpFlowComponentImpl extends TopUpFlowScreens.TopUpScreenBase {
    private final TopUpFlowComponentImpl self = this;
    /**
     * The source for every pass-through getter and for the three param-backed providers; it is
     * read on demand, not copied.
     */
    private final TopUpFlowScreens.TopUpScreen parent;
    private final FlowCoordinatorModule module;
    /**
     * Providers start null and are set only in initialize, where order matters: topUpRepository
     * needs the three param-backed providers, and flowStore needs topUpRepository.
     */
    private dagger.internal.Provider<Cicerone> networkProvider;
    private dagger.internal.Provider<OfflineSyncSession> configProvider;
    private dagger.internal.Provider<ProviderSet> sessionProvider;
    private dagger.internal.Provider<WalletTopUpService> analyticsProvider;
    private dagger.internal.Provider topUpRepository;
    private dagger.internal.Provider<AnalyticsTracker> flowStore;
    private dagger.internal.Provider<ValueStream> preferencesProvider;

    /**
     * Stores parent and module, then calls initialize; the getters assume both steps are done.
     */
    private TopUpFlowComponentImpl(
        FlowCoordinatorModule module,

        TopUpFlowScreens.TopUpModule flowModule,
        TopUpFlowScreens.TopUpScreen params) {
      parent = params;
      this.module = module;
      initialize(module, flowModule, params);
    }

    /**
     * Gives each presenter its own AuthorizationGate, built from parent's session interactor and
     * error handler; a null from either throws a NullPointerException.
     */
    private AuthorizationGate createDependencies() {
      SessionInteractor sessionInteractor = dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSessionInteractor());
      ErrorHandler errorHandler = dagger.internal.Preconditions.checkNotNullFromComponent(parent.getErrorHandler());
      return new AuthorizationGate(sessionInteractor, errorHandler);
    }

    private void initialize(
        FlowCoordinatorModule module,

        TopUpFlowScreens.TopUpModule flowModule,
        TopUpFlowScreens.TopUpScreen params) {
      // The DoubleCheck caches the Cicerone from ClientProvider for module. No other provider in
      // initialize uses it, so its position in this method does not matter.
      networkProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(module));

      configProvider = new ConfigProvider(params);
      sessionProvider = new SessionProvider(params);
      analyticsProvider = new AnalyticsProvider(params);
      // Not wrapped in DoubleCheck, so this provider caches nothing by itself. In this class it is
      // read only through flowStore below, whose DoubleCheck keeps the first AnalyticsTracker
      // built.
      topUpRepository = ShimmerViewFactory.create(configProvider, sessionProvider, analyticsProvider);
      // Cached AnalyticsTracker: getAnalyticsTracker, getPresenter and the fragment's payment
      // state manager all receive this one instance.
      flowStore = dagger.internal.DoubleCheck.provider(AnalyticsTrackerModule.provideAnalyticsTracker(flowModule, topUpRepository));
      // Cached ValueStream, shared by getValueStream and the fragment's payment method observable.
      preferencesProvider = dagger.internal.DoubleCheck.provider(ValueStreamModule.provideValueStream(flowModule));
    }

    /**
     * Fills the fragment from this graph and returns it. The presenter injector and error handler
     * come from parent on each call; the ValueStream and AnalyticsTracker come from the cached
     * providers.
     */
    private WalletTopUpFragment injectMembers(WalletTopUpFragment fragment) {
      WalletTopUpFragmentInjector.injectPresenterDelegate(
          fragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(parent.getPresenterInjector()));


      WalletTopUpFragmentInjector.injectPaymentMethodObservable(fragment, preferencesProvider.get());
      WalletTopUpFragmentInjector.injectPaymentStateManager(fragment, flowStore.get());
      WalletTopUpFragmentInjector.injectErrorHandler(
          fragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(parent.getErrorHandler()));
      return fragment;
    }

    @Override
    public PayNowService getPayNowService() {
      // Like every pass-through getter here, it keeps nothing and throws a NullPointerException
      // when parent returns null.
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
    public FeatureCoordinator getTopUpFaqCoordinator() {
      // Each coordinator getter builds a new FeatureCoordinator per call, from the shared module and
      // the value networkProvider yields.
      return TopUpFaqCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public FeatureCoordinator getTopUpGuestModeCoordinator() {
      return TopUpGuestModeCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public ValueStream getValueStream() {
      // Returns the cached ValueStream, the same object injected into the fragment.
      return preferencesProvider.get();
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getErrorHandler());
    }

    @Override
    public FeatureCoordinator getTopUpPayLaterCoordinator() {
      return TopUpPayLaterCoordinatorAdapter.create(module, networkProvider.get());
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

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
      // Returns the cached tracker; whichever comes first, this call, getPresenter or injection,
      // triggers building it.
      return flowStore.get();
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
    public PhoneValidator getPhoneValidator() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getPhoneValidator());
    }

    @Override
    public FeatureCoordinator getTopUpConfirmationCoordinator() {
      return TopUpConfirmationCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public Logger getLogger() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getLogger());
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
    public FeatureCoordinator getTopUpMethodsCoordinator() {
      return TopUpMethodsCoordinatorAdapter.create(module, networkProvider.get());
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
    public FeatureCoordinator getTopUpCheckoutCoordinator() {
      return TopUpCheckoutCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getServiceProvider());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getContentUriHandler());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getSessionRevampInteractor());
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

    @Override
    public Cicerone getConsumerHandle() {
      // The same cached Cicerone that the coordinator getters pass to their adapters.
      return networkProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getApiDataSource());
    }

    @Override
    public WalletTopUpFlowPresenter getPresenter() {
      // A new presenter on each call, taking the cached tracker first and a fresh
      // AuthorizationGate second.
      return new WalletTopUpFlowPresenter(flowStore.get(), createDependencies());
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getFullScreenNotificationShower());
    }

    @Override
    public FeatureCoordinator getTopUpStatusCoordinator() {
      return TopUpStatusCoordinatorAdapter.create(module, networkProvider.get());
    }

    @Override
    public void setScreen(WalletTopUpFragment fragment) {
      // Injection entry point; the fragment is filled in place, and the value injectMembers
      // returns is discarded.
      injectMembers(fragment);
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(parent.getRingtonePlayer());
    }

    @Override
    public FeatureCoordinator getTopUpResultCoordinator() {
      return TopUpResultCoordinatorAdapter.create(module, networkProvider.get());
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
     * Adapts params.getOfflineSyncSession to a Provider for ShimmerViewFactory. Nothing is cached,
     * and a null throws on every get().
     */
    private static final class ConfigProvider implements dagger.internal.Provider<OfflineSyncSession> {
      private final TopUpFlowScreens.TopUpScreen params;

      ConfigProvider(TopUpFlowScreens.TopUpScreen params) {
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
      private final TopUpFlowScreens.TopUpScreen params;

      SessionProvider(TopUpFlowScreens.TopUpScreen params) {
        this.params = params;
      }

      @Override
      public ProviderSet get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(params.getProviderSet());
      }
    }

    /**
     * Same adapter pattern, over params.getWalletTopUpService; the field that holds it is named
     * analyticsProvider.
     */
    private static final class AnalyticsProvider implements dagger.internal.Provider<WalletTopUpService> {
      private final TopUpFlowScreens.TopUpScreen params;

      AnalyticsProvider(TopUpFlowScreens.TopUpScreen params) {
        this.params = params;
      }

      @Override
      public WalletTopUpService get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(params.getWalletTopUpService());
      }
    }

  }
}
