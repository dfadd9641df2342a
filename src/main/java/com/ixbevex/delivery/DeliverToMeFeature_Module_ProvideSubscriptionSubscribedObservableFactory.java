/*
 * Turns the ObservableValue of SubscriptionCompleted into an RxJava Observable of the same type
 * through DeliverToMeFeature.Module, and offers the result to Dagger. get resolves the
 * ObservableValue from its Provider on each call and hands it to the static
 * provideSubscriptionSubscribedObservable. That method delegates to the module and throws
 * NullPointerException if the module returns null. The ObservableValue type it consumes is the one
 * produced by provideSubscriptionSubscribedObservableValue in this package.
 */
package com.ixbevex.delivery;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.delivery.entity.SubscriptionCompleted;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * A {@link Factory} generated from DeliverToMeFeature.Module.
 */
public final class DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableFactory implements Factory<Observable<SubscriptionCompleted>> {
  private final DeliverToMeFeature.Module module;

  /**
   * Kept as a Provider so the ObservableValue is obtained at get time, not when the factory is
   * constructed.
   */
  private final Provider<ObservableValue<SubscriptionCompleted>> observableValueProvider;

  public DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableFactory(
      DeliverToMeFeature.Module module,
      Provider<ObservableValue<SubscriptionCompleted>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<SubscriptionCompleted> get() {
    return provideSubscriptionSubscribedObservable(module, observableValueProvider.get());
  }

  public static DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableFactory create(
      DeliverToMeFeature.Module module,
      Provider<ObservableValue<SubscriptionCompleted>> observableValueProvider) {
    return new DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableFactory(module, observableValueProvider);
  }

  public static Observable<SubscriptionCompleted> provideSubscriptionSubscribedObservable(
      DeliverToMeFeature.Module module, ObservableValue<SubscriptionCompleted> observableValue) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionSubscribedObservable(observableValue));
  }
}
