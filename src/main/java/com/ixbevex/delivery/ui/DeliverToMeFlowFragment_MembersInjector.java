/*
 * Injects a DeliverToMeFlowFragment with a feature coordinator and an ObservableValue of
 * SubscriptionCompleted. Each injectMembers call pulls one value from each stored Provider and
 * passes it to a static setter that writes the fragment's field directly, coordinator first.
 */
package com.ixbevex.delivery.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.delivery.DeliverToMeFeature;
import com.ixbevex.delivery.entity.SubscriptionCompleted;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DeliverToMeFlowFragment_MembersInjector
    implements MembersInjector<DeliverToMeFlowFragment> {
  private final Provider<FeatureCoordinator<DeliverToMeFeature.Action>> coordinatorProvider;

  /**
   * Whoever builds this injector must pass the Provider for the binding qualified as
   * "SubscriptionCompletedObservableValue", matching the qualifier on its setter.
   */
  private final Provider<ObservableValue<SubscriptionCompleted>> subscriptionCompletedObservableValueProvider;

  public DeliverToMeFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<DeliverToMeFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<SubscriptionCompleted>> subscriptionCompletedObservableValueProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.subscriptionCompletedObservableValueProvider = subscriptionCompletedObservableValueProvider;
  }

  public static MembersInjector<DeliverToMeFlowFragment> create(
      Provider<FeatureCoordinator<DeliverToMeFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<SubscriptionCompleted>> subscriptionCompletedObservableValueProvider) {
    return new DeliverToMeFlowFragment_MembersInjector(coordinatorProvider, subscriptionCompletedObservableValueProvider);
  }

  @Override
  public void injectMembers(DeliverToMeFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    // Runs after the coordinator is set, so if this get() throws, the fragment keeps the new
    // coordinator and its old subscription value.
    injectSubscriptionCompletedObservableValue(instance, subscriptionCompletedObservableValueProvider.get());
  }

  public static void injectCoordinator(DeliverToMeFlowFragment instance,
      FeatureCoordinator<DeliverToMeFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * The qualifier records which named binding fills this field. The method body ignores it and
   * stores whatever value it is given, null included.
   */
  @Named("SubscriptionCompletedObservableValue")
  public static void injectSubscriptionCompletedObservableValue(DeliverToMeFlowFragment instance,
      ObservableValue<SubscriptionCompleted> subscriptionCompletedObservableValue) {
    instance.subscriptionCompletedObservableValue = subscriptionCompletedObservableValue;
  }
}
