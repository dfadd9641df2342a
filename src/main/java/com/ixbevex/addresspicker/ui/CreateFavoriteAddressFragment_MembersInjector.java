/*
 * Gives a CreateFavoriteAddressFragment its FeatureCoordinator for favorite-address creation
 * actions. injectMembers takes the value from a Dagger provider and writes it to the fragment's
 * coordinator field through the static injectCoordinator.
 */
package com.ixbevex.addresspicker.ui;

import com.ixbevex.addresspicker.CreateFavoriteAddressFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFavoriteAddressFragment_MembersInjector
    implements MembersInjector<CreateFavoriteAddressFragment> {
  private final Provider<FeatureCoordinator<CreateFavoriteAddressFeature.Action>> coordinatorProvider;

  public CreateFavoriteAddressFragment_MembersInjector(
      Provider<FeatureCoordinator<CreateFavoriteAddressFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CreateFavoriteAddressFragment> create(
      Provider<FeatureCoordinator<CreateFavoriteAddressFeature.Action>> coordinatorProvider) {
    return new CreateFavoriteAddressFragment_MembersInjector(coordinatorProvider);
  }

  /**
   * Each call asks the provider again, so injecting the same fragment twice replaces its
   * coordinator with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(CreateFavoriteAddressFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(CreateFavoriteAddressFragment instance,
      FeatureCoordinator<CreateFavoriteAddressFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
