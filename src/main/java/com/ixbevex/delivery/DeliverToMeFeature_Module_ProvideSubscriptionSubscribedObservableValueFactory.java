/*
 * Supplies an ObservableValue of SubscriptionCompleted to Dagger directly from
 * DeliverToMeFeature.Module, with no other dependency. get and the static
 * provideSubscriptionSubscribedObservableValue both end in the module's method. A null return
 * there raises NullPointerException through checkNotNullFromProvides.
 */
package com.ixbevex.delivery;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.delivery.entity.SubscriptionCompleted;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} generated from DeliverToMeFeature.Module.
 */
public final class DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableValueFactory implements Factory<ObservableValue<SubscriptionCompleted>> {
  private final DeliverToMeFeature.Module module;

  public DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableValueFactory(
      DeliverToMeFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<SubscriptionCompleted> get() {
    // Calls the module anew on every get, so whether callers share one ObservableValue depends on
    // what the module method returns.
    return provideSubscriptionSubscribedObservableValue(module);
  }

  public static DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableValueFactory create(
      DeliverToMeFeature.Module module) {
    return new DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableValueFactory(module);
  }

  public static ObservableValue<SubscriptionCompleted> provideSubscriptionSubscribedObservableValue(
      DeliverToMeFeature.Module module) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionSubscribedObservableValue());
  }
}
