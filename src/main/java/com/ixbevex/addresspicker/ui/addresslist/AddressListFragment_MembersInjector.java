/*
 * Sets the resourceManager field of an AddressListFragment from a Dagger Provider of
 * ResourceManager. create wraps the provider, and injectMembers fetches a value at call time and
 * hands it to injectResourceManager, which assigns the field.
 */
package com.ixbevex.addresspicker.ui.addresslist;

import com.ixbevex.coreui.ui.ResourceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListFragment_MembersInjector implements MembersInjector<AddressListFragment> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public AddressListFragment_MembersInjector(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<AddressListFragment> create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new AddressListFragment_MembersInjector(resourceManagerProvider);
  }

  @Override
  public void injectMembers(AddressListFragment instance) {
    // The provider is queried at injection time, not when the injector is built, so each
    // injectMembers call may receive a different instance.
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectResourceManager(AddressListFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
