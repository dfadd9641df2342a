/*
 * Builds the per-screen dependency graph for the subscription list route. create hands out a
 * factory whose create method null-checks the screen arguments and dependencies, then constructs
 * the component, which sets up a cached error mapper provider in its constructor. Each call to
 * getSubscriptionViewModel assembles a fresh view model from the screen arguments, null-checked
 * dependency getters and private helpers that build the router and the presenter. The presenter
 * chain builds its mappers anew on each call and shares only the cached error mapper and the
 * dependencies object.
 */
package app.builder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.errordisplay.ErrorDisplayMapper;
import app.errordisplay.SingletonProvider;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import subscriptionstate.BottomBarStateFactory;
import subscriptionstate.SubscriptionsMapper;
import subscription.ui.SubscriptionViewModel;
import subscription.ui.SubscriptionsListViewModel;
import subscriptions.EventsInteractor;
import subscriptions.PlanDetailsInteractor;
import subscriptions.RenewalsInteractor;
import subscriptions.SubscriptionsListInteractor;
import mapper.FooterStateMapper;
import mapper.MerchantsBlockStateMapper;
import mapper.PlanCardStateMapper;
import mapper.PriceOptionMapper;
import mapper.SubscriptionStateConverter;
import mapper.SubscriptionUiStateMapper;

public abstract class ComponentFactory {
  /**
   * Returns a new factory on every call; the factory holds no fields, so instances are
   * interchangeable.
   */
  public static SubscriptionListRoute.SubscriptionScreenBase.SubscriptionScreenFactory create(
      ) {
    return new Factory();
  }

  private static final class Factory implements SubscriptionListRoute.SubscriptionScreenBase.SubscriptionScreenFactory {
    @Override
    public SubscriptionListRoute.SubscriptionScreenBase create(
        SubscriptionListRoute.SubscriptionArgs arg0,
        SubscriptionListRoute.SubscriptionScreenDependencies arg1) {
      // Both arguments go through Preconditions.b before the component is built, so the component never
      // starts from unchecked arguments.
      Preconditions.checkNotNull(arg0);
      Preconditions.checkNotNull(arg1);
      // The component constructor takes the dependencies first and the arguments second, the
      // reverse of this method's parameter order.
      return new StandardPageFragment_SubscriptionsComponent(arg1, arg0);
    }
  }

  private static final class StandardPageFragment_SubscriptionsComponent extends SubscriptionListRoute.SubscriptionScreenBase {
    private final StandardPageFragment_SubscriptionsComponent self = this;

    private final SubscriptionListRoute.SubscriptionArgs parent;

    private final SubscriptionListRoute.SubscriptionScreenDependencies dependencies;

    /**
     * The SingleCheck wrapper keeps the first error mapper it obtains and returns it afterwards,
     * so every presenter built by one component gets the same instance.
     */
    private Provider<ErrorDisplayMapper> viewModelProvider;

    private StandardPageFragment_SubscriptionsComponent(SubscriptionListRoute.SubscriptionScreenDependencies dependencies,
        SubscriptionListRoute.SubscriptionArgs parent) {
      this.parent = parent;
      this.dependencies = dependencies;
      // Sets the provider field before any other method can run; without it, createPresenter would
      // call get on a null field and throw a NullPointerException.
      initialize(dependencies, parent);
    }

    private SubscriptionStateConverter createPresenter() {
      // The error mapper comes from the provider set in initialize, wrapped by SingleCheck.a, while the
      // interactor is rebuilt on every call.
      return new SubscriptionStateConverter(createInteractor(), (ErrorDisplayMapper) viewModelProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubscriptionListRoute.SubscriptionScreenDependencies dependencies,
        final SubscriptionListRoute.SubscriptionArgs parent) {
      this.viewModelProvider = SingleCheck.provider(SingletonProvider.getInstance());
    }

    private PlanCardStateMapper createRepositories() {
      // Navigator and billing dependencies are cast to resolver and formatter types after passing
      // through Preconditions.d; the getter names do not match the types they yield.
      return new PlanCardStateMapper((StringResolver) Preconditions.checkNotNullFromComponent(dependencies.getNavigator()), (DateFormatter) Preconditions.checkNotNullFromComponent(dependencies.getBilling()));
    }

    private SubscriptionsMapper createMapper() {
      return new SubscriptionsMapper(new BottomBarStateFactory());
    }

    private PriceOptionMapper createGateway() {
      return new PriceOptionMapper((DateFormatter) Preconditions.checkNotNullFromComponent(dependencies.getBilling()));
    }

    /**
     * Each call builds two mappers directly plus one from createRepositories and one from
     * createGateway; getBilling is read separately in each of those two helpers.
     */
    private SubscriptionUiStateMapper createInteractor() {
      return new SubscriptionUiStateMapper(createRepositories(), new MerchantsBlockStateMapper(), new FooterStateMapper(), createGateway());
    }

    private SubscriptionViewModel createRouter() {
      return new SubscriptionViewModel(parent, createMapper());
    }

    /**
     * Builds a new view model on every call, with no caching. A dependency getter returning null
     * makes checkNotNullFromComponent throw a NullPointerException. Java evaluates arguments left
     * to right, so the router and presenter are built only after every getter before them has
     * passed.
     */
    @Override
    public SubscriptionsListViewModel getSubscriptionViewModel() {
      return new SubscriptionsListViewModel(parent, (PlanDetailsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getPlanDetails()), (EventsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionData()), (EventsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSession()), (EventsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getCancellations()), (EventsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getInvoices()), (RenewalsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getRenewals()), (SubscriptionsListInteractor) Preconditions.checkNotNullFromComponent(dependencies.getTracker()), (OfflineSyncSession) Preconditions.checkNotNullFromComponent(dependencies.getImageLoader()), (StringResolver) Preconditions.checkNotNullFromComponent(dependencies.getNavigator()), (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsApi()), createRouter(), createPresenter(), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getUpgradeOptions()));
    }
  }
}
