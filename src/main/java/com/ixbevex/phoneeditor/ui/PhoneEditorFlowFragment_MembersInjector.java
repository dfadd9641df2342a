/*
 * Fills the coordinator field of a PhoneEditorFlowFragment after the fragment exists, using a
 * provider captured at construction. injectMembers resolves the provider and delegates to the
 * static injectCoordinator, which can also be called directly with a coordinator already in hand.
 */
package com.ixbevex.phoneeditor.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.phoneeditor.PhoneEditorFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneEditorFlowFragment_MembersInjector implements MembersInjector<PhoneEditorFlowFragment> {
  private final Provider<FeatureCoordinator<PhoneEditorFeature.Action>> coordinatorProvider;

  public PhoneEditorFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<PhoneEditorFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PhoneEditorFlowFragment> create(
      Provider<FeatureCoordinator<PhoneEditorFeature.Action>> coordinatorProvider) {
    return new PhoneEditorFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(PhoneEditorFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(
      PhoneEditorFlowFragment instance,
      FeatureCoordinator<PhoneEditorFeature.Action> coordinator) {
    // Plain field assignment, so the field must be visible from this package; until injection
    // runs, the field keeps whatever value the fragment gave it.
    instance.coordinator = coordinator;
  }
}
