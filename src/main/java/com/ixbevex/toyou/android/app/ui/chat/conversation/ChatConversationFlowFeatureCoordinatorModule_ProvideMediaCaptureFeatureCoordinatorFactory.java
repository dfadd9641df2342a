/*
 * Produces the FeatureCoordinator for MediaCaptureFeature actions when Dagger requests it. The
 * stored ChatConversationFlowFeatureCoordinatorModule receives a Cicerone of HostRouter, which is
 * read from its provider on each get(). The Cicerone goes through the static provide method, which
 * calls the module and rejects a null coordinator.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.mediacapture.MediaCaptureFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MediaCaptureFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Every call goes to the module again; the factory itself holds no coordinator, so reuse must
   * come from scoping applied elsewhere.
   */
  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> get() {
    return provideMediaCaptureFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static FeatureCoordinator<MediaCaptureFeature.Action> provideMediaCaptureFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaCaptureFeatureCoordinator(cicerone));
  }
}
