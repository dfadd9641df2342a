/*
 * Builds the address-info screen's objects from a Mode and a Dependencies object, both given once
 * through factory().create(...). Each getPresenter() call makes a new AddressInfoPresenter from
 * the mode and four values read from dependencies. inject sets the fragment's notification manager
 * from the same dependencies. Nothing is cached, so each presenter creation or injection calls the
 * dependency getters again.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoPresenter;
import com.ixbevex.addresspicker.ui.addressinfo.AddressInfoFragment;
import com.ixbevex.addresspicker.ui.addressinfo.AddressInfoFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddressInfoFeature_Component extends AddressInfoFeature.Component {
  private final AddressInfoFeature.Dependencies dependencies;

  private final AddressInfoFeature.Mode mode;

  private final DaggerAddressInfoFeature_Component component = this;

  /**
   * Private, so instances come only from the nested Factory, which null-checks both arguments
   * first.
   */
  private DaggerAddressInfoFeature_Component(AddressInfoFeature.Dependencies dependenciesParam,
      AddressInfoFeature.Mode modeParam) {
    this.dependencies = dependenciesParam;
    this.mode = modeParam;
  }

  public static AddressInfoFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public AddressInfoPresenter getPresenter() {
    // Each value from dependencies passes through checkNotNullFromComponent, so a getter that
    // returns null throws a NullPointerException here, while the presenter is being created. mode
    // needs no check because create already rejected null.
    return new AddressInfoPresenter(mode, Preconditions.checkNotNullFromComponent(dependencies.getAddressObservable()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getAddressInfoCoordinator()));
  }

  @Override
  public void inject(AddressInfoFragment addressInfoFragment) {
    // The fragment must be injected before it uses its notification manager; this is the only
    // field set here.
    injectAddressInfoFragment(addressInfoFragment);
  }

  private AddressInfoFragment injectAddressInfoFragment(AddressInfoFragment instance) {
    // The notification manager is read fresh from dependencies and null-checked, the same as the
    // presenter's inputs.
    AddressInfoFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    return instance;
  }

  private static final class Factory implements AddressInfoFeature.Component.Factory {
    @Override
    public AddressInfoFeature.Component create(AddressInfoFeature.Mode mode,
        AddressInfoFeature.Dependencies dependencies) {
      // A null mode or null dependencies throws a NullPointerException here, before any component
      // exists, so later getters never see a null field.
      Preconditions.checkNotNull(mode);
      Preconditions.checkNotNull(dependencies);
      return new DaggerAddressInfoFeature_Component(dependencies, mode);
    }
  }
}
