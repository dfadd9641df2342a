/*
 * Supplies an RxJava Observable of PickUpPlace to Dagger. It asks an injected provider for the
 * ObservableValue of PickUpPlace and passes it to CourierFeature.Module.providePickUpObservable.
 * The instance get() path and the static create and provide helpers reach that same module call,
 * and a null result is rejected.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.place.PickUpPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CourierFeature_Module_ProvidePickUpObservableFactory implements Factory<Observable<PickUpPlace>> {
  private final CourierFeature.Module module;

  private final Provider<ObservableValue<PickUpPlace>> pickUpObservableValueProvider;

  public CourierFeature_Module_ProvidePickUpObservableFactory(CourierFeature.Module module,
      Provider<ObservableValue<PickUpPlace>> pickUpObservableValueProvider) {
    this.module = module;
    this.pickUpObservableValueProvider = pickUpObservableValueProvider;
  }

  @Override
  public Observable<PickUpPlace> get() {
    // The ObservableValue is fetched from the provider on every call rather than in the
    // constructor, so this factory keeps nothing and each get() runs the module method again.
    return providePickUpObservable(module, pickUpObservableValueProvider.get());
  }

  public static CourierFeature_Module_ProvidePickUpObservableFactory create(
      CourierFeature.Module module,
      Provider<ObservableValue<PickUpPlace>> pickUpObservableValueProvider) {
    return new CourierFeature_Module_ProvidePickUpObservableFactory(module, pickUpObservableValueProvider);
  }

  public static Observable<PickUpPlace> providePickUpObservable(CourierFeature.Module instance,
      ObservableValue<PickUpPlace> pickUpObservableValue) {
    return Preconditions.checkNotNullFromProvides(instance.providePickUpObservable(pickUpObservableValue));
  }
}
