/*
 * Supplies an Observable of AddressPlace to a Dagger graph by delegating to the module's
 * provideAddressObservable. Each get call takes an ObservableValue from the stored provider and
 * passes it, with the module, to the static provision method. That method returns the module's
 * result once it is confirmed non-null.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.geo.AddressPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EditAddressInfoFeature_Module_ProvideAddressObservableFactory implements Factory<Observable<AddressPlace>> {
  private final EditAddressInfoFeature.Module module;

  private final Provider<ObservableValue<AddressPlace>> addressObservableValueProvider;

  public EditAddressInfoFeature_Module_ProvideAddressObservableFactory(
      EditAddressInfoFeature.Module module,
      Provider<ObservableValue<AddressPlace>> addressObservableValueProvider) {
    this.module = module;
    this.addressObservableValueProvider = addressObservableValueProvider;
  }

  @Override
  public Observable<AddressPlace> get() {
    // The provider is read on every call, so whether the ObservableValue is shared depends on how
    // that provider is scoped.
    return provideAddressObservable(module, addressObservableValueProvider.get());
  }

  public static EditAddressInfoFeature_Module_ProvideAddressObservableFactory create(
      EditAddressInfoFeature.Module module,
      Provider<ObservableValue<AddressPlace>> addressObservableValueProvider) {
    return new EditAddressInfoFeature_Module_ProvideAddressObservableFactory(module, addressObservableValueProvider);
  }

  public static Observable<AddressPlace> provideAddressObservable(
      EditAddressInfoFeature.Module instance,
      ObservableValue<AddressPlace> addressObservableValue) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressObservable(addressObservableValue));
  }
}
