/*
 * Sets the EditPhoneFeature coordinator on an EditPhoneFragment from a provider kept in a final
 * field. injectMembers resolves the provider at call time and passes the result to
 * injectCoordinator, which does the assignment.
 */
package com.ixbevex.phoneeditor.ui.editphone;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.phoneeditor.EditPhoneFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhoneFragment_MembersInjector implements MembersInjector<EditPhoneFragment> {
  private final Provider<FeatureCoordinator<EditPhoneFeature.Action>> coordinatorProvider;

  public EditPhoneFragment_MembersInjector(
      Provider<FeatureCoordinator<EditPhoneFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<EditPhoneFragment> create(
      Provider<FeatureCoordinator<EditPhoneFeature.Action>> coordinatorProvider) {
    return new EditPhoneFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(EditPhoneFragment instance) {
    // The provider is resolved here rather than in the constructor, so the coordinator is taken
    // from the graph at injection time.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(EditPhoneFragment instance,
      FeatureCoordinator<EditPhoneFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
