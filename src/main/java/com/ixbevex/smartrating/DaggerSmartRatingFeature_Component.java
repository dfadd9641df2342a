/*
 * Builds the object graph for one order's rating screen. Factory.create checks its three arguments
 * and constructs the component, whose initialize wraps the context and sets up a single
 * ReviewManager provider. inject fills an OrderCompletedFragment from the dependencies object plus
 * a lazy ReviewManager. getPresenter builds a new OrderCompletedPresenter for the stored order id
 * on each call. A null from any dependency getter makes the method that reads it throw.
 */
package com.ixbevex.smartrating;

import android.content.Context;

import com.ixbevex.smartrating.presentation.OrderCompletedPresenter;
import com.ixbevex.smartrating.ui.OrderCompletedFragment;
import com.ixbevex.smartrating.ui.OrderCompletedFragment_MembersInjector;
import com.ixbevex.universalreview.model.ReviewManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSmartRatingFeature_Component extends SmartRatingFeature.Component {
  private final DaggerSmartRatingFeature_Component component = this;

  private Provider<Context> contextProvider;

  private Provider<ReviewManager> provideReviewManagerProvider;

  private final SmartRatingFeature.Dependencies dependencies;

  private final String orderId;

  private DaggerSmartRatingFeature_Component(SmartRatingFeature.Module module,
      SmartRatingFeature.Dependencies dependenciesParam, String orderIdParam,
      Context contextParam) {
    this.dependencies = dependenciesParam;
    this.orderId = orderIdParam;
    // initialize runs inside the constructor, so both providers are set before inject or
    // getPresenter can read them.
    initialize(module, dependenciesParam, orderIdParam, contextParam);

  }

  public static SmartRatingFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final SmartRatingFeature.Module module,
      final SmartRatingFeature.Dependencies dependenciesParam, final String orderIdParam,
      final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    // DoubleCheck makes the module's provideReviewManager run at most once per component, so every
    // fragment injected by this component gets the same ReviewManager.
    this.provideReviewManagerProvider = DoubleCheck.provider(SmartRatingFeature_Module_ProvideReviewManagerFactory.create(module, contextProvider));
  }

  @Override
  public void inject(OrderCompletedFragment orderCompletedFragment) {
    injectOrderCompletedFragment(orderCompletedFragment);
  }

  @Override
  public OrderCompletedPresenter getPresenter() {
    // Nothing is cached: each call builds a new presenter from whatever the dependency getters
    // return at that moment. A null from any getter throws before the presenter is made.
    return new OrderCompletedPresenter(orderId, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getRateInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getSmartRatingCoordinator()));
  }

  private OrderCompletedFragment injectOrderCompletedFragment(
      OrderCompletedFragment instance) {
    OrderCompletedFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    OrderCompletedFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    OrderCompletedFragment_MembersInjector.injectAppInfo(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppInfo()));
    // DoubleCheck.lazy defers creating the ReviewManager until the fragment first uses it. The
    // lazy reads through the shared provider, so it still yields the single component-wide
    // instance.
    OrderCompletedFragment_MembersInjector.injectReviewManager(instance, DoubleCheck.lazy(provideReviewManagerProvider));
    return instance;
  }

  private static final class Factory implements SmartRatingFeature.Component.Factory {
    @Override
    public SmartRatingFeature.Component create(String orderId, Context application,
        SmartRatingFeature.Dependencies dependencies) {
      // Null arguments are rejected here, so a missing value fails at creation rather than later,
      // when a provider is first asked for it.
      Preconditions.checkNotNull(orderId);
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(dependencies);
      return new DaggerSmartRatingFeature_Component(new SmartRatingFeature.Module(), dependencies, orderId, application);
    }
  }
}
