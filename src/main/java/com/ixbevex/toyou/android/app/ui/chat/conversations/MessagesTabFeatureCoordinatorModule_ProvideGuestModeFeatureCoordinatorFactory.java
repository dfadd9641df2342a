/*
 * Supplies the guest-mode coordinator by calling MessagesTabFeatureCoordinatorModule with a
 * Cicerone from the held provider. get() asks the provider again each time, so whether instances
 * are shared depends on that provider. The static method lets the component pass its cached
 * Cicerone without creating this factory.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class MessagesTabFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  // Module whose provide method builds the coordinator. The same reference is used across calls.
  private final MessagesTabFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MessagesTabFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(
      MessagesTabFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    return provideGuestModeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MessagesTabFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory create(
      MessagesTabFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MessagesTabFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  // Common path for get() and direct callers. A null from the module raises a NullPointerException
  // here instead of being handed on.
  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      MessagesTabFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeFeatureCoordinator(cicerone));
  }
}
