/*
 * Wires the pay-later sheet. create() returns a factory that null-checks the view state, state
 * holder and parent dependencies, then builds InjectionComponentImpl with new PayLaterProviders
 * and PaymentCoordinators modules. The constructor stores these inputs, and initialize() sets up
 * three memoizing providers: one for the presenter, one for the suspend action and one for the
 * remote transaction source. Most getters forward to the parent dependencies behind a null check.
 * The four coordinator getters ask the module on every call, each passing the one cached
 * presenter. bind injects a SelectPaymentFragment's coordinator and error handler from the parent.
 */
package app.injection5;

import app.analytics3.AnalyticsTracker;
import app.datasource.ApiDataSource;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.coroutine.SuspendAction;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.identity.ContentUriHandler;
import injection.PayLaterPresenterFactory;
import com.ixbevex.core.model.data.locale.LocaleManager;
import presentation.PayLaterPresenter;
import app.wallet.remote.RemoteTransactionSource;
import schedule.ScheduleSettings;
import schedule.TimeSlotProvider;
import app.binders.SelectPaymentFragment;
import selectpayment.SelectPaymentFragmentInjector;
import schedule.Synchronizer;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import com.ixbevex.wallet.presentation.topup.checkout.ViewState;
import app.wallet.service.WalletTopUpService;

public abstract class InjectionComponent {
  public static PayLaterFeature.PayLaterSheet.Factory create() {
    return new InjectionComponentFactory();
  }

  private static final class InjectionComponentFactory implements PayLaterFeature.PayLaterSheet.Factory {
    @Override
    public PayLaterFeature.PayLaterSheet create(ViewState viewState, PresenterStateHolder stateHolder,
        PayLaterFeature.PayLaterDependencies parentComponent) {
      Preconditions.checkNotNull(viewState);
      Preconditions.checkNotNull(stateHolder);
      Preconditions.checkNotNull(parentComponent);
      // Each component gets its own PayLaterProviders and PaymentCoordinators instances; one sheet
      // never reuses another sheet's modules.
      return new InjectionComponentImpl(new PayLaterFeature.PayLaterProviders(), new PaymentCoordinators(), parentComponent, viewState, stateHolder);
    }
  }

  private static final class InjectionComponentImpl extends PayLaterFeature.PayLaterSheet {
    private final ViewState viewState;

    private final PresenterStateHolder stateHolder;

    private final PaymentCoordinators module;

    private final PayLaterFeature.PayLaterDependencies parentComponent;

    private final InjectionComponentImpl injectionComponentImpl = this;

    /**
     * DoubleCheck memoizes with locking. getPresenter and all four coordinator getters in this
     * component therefore see the same PayLaterPresenter, even across threads.
     */
    private Provider<PayLaterPresenter> presenterProvider;

    /**
     * SingleCheck memoizes without locking. One instance is normally reused, but concurrent first
     * calls may each create one. The same applies to the remote transaction source below.
     */
    private Provider<SuspendAction> suspendActionProvider;

    private Provider<RemoteTransactionSource> remoteTransactionSourceProvider;

    private InjectionComponentImpl(PayLaterFeature.PayLaterProviders providers,
        PaymentCoordinators module, PayLaterFeature.PayLaterDependencies parentComponent, ViewState viewState,
        PresenterStateHolder stateHolder) {
      this.viewState = viewState;
      this.stateHolder = stateHolder;
      this.module = module;
      this.parentComponent = parentComponent;
      // initialize must run before any getter, because the three provider fields stay null until
      // it assigns them.
      initialize(providers, module, parentComponent, viewState, stateHolder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PayLaterFeature.PayLaterProviders providers, final PaymentCoordinators module,
        final PayLaterFeature.PayLaterDependencies parentComponent, final ViewState viewState,
        final PresenterStateHolder stateHolder) {
      // The presenter factory receives the same PaymentCoordinators instance that the coordinator
      // getters later pass to their providers.
      this.presenterProvider = DoubleCheck.provider(PayLaterPresenterFactory.create(module));
      this.suspendActionProvider = SingleCheck.provider(SuspendActionProvider.create(providers));
      this.remoteTransactionSourceProvider = SingleCheck.provider(RemoteTransactionSourceProvider.create(providers));
    }

    @Override
    public void bind(SelectPaymentFragment instance) {
      // The returned instance is discarded because the fields are set on the fragment in place.
      injectFields(instance);
    }

    private SelectPaymentFragment injectFields(SelectPaymentFragment instance) {
      // The coordinator is set first. If the parent's error handler then turns out null, the
      // NullPointerException is thrown with the coordinator already injected.
      SelectPaymentFragmentInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(parentComponent.getHostCoordinator()));
      SelectPaymentFragmentInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(parentComponent.getErrorHandler()));
      return instance;
    }

    @Override
    public RemoteTransactionSource getRemoteTransactionSource() {
      // The source is created on the first call; later calls return the cached one.
      return remoteTransactionSourceProvider.get();
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      // This forwarder and the others like it query the parent on every call without caching. A
      // null result throws NullPointerException.
      return Preconditions.checkNotNullFromComponent(parentComponent.getWalletTopUpService());
    }

    @Override
    public ViewState getViewState() {
      // viewState and stateHolder are returned exactly as given to the factory, which already
      // rejected null for both.
      return viewState;
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getStringResolver());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getTimeSlotProvider());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getErrorHandler());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getContentUriHandler());
    }

    @Override
    public LocaleManager getLocaleSettings() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getLocaleSettings());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getDateFormatter());
    }

    @Override
    public PresenterStateHolder getStateHolder() {
      return stateHolder;
    }

    @Override
    public PayLaterPresenter getPresenter() {
      return presenterProvider.get();
    }

    @Override
    public Synchronizer getSynchronizer() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getSynchronizer());
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getAnalyticsTracker());
    }

    @Override
    public SuspendAction getSuspendAction() {
      return suspendActionProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getApiDataSource());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getCheckoutPublicKeyProvider());
    }

    @Override
    public ScheduleSettings getScheduleSettings() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getScheduleSettings());
    }

    @Override
    public FeatureCoordinator getSelectPaymentCoordinator() {
      // Each coordinator getter passes the memoized presenter. Nothing is cached here, so whether
      // a call yields a new coordinator is up to the module.
      return SelectPaymentCoordinatorProvider.provideSelectPaymentCoordinator(module, presenterProvider.get());
    }

    @Override
    public FeatureCoordinator getWeb3DsCoordinator() {
      return Web3DsCoordinatorProvider.provideWeb3DsCoordinator(module, presenterProvider.get());
    }

    @Override
    public FeatureCoordinator getPayLaterInfoCoordinator() {
      return PayLaterInfoCoordinatorProvider.providePayLaterInfoCoordinator(module, presenterProvider.get());
    }

    @Override
    public FeatureCoordinator getAddCreditCardCoordinator() {
      return AddCreditCardCoordinatorProvider.provideAddCreditCardCoordinator(module, presenterProvider.get());
    }
  }
}
