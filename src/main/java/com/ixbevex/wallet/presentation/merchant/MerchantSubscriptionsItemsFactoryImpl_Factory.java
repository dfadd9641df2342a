/*
 * Builds a MerchantSubscriptionsItemsFactoryImpl from a provider of a list of merchant
 * subscription details. get() resolves the list and passes it through newInstance to the
 * constructor.
 */
package com.ixbevex.wallet.presentation.merchant;

import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MerchantSubscriptionsItemsFactoryImpl_Factory implements Factory<MerchantSubscriptionsItemsFactoryImpl> {
  private final Provider<List<MerchantSubscriptionDetails>> subscriptionsProvider;

  public MerchantSubscriptionsItemsFactoryImpl_Factory(
      Provider<List<MerchantSubscriptionDetails>> subscriptionsProvider) {
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public MerchantSubscriptionsItemsFactoryImpl get() {
    // The list is fetched from the provider on every call, so each new items factory gets whatever
    // list the provider returns at that moment; an empty list is passed on unchanged.
    return newInstance(subscriptionsProvider.get());
  }

  public static MerchantSubscriptionsItemsFactoryImpl_Factory create(
      Provider<List<MerchantSubscriptionDetails>> subscriptionsProvider) {
    return new MerchantSubscriptionsItemsFactoryImpl_Factory(subscriptionsProvider);
  }

  public static MerchantSubscriptionsItemsFactoryImpl newInstance(
      List<MerchantSubscriptionDetails> subscriptions) {
    return new MerchantSubscriptionsItemsFactoryImpl(subscriptions);
  }
}
