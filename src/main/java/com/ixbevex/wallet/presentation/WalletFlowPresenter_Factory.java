/*
 * Builds a WalletFlowPresenter under Dagger's Factory contract. The factory keeps a provider of
 * the guest-mode delegate, and each get() asks that provider for a delegate and passes it to
 * newInstance, which calls the presenter's constructor. The static create and newInstance methods
 * offer the same two steps without needing an instance.
 */
package com.ixbevex.wallet.presentation;

import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletFlowPresenter_Factory implements Factory<WalletFlowPresenter> {
  private final Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider;

  public WalletFlowPresenter_Factory(
      Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider) {
    this.guestModePresenterDelegateProvider = guestModePresenterDelegateProvider;
  }

  @Override
  public WalletFlowPresenter get() {
    return newInstance(guestModePresenterDelegateProvider.get());
  }

  public static WalletFlowPresenter_Factory create(
      Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider) {
    return new WalletFlowPresenter_Factory(guestModePresenterDelegateProvider);
  }

  public static WalletFlowPresenter newInstance(GuestModePresenterDelegate guestModePresenterDelegate) {
    return new WalletFlowPresenter(guestModePresenterDelegate);
  }
}
