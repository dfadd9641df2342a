/*
 * Sets the coordinator field of an UnsupportedFileTypeDialogFragment. The instance method pulls
 * one coordinator from the stored Provider per call and hands it to the static setter. The setter
 * writes the field directly, so the field must stay visible from this package.
 */
package com.ixbevex.share.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.share.ShareFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsupportedFileTypeDialogFragment_MembersInjector implements MembersInjector<UnsupportedFileTypeDialogFragment> {
  private final Provider<FeatureCoordinator<ShareFeature.Action>> coordinatorProvider;

  public UnsupportedFileTypeDialogFragment_MembersInjector(
      Provider<FeatureCoordinator<ShareFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<UnsupportedFileTypeDialogFragment> create(
      Provider<FeatureCoordinator<ShareFeature.Action>> coordinatorProvider) {
    return new UnsupportedFileTypeDialogFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(UnsupportedFileTypeDialogFragment instance) {
    // Reading the provider here rather than in the constructor delays getting a coordinator until
    // a dialog is actually injected.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(UnsupportedFileTypeDialogFragment instance,
      FeatureCoordinator<ShareFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
