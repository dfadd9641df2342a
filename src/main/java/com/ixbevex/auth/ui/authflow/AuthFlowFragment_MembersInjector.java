/*
 * Assigns an AuthFlowFragment's coordinator and SMS retriever launcher fields from two providers.
 * injectMembers draws one value from each provider per call, the coordinator first and then the
 * launcher manager, and writes each straight into the fragment. The static inject methods do the
 * same single assignment for callers that already hold a value.
 */
package com.ixbevex.auth.ui.authflow;

import com.ixbevex.auth.AuthFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFlowFragment_MembersInjector implements MembersInjector<AuthFlowFragment> {
  /**
   * Typed to AuthFeature.Action, so a coordinator for another feature's action type cannot be
   * passed here.
   */
  private final Provider<FeatureCoordinator<AuthFeature.Action>> coordinatorProvider;

  private final Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider;

  public AuthFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<AuthFeature.Action>> coordinatorProvider,
      Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.smsRetrieverActivityLauncherManagerProvider = smsRetrieverActivityLauncherManagerProvider;
  }

  /**
   * Only wraps the constructor, so the providers are held as given and none is queried until
   * injectMembers runs.
   */
  public static MembersInjector<AuthFlowFragment> create(
      Provider<FeatureCoordinator<AuthFeature.Action>> coordinatorProvider,
      Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider) {
    return new AuthFlowFragment_MembersInjector(coordinatorProvider, smsRetrieverActivityLauncherManagerProvider);
  }

  @Override
  public void injectMembers(AuthFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectSmsRetrieverActivityLauncherManager(instance, smsRetrieverActivityLauncherManagerProvider.get());
  }

  /**
   * Writes the fragment field directly, so that field must be visible within this package; no null
   * check is made.
   */
  public static void injectCoordinator(AuthFlowFragment instance,
      FeatureCoordinator<AuthFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectSmsRetrieverActivityLauncherManager(AuthFlowFragment instance,
      SmsRetrieverActivityLauncherManager smsRetrieverActivityLauncherManager) {
    instance.smsRetrieverActivityLauncherManager = smsRetrieverActivityLauncherManager;
  }
}
