/*
 * Supplies the messages-tab FeatureCoordinator on request: get() fetches a Cicerone<HostRouter>
 * from the injected provider, hands it to the module's provideMessagesTabFeatureCoordinator and
 * rejects a null result. Nothing is cached here, so each get() repeats both steps.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.toyou.android.app.ui.chat.conversations.MessagesTabFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MainScreenFeatureCoordinatorModule_ProvideMessagesTabFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MessagesTabFeature.Action>> {
  private final MainScreenFeatureCoordinatorModule module;

  /**
   * Held as a Provider and resolved inside get(), so no Cicerone is looked up when this factory is
   * built.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeatureCoordinatorModule_ProvideMessagesTabFeatureCoordinatorFactory(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MessagesTabFeature.Action> get() {
    return provideMessagesTabFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MainScreenFeatureCoordinatorModule_ProvideMessagesTabFeatureCoordinatorFactory create(
      MainScreenFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeatureCoordinatorModule_ProvideMessagesTabFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Usable without a Provider when a Cicerone is already at hand; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static FeatureCoordinator<MessagesTabFeature.Action> provideMessagesTabFeatureCoordinator(
      MainScreenFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesTabFeatureCoordinator(cicerone));
  }
}
