package com.ixbevex.chat.ui.newmessage.location;

import RA.d_2;
import RA.h_2;

import actions.ActionModel;
import actions.AnalyticsEvent;

import app.error2.ErrorCallback;

/**
 * Builds a new LocationActionElement on each get(), pulling every input fresh from its provider.
 */
public final class LocationActionElementFactory implements d_2<LocationActionElement> {
  private final h_2<ActionModel> contentProvider;

  private final h_2<String> titleProvider;

  private final h_2<LocationActionElement.LocationCoordinator> actionProvider;

  private final h_2<ErrorCallback> sourceProvider;

  private final h_2<AnalyticsEvent> stateProvider;

  private final h_2<Boolean> enabledProvider;

  public LocationActionElementFactory(h_2<ActionModel> contentProvider,
      h_2<String> titleProvider,
      h_2<LocationActionElement.LocationCoordinator> actionProvider,
      h_2<ErrorCallback> sourceProvider, h_2<AnalyticsEvent> stateProvider,
      h_2<Boolean> enabledProvider) {
    this.contentProvider = contentProvider;
    this.titleProvider = titleProvider;
    this.actionProvider = actionProvider;
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
    this.enabledProvider = enabledProvider;
  }

  /**
   * Static entry point that only wraps the constructor, so both paths produce identical factories.
   */
  public static LocationActionElementFactory create(h_2<ActionModel> contentProvider,
      h_2<String> titleProvider,
      h_2<LocationActionElement.LocationCoordinator> actionProvider,
      h_2<ErrorCallback> sourceProvider, h_2<AnalyticsEvent> stateProvider,
      h_2<Boolean> enabledProvider) {
    return new LocationActionElementFactory(contentProvider, titleProvider, actionProvider, sourceProvider, stateProvider, enabledProvider);
  }

  /**
   * Argument order must match the LocationActionElement constructor; the String sits second
   * between model and coordinator.
   */
  public static LocationActionElement newLocationActionElement(ActionModel actionModel,
      String s, LocationActionElement.LocationCoordinator locationCoordinator,
      ErrorCallback errorCallback, AnalyticsEvent analyticsEvent, boolean enabled) {
    return new LocationActionElement(actionModel, s, locationCoordinator, errorCallback, analyticsEvent, enabled);
  }

  @Override
  public LocationActionElement get() {
    // The providers are read in field order, and the Boolean is unboxed here, so a null from
    // enabledProvider throws NullPointerException.
    return newLocationActionElement(contentProvider.get(), titleProvider.get(), actionProvider.get(), sourceProvider.get(), stateProvider.get(), enabledProvider.get());
  }
}
