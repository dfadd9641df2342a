/*
 * Injects the ChooseCountryFeature coordinator into a ChooseCountryFragment. create wraps the
 * constructor, injectMembers pulls a coordinator from the stored provider, and injectCoordinator
 * writes it into the fragment's field.
 */
package com.ixbevex.phoneeditor.ui.choosecountry;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.phoneeditor.ChooseCountryFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCountryFragment_MembersInjector implements MembersInjector<ChooseCountryFragment> {
  private final Provider<FeatureCoordinator<ChooseCountryFeature.Action>> coordinatorProvider;

  public ChooseCountryFragment_MembersInjector(
      Provider<FeatureCoordinator<ChooseCountryFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ChooseCountryFragment> create(
      Provider<FeatureCoordinator<ChooseCountryFeature.Action>> coordinatorProvider) {
    return new ChooseCountryFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ChooseCountryFragment instance) {
    // Calling injectMembers twice asks the provider twice and overwrites the field with the second
    // result.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ChooseCountryFragment instance,
      FeatureCoordinator<ChooseCountryFeature.Action> coordinator) {
    // Direct write with no check, so a null coordinator is stored as is.
    instance.coordinator = coordinator;
  }
}
