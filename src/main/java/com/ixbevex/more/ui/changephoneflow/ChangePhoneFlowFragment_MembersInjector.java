/*
 * Sets the change-phone coordinator and the SMS-retriever launcher manager on a
 * ChangePhoneFlowFragment. A component builds this injector through create with two providers.
 * injectMembers then asks each provider once per call, coordinator first, and passes the value to
 * the matching static setter. The static setters can also be called directly with ready values.
 * They write straight into the fragment's fields, which therefore must be reachable from this
 * package.
 */
package com.ixbevex.more.ui.changephoneflow;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneFlowFragment_MembersInjector implements MembersInjector<ChangePhoneFlowFragment> {
  private final Provider<FeatureCoordinator<ChangePhoneFeature.Action>> coordinatorProvider;

  private final Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider;

  public ChangePhoneFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<ChangePhoneFeature.Action>> coordinatorProvider,
      Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.smsRetrieverActivityLauncherManagerProvider = smsRetrieverActivityLauncherManagerProvider;
  }

  public static MembersInjector<ChangePhoneFlowFragment> create(
      Provider<FeatureCoordinator<ChangePhoneFeature.Action>> coordinatorProvider,
      Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider) {
    return new ChangePhoneFlowFragment_MembersInjector(coordinatorProvider, smsRetrieverActivityLauncherManagerProvider);
  }

  @Override
  public void injectMembers( ChangePhoneFlowFragment instance) {
    // Order matters only on failure: if the coordinator provider throws, the launcher manager is
    // never requested and neither field changes.
    injectCoordinator(instance, coordinatorProvider.get());
    injectSmsRetrieverActivityLauncherManager(instance, smsRetrieverActivityLauncherManagerProvider.get());
  }

  public static void injectCoordinator( ChangePhoneFlowFragment instance,
      FeatureCoordinator<ChangePhoneFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * Assigns without any check, so a null argument is stored as is.
   */
  public static void injectSmsRetrieverActivityLauncherManager(
       ChangePhoneFlowFragment instance,
      SmsRetrieverActivityLauncherManager smsRetrieverActivityLauncherManager) {
    instance.smsRetrieverActivityLauncherManager = smsRetrieverActivityLauncherManager;
  }
}
