/*
 * Builds a dependency component that wires a transactions screen: a factory checks the parent
 * dependencies and creates the implementation, which memoizes one Cicerone and one
 * TransactionsAnalytics at construction, then serves coordinators, the view model and fragment
 * field injection from them. The router, service and UiLocalizator are read from the parent on
 * each request, and the component throws instead of passing on a null the parent returns for any
 * of them.
 */
package app.navigation6;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;
import app.transactions.viewmodel.TransactionsAnalytics;
import app.transactions.viewmodel.TransactionsListStateMapper;
import app.transactions.viewmodel.TransactionsStateStore;
import app.transactions.viewmodel.TransactionsViewModel;
import com.ixbevex.coreui.ui.UiLocalizator;
import wallet.transactions.grouping.WalletTransactionGrouper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class OrderComponent {
  
  public static Navigation.BaseScreen.Factory createFactory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory
      implements Navigation.BaseScreen.Factory {
    @Override
    public Navigation.BaseScreen create(Navigation.RouterProvider dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(new CoordinatorModule(), new Navigation.PresenterFactory(), dependencies);
    }
  }

  private static final class ComponentImpl extends Navigation.BaseScreen {

    private final ComponentImpl self = this;
    private final Navigation.RouterProvider parent;
    private final CoordinatorModule module;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private ComponentImpl(CoordinatorModule module,
        Navigation.PresenterFactory presenterFactory, Navigation.RouterProvider parentDependencies) {
      this.parent = parentDependencies;
      this.module = module;
      // initialize must run in the constructor so both providers exist before any getter
      // dereferences them.
      initialize(module, presenterFactory, parentDependencies);
    }

    private void initialize(CoordinatorModule module, Navigation.PresenterFactory presenterFactory0, final Navigation.RouterProvider parentDependencies) {
      // DoubleCheck memoizes the value, so every getter that reads dependencyProvider shares one
      // Cicerone per component.
      this.dependencyProvider = DoubleCheck.provider(ClientProvider.of(module));
      // Memoized as well, so every view model from this component receives the same analytics
      // object.
      this.presenterProvider = DoubleCheck.provider(PresenterProviderAdapter.create(presenterFactory0));
    }

    private TransactionsFragment injectFields(TransactionsFragment transactionsView) {
      // Builds a new WalletTransactionGrouper for each injected fragment; only the analytics and
      // Cicerone are shared.
      OrderFieldInjector.setDetails(transactionsView, createArgs());
      OrderFieldInjector.setOrder(transactionsView, Preconditions.checkNotNullFromComponent(parent.getUiLocalizator()));
      return transactionsView;
    }

    private WalletTransactionGrouper createArgs() {
      return new WalletTransactionGrouper(Preconditions.checkNotNullFromComponent(parent.getUiLocalizator()));
    }

    @Override
    public FeatureCoordinator getPrimaryInjector() {
      // Both coordinators are built from the same memoized Cicerone, yet each call creates a
      // new coordinator.
      return ProvidesPrimary.provide(module, (Cicerone) dependencyProvider.get());
    }

    @Override
    public FeatureCoordinator getSecondaryInjector() {
      return ProvidesSecondary.provide(module, (Cicerone) dependencyProvider.get());
    }

    /**
     * Read from the parent on every call rather than cached; a null from the parent becomes an
     * exception instead of being returned.
     */
    @Override
    public UiLocalizator getUiLocalizator() {
      return Preconditions.checkNotNullFromComponent(parent.getUiLocalizator());
    }

    @Override
    public Cicerone getConsumerHandle() {
      return (Cicerone) dependencyProvider.get();
    }

    @Override
    public TransactionsViewModel getPresenter() {
      return new TransactionsViewModel(Preconditions.checkNotNullFromComponent(parent.getRouter()), new TransactionsStateStore(), new TransactionsListStateMapper(), Preconditions.checkNotNullFromComponent(parent.provideService()), (TransactionsAnalytics) presenterProvider.get());
    }

    @Override
    public void setRouter(TransactionsFragment fragment) {
      injectFields(fragment);
    }
  }
}
