/*
 * Sets the injected fields of a MoreFlowFragment that has already been created, instead of
 * constructing one. The injector stores four providers. injectMembers resolves each provider and
 * passes the value to a static per-field method, which assigns the fragment field directly. The
 * static methods can also be called alone to set a single field.
 */
package com.ixbevex.more.ui;

import android.net.Uri;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.more.MoreFeature;
import com.jakewharton.rxrelay2.Relay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFlowFragment_MembersInjector implements MembersInjector<MoreFlowFragment> {
  private final Provider<FeatureCoordinator<MoreFeature.Action>> coordinatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Relay<Uri>> avatarRelayProvider;

  /**
   * Stores providers only, so no dependency is resolved until injectMembers runs for a particular
   * fragment.
   */
  public MoreFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<MoreFeature.Action>> coordinatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Relay<Uri>> avatarRelayProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.avatarRelayProvider = avatarRelayProvider;
  }

  public static MembersInjector<MoreFlowFragment> create(
      Provider<FeatureCoordinator<MoreFeature.Action>> coordinatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Relay<Uri>> avatarRelayProvider) {
    return new MoreFlowFragment_MembersInjector(
        coordinatorProvider, localeManagerProvider, errorHandlerProvider, avatarRelayProvider);
  }

  @Override
  public void injectMembers(MoreFlowFragment instance) {
    // Assigns the coordinator, locale manager, error handler and avatar relay in that order,
    // querying each provider once. Calling this again on the same fragment overwrites all four
    // fields with whatever the providers return at that moment.
    injectCoordinator(instance, coordinatorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAvatarRelay(instance, avatarRelayProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's coordinator field must be accessible from this
   * package. The method performs no null check.
   */
  public static void injectCoordinator(
      MoreFlowFragment instance, FeatureCoordinator<MoreFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectLocaleManager(MoreFlowFragment instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectErrorHandler(MoreFlowFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The field receives an RxRelay Relay, which both accepts Uri values and emits them as an
   * Observable. It is stored as given.
   */
  public static void injectAvatarRelay(MoreFlowFragment instance, Relay<Uri> avatarRelay) {
    instance.avatarRelay = avatarRelay;
  }
}
