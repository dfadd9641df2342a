/*
 * Assigns dependencies straight into ChatConversationsFragment fields, one static method per
 * field, so each field must be visible from this package. Parameter names don't match the field
 * names, so map by field and type: for example, injectSession writes uiLocalizator and
 * injectRouter writes payNowActionHandler.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import app.ui.DateFormatter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.orders.listener.SettingsDialogView;

import app.route.AppScreen;

import app.cart2.CartContentsInteractor;

public abstract class ConversationsFragmentInjector {
  public static void injectTracker(ChatConversationsFragment instance, AppScreen tracker) {
    instance.appScreen = tracker;
  }

  public static void injectLogger(ChatConversationsFragment instance,
      CartContentsInteractor logger) {
    instance.cartContentsInteractor = logger;
  }

  public static void injectPreferences(ChatConversationsFragment instance,
      FeatureCoordinator preferences) {
    instance.coordinator = preferences;
  }

  public static void injectRouter(ChatConversationsFragment instance, SettingsDialogView router) {
    instance.payNowActionHandler = router;
  }

  public static void injectSession(ChatConversationsFragment instance, DateFormatter session) {
    instance.uiLocalizator = session;
  }
}
