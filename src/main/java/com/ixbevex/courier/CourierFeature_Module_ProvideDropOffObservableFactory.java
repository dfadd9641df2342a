/*
 * Supplies an RxJava Observable of DropOffPlace to Dagger. It asks an injected provider for the
 * ObservableValue of DropOffPlace and hands it to CourierFeature.Module.provideDropOffObservable.
 * The instance get() path and the static create and provide helpers all lead to that same module
 * call, and a null result is rejected.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.place.DropOffPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CourierFeature_Module_ProvideDropOffObservableFactory implements Factory<Observable<DropOffPlace>> {
  private final CourierFeature.Module module;

  private final Provider<ObservableValue<DropOffPlace>> dropOffObservableValueProvider;

  public CourierFeature_Module_ProvideDropOffObservableFactory(CourierFeature.Module module,
      Provider<ObservableValue<DropOffPlace>> dropOffObservableValueProvider) {
    this.module = module;
    this.dropOffObservableValueProvider = dropOffObservableValueProvider;
  }

  @Override
  public Observable<DropOffPlace> get() {
    // The ObservableValue is fetched from the provider on every call rather than in the
    // constructor, so this factory keeps nothing and each get() runs the module method again.
    return provideDropOffObservable(module, dropOffObservableValueProvider.get());
  }

  public static CourierFeature_Module_ProvideDropOffObservableFactory create(
      CourierFeature.Module module,
      Provider<ObservableValue<DropOffPlace>> dropOffObservableValueProvider) {
    return new CourierFeature_Module_ProvideDropOffObservableFactory(module, dropOffObservableValueProvider);
  }

  public static Observable<DropOffPlace> provideDropOffObservable(CourierFeature.Module instance,
      ObservableValue<DropOffPlace> dropOffObservableValue) {
    return Preconditions.checkNotNullFromProvides(instance.provideDropOffObservable(dropOffObservableValue));
  }
}
