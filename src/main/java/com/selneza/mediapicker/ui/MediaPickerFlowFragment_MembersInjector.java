/*
 * Sets the coordinator field of a MediaPickerFlowFragment. injectMembers fetches a coordinator
 * from the stored provider on every call and assigns it through the static injectCoordinator. A
 * component that already holds a coordinator can call that method directly.
 */
package com.selneza.mediapicker.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.selneza.mediapicker.MediaPickerFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPickerFlowFragment_MembersInjector implements MembersInjector<MediaPickerFlowFragment> {
  private final Provider<FeatureCoordinator<MediaPickerFeature.Action>> coordinatorProvider;

  public MediaPickerFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<MediaPickerFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MediaPickerFlowFragment> create(
      Provider<FeatureCoordinator<MediaPickerFeature.Action>> coordinatorProvider) {
    return new MediaPickerFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MediaPickerFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MediaPickerFlowFragment instance,
      FeatureCoordinator<MediaPickerFeature.Action> coordinator) {
    // This is a direct field write, so the fragment's coordinator field must stay visible to this
    // package and must not be private.
    instance.coordinator = coordinator;
  }
}
