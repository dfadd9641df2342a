/*
 * Builds the address-list screen's objects from a single Dependencies object given through
 * factory().create(...). getPresenter() makes a new AddressListPresenter on each call from six
 * values read from dependencies. inject sets the fragment's resource manager. No values are stored
 * beyond dependencies itself, so the presenter and the fragment each get the resource manager
 * through a separate getter call.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.addresspicker.presentation.addresslist.AddressListPresenter;
import com.ixbevex.addresspicker.ui.addresslist.AddressListFragment;
import com.ixbevex.addresspicker.ui.addresslist.AddressListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddressListFeature_Component extends AddressListFeature.Component {
  private final AddressListFeature.Dependencies dependencies;

  private final DaggerAddressListFeature_Component component = this;

  /**
   * Private, so instances come only through factory().create, which rejects null dependencies.
   */
  private DaggerAddressListFeature_Component(AddressListFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static AddressListFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public AddressListPresenter getPresenter() {
    // Arguments are passed in the order the presenter's constructor takes them: delivery locations
    // interactor, WelleLor interactor, resource manager, notification manager, error handler,
    // coordinator. Each is null-checked, so a Dependencies implementation that returns null fails
    // here with a NullPointerException.
    return new AddressListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getAddressListCoordinator()));
  }

  @Override
  public void inject(AddressListFragment addressListFragment) {
    // Only the fragment's resource manager is injected, and the presenter is obtained separately
    // through getPresenter().
    injectAddressListFragment(addressListFragment);
  }

  private AddressListFragment injectAddressListFragment(AddressListFragment instance) {
    // Reads the resource manager at injection time and null-checks it, the same getter the
    // presenter uses.
    AddressListFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    return instance;
  }

  private static final class Factory implements AddressListFeature.Component.Factory {
    @Override
    public AddressListFeature.Component create(AddressListFeature.Dependencies dependencies) {
      // Null dependencies throw a NullPointerException here, which lets the component's methods
      // use the field without checking it.
      Preconditions.checkNotNull(dependencies);
      return new DaggerAddressListFeature_Component(dependencies);
    }
  }
}
