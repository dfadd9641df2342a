/*
 * Builds the pay-now component by hand. factory returns FactoryImpl, whose create null-checks the
 * dependencies and constructs ComponentImpl with fresh PayNowCoordinatorProvider and PayNowModule
 * instances. ComponentImpl answers most getters by forwarding to the supplied
 * ComponentDependencies with a null check. It answers the rest from four DoubleCheck-cached
 * providers set up in initialize, so each component instance holds one ValueStream, Observable,
 * StateHolder and Cicerone. The coordinator getters are not cached: on every request they call the
 * coordinator module again with the cached Cicerone.
 */
package app.paynow4;

import app.core.viewmodel.ClientProvider;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.paynow.inject.PayNowFragmentInjector;
import app.chat.state.ValueStream;
import app.payment5.StateHolder;
import ru.terrakok.cicerone.Cicerone;
import app.data.cache.CacheStore;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import app.settings.SettingsComponent;
import app.identity.ContentUriHandler;
import app.tracking2.FullScreenNotificationShower;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;
import com.ixbevex.paynow.ui.PayNowFragment;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.cart2.CartContentsInteractor;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import app.datasource.ApiDataSource;
import app.time.SystemTimeInteractor;
import io.reactivex.Observable;
import data.provider.InfoMessageFactoryProvider;
import di.provider.LoggerBackend;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.paynow4.PayNowModule;

public abstract class PayNowComponents {

  /**
   * Each call returns a new factory. Components made by separate create calls get their own
   * modules and caches, and share only what the passed dependencies share.
   */
  public static PayNowComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements PayNowComponent.Factory {

    @Override
    public PayNowComponent create(ComponentDependencies componentDependencies) {
      // Fails fast here with a NullPointerException, so a null never reaches the getters that
      // forward to the dependencies.
      Preconditions.checkNotNull(componentDependencies);
      return new ComponentImpl(
          new PayNowCoordinatorProvider(), new PayNowModule(), componentDependencies);
    }
  }

  /**
   * Holds one set of cached providers per instance. The forwarding getters keep no cache and query
   * dependencies on every call.
   */
  private static final class ComponentImpl extends PayNowComponent {

    private final ComponentDependencies dependencies;

    private final ComponentImpl self = this;

    /**
     * Cached Observable from PresenterProvider, built from the same ValueStream that
     * configProvider holds.
     */
    private Provider presenterProvider;

    /**
     * Cached Cicerone from ClientProvider.component; every coordinator getter reads it, so they
     * all share one instance.
     */
    private Provider repositoryProvider;

    /**
     * Cached ValueStream from AuthConfigProvider; it feeds both presenterProvider and the fragment
     * navigator.
     */
    private Provider configProvider;

    /**
     * Kept after construction because the coordinator getters call into it on every request,
     * unlike PayNowModule, which is used only while initialize runs.
     */
    private final PayNowCoordinatorProvider module;

    /**
     * Cached StateHolder from SettingsProvider; getDataStore and the fragment view model receive
     * the same instance.
     */
    private Provider settingsProvider;

    private ComponentImpl(
        PayNowCoordinatorProvider moduleParam,
        PayNowModule payNowModuleParam,
        ComponentDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      module=moduleParam;
      initialize(moduleParam, payNowModuleParam, dependenciesParam);
    }

    /**
     * Nothing is created here yet. DoubleCheck defers each factory until its first get and then
     * returns that first result to every later call.
     */
    private void initialize(final PayNowCoordinatorProvider moduleParam, final PayNowModule payNowModuleParam, final ComponentDependencies dependenciesParam) {
      // Must be assigned before presenterProvider, which captures this field's current value.
      // Assigned later, null would be captured and PresenterProvider.get would then throw.
      configProvider =
          DoubleCheck.provider(AuthConfigProvider.create(payNowModuleParam));
      presenterProvider = DoubleCheck.provider(PresenterProvider.create(payNowModuleParam, configProvider));
      // Uses the coordinator module, not PayNowModule; DoubleCheck makes the Cicerone a single
      // instance per component.
      repositoryProvider =
          DoubleCheck.provider(ClientProvider.component(moduleParam));
      settingsProvider = DoubleCheck.provider(SettingsProvider.create(payNowModuleParam));
    }

    /**
     * Fills the three fragment fields. The navigator and view model come from the cached
     * providers, so repeated injections reuse the same ValueStream and StateHolder. The router is
     * fetched from dependencies on each injection and must be non-null.
     */
    private PayNowFragment injectFragment3(PayNowFragment payNowFragment) {
      PayNowFragmentInjector.injectNavigator(
          payNowFragment, (ValueStream) configProvider.get());
      PayNowFragmentInjector.injectViewModel(
          payNowFragment, (StateHolder) settingsProvider.get());
      PayNowFragmentInjector.injectRouter(
          payNowFragment,
          Preconditions.checkNotNullFromComponent(dependencies.getMembersInjector()));
      return payNowFragment;
    }

    @Override
    public PayNowService getPayNowService() {
      // Same pattern for every forwarding getter below: read from dependencies on each call,
      // nothing is cached, and a null return throws a NullPointerException.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }

    @Override
    public CacheStore getCacheStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCacheStore());
    }

    @Override
    public Navigator getProductOptions() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getProductOptions());
    }

    @Override
    public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getInfoMessageFactoryProvider());
    }

    @Override
    public PaymentIconProvider getPaymentSettings() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getPaymentSettings());
    }

    @Override
    public OrderInteractor getCheckoutState() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getCheckoutState());
    }

    /**
     * Not in AppDependencies, so a supertype of PayNowComponent declares it. The first call builds
     * the Observable from the cached ValueStream, and later calls return that same object.
     */
    @Override
    public Observable getSessionInfo() {
      return (Observable) presenterProvider.get();
    }

    @Override
    public Fetcher getFetcher() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFetcher());
    }

    @Override
    public Submitter getSubmitter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSubmitter());
    }

    @Override
    public OrderCreator getOrderCreator() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getOrderCreator());
    }

    @Override
    public Lookup getLookup() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLookup());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getSubscriptionsInteractor());
    }

    @Override
    public PayNowInteractor getWallet() {
      return Preconditions.checkNotNullFromComponent(dependencies.getWallet());
    }

    @Override
    public ErrorHandler getFavouritesFlow() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getFavouritesFlow());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
    }

    /**
     * Returns the same StateHolder that injectFragment3 puts into the fragment view model.
     */
    @Override
    public StateHolder getDataStore() {
      return (StateHolder) settingsProvider.get();
    }

    /**
     * Not cached: each call goes through SessionProviders to provideSubscriptionCoordinator on the
     * coordinator module again, sharing only the cached Cicerone; a null result throws.
     */
    @Override
    public FeatureCoordinator getInjectionBinding() {
      return SessionProviders.providePaymentMethods(
          module, (Cicerone) repositoryProvider.get());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getStringResolver());
    }

    @Override
    public OfflineSyncSession getAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
    }

    /**
     * Same pattern as getInjectionBinding, but through ConfigProviders.provideReceipts, which
     * calls providePayNowWidgetCoordinator.
     */
    @Override
    public FeatureCoordinator getConfigSource() {
      return ConfigProviders.provideReceipts(
          module, (Cicerone) repositoryProvider.get());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getTimeSlotProvider());
    }

    @Override
    public LocaleManager getLocaleSettings() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getLocaleSettings());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getProviderSet());
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getPhoneValidator());
    }

    @Override
    public Logger getLogger() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLogger());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getWalletTopUpService());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getSynchronizer());
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getCartContentsInteractor());
    }

    @Override
    public SettingsComponent getSettingsComponent() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getSettingsComponent());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getServiceProvider());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getContentUriHandler());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getSessionRevampInteractor());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getPaymentPartFormatter());
    }

    @Override
    public ImageLoader getImageLoader() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getCheckoutPublicKeyProvider());
    }

    /**
     * Exposes the cached Cicerone itself, the same object that every coordinator getter passes to
     * the module.
     */
    @Override
    public Cicerone getUserRepository2() {
      return (Cicerone) repositoryProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getApiDataSource());
    }

    /**
     * Delegates to injectFragment3 and drops its return value, since injection changes the passed
     * fragment in place.
     */
    @Override
    public void injectFragment(PayNowFragment payNowFragment) {
      injectFragment3(payNowFragment);
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getFullScreenNotificationShower());
    }

    /**
     * Goes through ReceiptProviders.provideHistory, which calls provideSelectPaymentCoordinator.
     * Like the other coordinator getters, it asks the module again on each call with the shared
     * Cicerone.
     */
    @Override
    public FeatureCoordinator getHttpClient() {
      return ReceiptProviders.provideHistory(
          module, (Cicerone) repositoryProvider.get());
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getRingtonePlayer());
    }

    @Override
    public LoggerBackend getCardChooser() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getCardChooser());
    }

    @Override
    public Mutator getMutator() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMutator());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return Preconditions.checkNotNullFromComponent(
          dependencies.getSystemTimeInteractor());
    }

    @Override
    public Loader getLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoader());
    }
  }
}
