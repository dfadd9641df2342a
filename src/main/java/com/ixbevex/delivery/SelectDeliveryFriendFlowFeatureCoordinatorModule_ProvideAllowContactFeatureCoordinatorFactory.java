/*
 * Supplies Dagger with the FeatureCoordinator for AllowContactFeature actions, from the contact
 * list package, built by SelectDeliveryFriendFlowFeatureCoordinatorModule. The factory stores the
 * module and a Cicerone Provider. On each get it resolves the Cicerone of HostRouter and routes
 * both through the static provideAllowContactFeatureCoordinator. That method delegates to the
 * module and throws NullPointerException when the module returns null.
 */
package com.ixbevex.delivery;

import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from SelectDeliveryFriendFlowFeatureCoordinatorModule.
 */
public final class SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AllowContactFeature.Action>> {
  private final SelectDeliveryFriendFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  /**
   * Arguments are stored without checks, so a null module or provider is only detected when get
   * runs.
   */
  public SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> get() {
    return provideAllowContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Same result as the constructor, offered as a static method.
   */
  public static SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory create(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AllowContactFeature.Action> provideAllowContactFeatureCoordinator(
      SelectDeliveryFriendFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // Guarantees a non-null coordinator reaches the injection site, or throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAllowContactFeatureCoordinator(cicerone));
  }
}
