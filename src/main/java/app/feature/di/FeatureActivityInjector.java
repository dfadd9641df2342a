/*
 * Static setters that each write one field of a FeatureActivity from the delegate passed in, with
 * no checks or other logic. The method names do not follow the fields they fill: setRouter fills
 * bottomSheetActivityBridge, for example. Match a setter by its parameter type rather than by its
 * name.
 */
package app.feature.di;

import app.di.providers.ActivityLifecycleBinder;

import com.ixbevex.coreui.ui.ErrorHandler;

import app.core.args.KeyboardStatusRelay;

import tracking.TrackReturnOnPreviousScreenDelegate;

import com.ixbevex.toyou.android.ui.screens.FeatureActivity;

public abstract class FeatureActivityInjector {
    public static void setRouter(FeatureActivity receiver, ActivityLifecycleBinder delegate) {
        receiver.bottomSheetActivityBridge = delegate;
    }

    public static void setSettings(FeatureActivity receiver, ErrorHandler delegate) {
        receiver.errorHandler = delegate;
    }

    public static void setLocale(FeatureActivity receiver, KeyboardStatusRelay delegate) {
        receiver.keyboardStatusRelay = delegate;
    }

    public static void setTracker(FeatureActivity receiver, TrackReturnOnPreviousScreenDelegate delegate) {
        receiver.trackReturnOnPreviousScreenDelegate = delegate;
    }
}
