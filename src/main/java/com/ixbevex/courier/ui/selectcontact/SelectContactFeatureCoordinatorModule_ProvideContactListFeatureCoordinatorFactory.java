/*
 * Provides the coordinator for contact-list actions by passing a Cicerone to the select-contact
 * coordinator module. The static method takes a resolved Cicerone and is what the select-contact
 * component calls. The instance form instead resolves the Cicerone from its provider on every
 * get(). A null result from the module is turned into a NullPointerException in both forms.
 */
package com.ixbevex.courier.ui.selectcontact;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectContactFeatureCoordinatorModule_ProvideContactListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ContactListFeature.Action>> {
  private final SelectContactFeatureCoordinatorModule module;

  /**
   * Queried once per get() call. Whether calls share one Cicerone depends on the provider passed
   * in.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectContactFeatureCoordinatorModule_ProvideContactListFeatureCoordinatorFactory(
      SelectContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ContactListFeature.Action> get() {
    // Builds no cache, so each call yields whatever the module returns for the current Cicerone.
    return provideContactListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectContactFeatureCoordinatorModule_ProvideContactListFeatureCoordinatorFactory create(
      SelectContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectContactFeatureCoordinatorModule_ProvideContactListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ContactListFeature.Action> provideContactListFeatureCoordinator(
      SelectContactFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module fails here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContactListFeatureCoordinator(cicerone));
  }
}
