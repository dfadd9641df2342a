/*
 * Sets the uiLocalizator and coordinator fields of a HistoryOrderListFragment. injectMembers reads
 * each Provider once per call, localizator first, and hands the values to the static setters. The
 * order-history component calls those setters directly with values it has null-checked from its
 * Dependencies. No null check happens here, so a provider that returns null leaves the field null.
 */
package com.ixbevex.orders.ui.history;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderListFragment_MembersInjector implements MembersInjector<HistoryOrderListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<HistoryOrderListFeature.Action>> coordinatorProvider;

  public HistoryOrderListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<HistoryOrderListFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<HistoryOrderListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<HistoryOrderListFeature.Action>> coordinatorProvider) {
    return new HistoryOrderListFragment_MembersInjector(uiLocalizatorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(HistoryOrderListFragment historyOrderListFragment) {
    // Both providers are queried on every call, in the same localizator-then-coordinator order the
    // component uses.
    injectUiLocalizator(historyOrderListFragment, uiLocalizatorProvider.get());
    injectCoordinator(historyOrderListFragment, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(HistoryOrderListFragment instance,
      UiLocalizator uiLocalizator) {
    // This is a direct field write, so the fragment field must be visible within this package and
    // must not be final.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(HistoryOrderListFragment instance,
      FeatureCoordinator<HistoryOrderListFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
