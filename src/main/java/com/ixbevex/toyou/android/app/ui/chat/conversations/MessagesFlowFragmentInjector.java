/*
 * Static setters that write each dependency straight into a field of MessagesFlowFragment.
 * ComponentImpl.injectFragment calls all five, and because they only assign, calling one again
 * overwrites the earlier value.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;

/**
 * Abstract and holding only static methods, so it is used without creating an instance.
 */
public abstract class MessagesFlowFragmentInjector {

    public static void injectRouter(MessagesFlowFragment instance,
            FeatureCoordinator router) {
        instance.router = router;
    }

    public static void injectNavigator(MessagesFlowFragment instance, ErrorHandler navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalytics(MessagesFlowFragment instance, LocaleManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectPresenter(MessagesFlowFragment instance, SessionInteractor presenter) {
        instance.presenter = presenter;
    }

    public static void injectFeatureFlags(MessagesFlowFragment instance, DateFormatter featureFlags) {
        instance.featureFlags = featureFlags;
    }
}
