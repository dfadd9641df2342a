/*
 * Fills the two injectable fields of ChangeProductListFlowFragment: the selected-media
 * ObservableValue and the coordinator for ChangeProductListFeature actions. injectMembers pulls
 * one instance from each provider and hands it to the static inject methods. The component calls
 * those static methods directly with its own sources instead of creating this class. Sharing
 * between the fragment and other consumers is therefore decided by the providers or by the
 * component, not here.
 */
package com.ixbevex.courier.ui.productlist;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.courier.entity.product.SelectedProductMedia;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeProductListFlowFragment_MembersInjector implements MembersInjector<ChangeProductListFlowFragment> {
  private final Provider<ObservableValue<SelectedProductMedia>> selectedMediaItemsObservableValueProvider;

  private final Provider<FeatureCoordinator<ChangeProductListFeature.Action>> coordinatorProvider;

  public ChangeProductListFlowFragment_MembersInjector(
      Provider<ObservableValue<SelectedProductMedia>> selectedMediaItemsObservableValueProvider,
      Provider<FeatureCoordinator<ChangeProductListFeature.Action>> coordinatorProvider) {
    this.selectedMediaItemsObservableValueProvider = selectedMediaItemsObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ChangeProductListFlowFragment> create(
      Provider<ObservableValue<SelectedProductMedia>> selectedMediaItemsObservableValueProvider,
      Provider<FeatureCoordinator<ChangeProductListFeature.Action>> coordinatorProvider) {
    return new ChangeProductListFlowFragment_MembersInjector(
        selectedMediaItemsObservableValueProvider, coordinatorProvider);
  }

  /**
   * Each call asks both providers again. Injecting two fragments shares instances only if the
   * providers cache.
   */
  @Override
  public void injectMembers(ChangeProductListFlowFragment instance) {
    injectSelectedMediaItemsObservableValue(instance, selectedMediaItemsObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectSelectedMediaItemsObservableValue(
      ChangeProductListFlowFragment instance,
      ObservableValue<SelectedProductMedia> selectedMediaItemsObservableValue) {
    // Plain field assignment requires the fragment field to be visible within this package. Making
    // it private would stop this code from compiling.
    instance.selectedMediaItemsObservableValue = selectedMediaItemsObservableValue;
  }

  public static void injectCoordinator(ChangeProductListFlowFragment instance,
      FeatureCoordinator<ChangeProductListFeature.Action> coordinator) {
    // Overwrites any coordinator already set, so re-injecting a fragment replaces the previous
    // one.
    instance.coordinator = coordinator;
  }
}
