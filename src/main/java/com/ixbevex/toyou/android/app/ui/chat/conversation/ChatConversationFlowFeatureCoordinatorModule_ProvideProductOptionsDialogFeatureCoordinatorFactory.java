/*
 * Creates the FeatureCoordinator for ProductOptionsDialogFeature actions on demand for Dagger. The
 * ChatConversationFlowFeatureCoordinatorModule is captured at construction. A Cicerone of
 * HostRouter is fetched from its provider at every get(). The static provide method then asks the
 * module for the coordinator and verifies that it is not null. The same static method can be
 * called directly when the module and Cicerone are already at hand.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ProductOptionsDialogFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Resolving the Cicerone here defers the provider lookup until a coordinator is needed, and the
   * lookup repeats on each call.
   */
  @Override
  public FeatureCoordinator<ProductOptionsDialogFeature.Action> get() {
    return provideProductOptionsDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if
   * provideProductOptionsDialogFeatureCoordinator returns null, so the failure appears where the
   * binding is resolved.
   */
  public static FeatureCoordinator<ProductOptionsDialogFeature.Action> provideProductOptionsDialogFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideProductOptionsDialogFeatureCoordinator(cicerone));
  }
}
