/*
 * Static setters that store an AppScreen or a DateFormatter straight into the matching field of
 * the given Synchronizer, replacing any earlier value.
 */
package app.binding;

import app.route.AppScreen;

import app.ui.DateFormatter;

public abstract class ViewBindings {
    public static void bindHandler(Synchronizer synchronizer, AppScreen appScreen) {
        synchronizer.appScreen = appScreen;
    }

    public static void bindCallback(Synchronizer synchronizer, DateFormatter dateFormatter) {
        synchronizer.dateFormatter = dateFormatter;
    }
}
