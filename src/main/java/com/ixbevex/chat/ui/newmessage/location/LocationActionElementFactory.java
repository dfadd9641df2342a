/*
 * Creates LocationActionElement instances on demand from six providers, one per constructor
 * argument, in the order the constructor takes them. get pulls a fresh value from every provider
 * on each call and forwards them to newLocationActionElement. That method can also be called
 * directly when the arguments are already at hand.
 */
package com.ixbevex.chat.ui.newmessage.location;

import dagger.internal.Factory;
import dagger.internal.Provider;

import actions.ActionModel;
import analytics5.AnalyticsEvent;

import app.error2.ErrorCallback;

public final class LocationActionElementFactory implements Factory<LocationActionElement> {
  private final Provider<ActionModel> contentProvider;

  private final Provider<String> titleProvider;

  private final Provider<LocationActionElement.LocationCoordinator> actionProvider;

  private final Provider<ErrorCallback> sourceProvider;

  private final Provider<AnalyticsEvent> stateProvider;

  /**
   * The value is unboxed when passed to newLocationActionElement, so a null Boolean from this
   * provider throws a NullPointerException in get.
   */
  private final Provider<Boolean> enabledProvider;

  public LocationActionElementFactory(Provider<ActionModel> contentProvider,
      Provider<String> titleProvider,
      Provider<LocationActionElement.LocationCoordinator> actionProvider,
      Provider<ErrorCallback> sourceProvider, Provider<AnalyticsEvent> stateProvider,
      Provider<Boolean> enabledProvider) {
    this.contentProvider = contentProvider;
    this.titleProvider = titleProvider;
    this.actionProvider = actionProvider;
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
    this.enabledProvider = enabledProvider;
  }

  public static LocationActionElementFactory create(Provider<ActionModel> contentProvider,
      Provider<String> titleProvider,
      Provider<LocationActionElement.LocationCoordinator> actionProvider,
      Provider<ErrorCallback> sourceProvider, Provider<AnalyticsEvent> stateProvider,
      Provider<Boolean> enabledProvider) {
    return new LocationActionElementFactory(contentProvider, titleProvider, actionProvider, sourceProvider, stateProvider, enabledProvider);
  }

  public static LocationActionElement newLocationActionElement(ActionModel actionModel,
      String s, LocationActionElement.LocationCoordinator locationCoordinator,
      ErrorCallback errorCallback, AnalyticsEvent analyticsEvent, boolean enabled) {
    return new LocationActionElement(actionModel, s, locationCoordinator, errorCallback, analyticsEvent, enabled);
  }

  @Override
  public LocationActionElement get() {
    // Each call asks all six providers again, so the element gets whatever each provider yields at
    // that moment. The get calls run in the same order as the constructor's parameters.
    return newLocationActionElement(contentProvider.get(), titleProvider.get(), actionProvider.get(), sourceProvider.get(), stateProvider.get(), enabledProvider.get());
  }
}
