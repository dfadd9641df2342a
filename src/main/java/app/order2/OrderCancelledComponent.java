/*
 * Builds the order-cancelled feature. create() returns a factory that null-checks the order id and
 * dependencies, then constructs OrderCancelledComponentImpl with a new OrderCancelledEntryPoint.
 * The screen type from that entry point is memoized once per component and shared by fragment
 * injection and presenter creation. bind fills seven fragment fields from the dependencies and the
 * cached screen. createPresenter builds an OrderCancelledPresenter on every call from the order
 * id, ten dependency getters and the screen.
 */
package app.order2;

import com.ixbevex.ordercancelled.presentation.OrderCancelledPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import order.cancelled.ui.OrderCancelledFragment;
import orderui.OrderCancelledFragmentInjector;
import app.route.AppScreen;

public abstract class OrderCancelledComponent {
  public static OrderCancelledFeature.Component.Factory create() {
    return new OrderCancelledComponentFactory();
  }

  private static final class OrderCancelledComponentFactory implements OrderCancelledFeature.Component.Factory {
    @Override
    public OrderCancelledFeature.Component create(String orderId, OrderCancelledFeature.OrderCancelledDependencies dependencies) {
      // Only null is rejected; an empty order id passes this check.
      Preconditions.checkNotNull(orderId);
      Preconditions.checkNotNull(dependencies);
      return new OrderCancelledComponentImpl(new OrderCancelledFeature.OrderCancelledEntryPoint(), dependencies, orderId);
    }
  }

  private static final class OrderCancelledComponentImpl extends OrderCancelledFeature.Component {
    private final OrderCancelledFeature.OrderCancelledDependencies dependencies;

    private final String orderId;

    private final OrderCancelledComponentImpl orderCancelledComponentImpl = this;

    /**
     * Assigned in initialize, which the constructor calls last, so it is non-null by the time bind
     * or createPresenter runs.
     */
    private Provider<AppScreen> screenProvider;

    private OrderCancelledComponentImpl(
        OrderCancelledFeature.OrderCancelledEntryPoint module,
        OrderCancelledFeature.OrderCancelledDependencies dependencies,
        String orderId) {
      this.dependencies = dependencies;
      this.orderId = orderId;
      initialize(module, dependencies, orderId);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final OrderCancelledFeature.OrderCancelledEntryPoint module,
        final OrderCancelledFeature.OrderCancelledDependencies dependencies,
        final String orderId) {
      // DoubleCheck runs getScreenType once, under locking, so bind and createPresenter see the
      // same AppScreen, even across threads.
      this.screenProvider = DoubleCheck.provider(ModuleProvider.create(module));
    }

    @Override
    public void bind(OrderCancelledFragment fragment) {
      injectFields(fragment);
    }

    private OrderCancelledFragment injectFields(OrderCancelledFragment instance) {
      // Fields are injected in the order of these lines. A null from any dependency throws
      // NullPointerException partway through, with the earlier fields already set on the fragment.
      OrderCancelledFragmentInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
      OrderCancelledFragmentInjector.injectPaymentIconProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentIconProvider()));
      OrderCancelledFragmentInjector.injectPlaybackController(instance, Preconditions.checkNotNullFromComponent(dependencies.getPlaybackController()));
      OrderCancelledFragmentInjector.injectStringResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getStringResolver()));
      OrderCancelledFragmentInjector.injectPlayerState(instance, Preconditions.checkNotNullFromComponent(dependencies.getPlayerState()));
      // The screen comes from the memoized provider, not from dependencies, so it is the same
      // instance createPresenter passes.
      OrderCancelledFragmentInjector.injectScreen(instance, screenProvider.get());
      OrderCancelledFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      return instance;
    }

    @Override
    public OrderCancelledPresenter createPresenter() {
      // Nothing is cached. Each call builds a new presenter and queries every dependency again, so
      // two presenters may hold different objects if the dependencies return new ones.
      return new OrderCancelledPresenter(
          orderId, 
          Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), 
          Preconditions.checkNotNullFromComponent(dependencies.getOrderAnalytics()), 
          Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), 
          Preconditions.checkNotNullFromComponent(dependencies.getTimeSlotProvider()), 
          Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), 
          Preconditions.checkNotNullFromComponent(dependencies.getLogger()), 
          Preconditions.checkNotNullFromComponent(dependencies.getStringResolver()), 
          Preconditions.checkNotNullFromComponent(dependencies.getRemoteConfig()), 
          Preconditions.checkNotNullFromComponent(dependencies.getFeatureCoordinator()), 
          screenProvider.get(), 
          Preconditions.checkNotNullFromComponent(dependencies.getKeyStore()));
    }
  }
}
