/*
 * Sets the RegistrationWebViewClient field of a TabbyRegistrationFragment. The client comes from
 * the held provider in injectMembers, or from a supplied value in the static
 * injectRegistrationWebViewClient, which the registration component calls with a freshly built
 * client.
 */
package com.ixbevex.paymenttabby.ui.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabbyRegistrationFragment_MembersInjector implements MembersInjector<TabbyRegistrationFragment> {
  private final Provider<RegistrationWebViewClient> registrationWebViewClientProvider;

  public TabbyRegistrationFragment_MembersInjector(
      Provider<RegistrationWebViewClient> registrationWebViewClientProvider) {
    this.registrationWebViewClientProvider = registrationWebViewClientProvider;
  }

  public static MembersInjector<TabbyRegistrationFragment> create(
      Provider<RegistrationWebViewClient> registrationWebViewClientProvider) {
    return new TabbyRegistrationFragment_MembersInjector(registrationWebViewClientProvider);
  }

  @Override
  public void injectMembers(TabbyRegistrationFragment instance) {
    // Whether the fragment gets a new or a shared client depends on the provider. With
    // RegistrationWebViewClient_Factory as the provider, each call yields a new client.
    injectRegistrationWebViewClient(instance, registrationWebViewClientProvider.get());
  }

  public static void injectRegistrationWebViewClient(TabbyRegistrationFragment instance,
      RegistrationWebViewClient registrationWebViewClient) {
    instance.registrationWebViewClient = registrationWebViewClient;
  }
}
