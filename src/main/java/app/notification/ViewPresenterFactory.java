/*
 * Dagger factory that creates a new NotificationProvider on each get from a ContextProvider and a
 * NotificationIdManager. viewProvider must supply the ContextProvider and presenterProvider the
 * NotificationIdManager; get casts them that way, and a mismatch throws ClassCastException.
 */
package app.notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.notification3.NotificationIdManager;
import app.ui.ContextProvider;

public final class ViewPresenterFactory implements Factory {
    private final Provider viewProvider;
    private final Provider presenterProvider;

    public ViewPresenterFactory(Provider viewProvider, Provider presenterProvider) {
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
    }

    public static ViewPresenterFactory create(Provider viewProvider, Provider presenterProvider) {
        return new ViewPresenterFactory(viewProvider, presenterProvider);
    }

    /**
     * Builds the provider directly, with no provider lookup, for callers holding both
     * dependencies.
     */
    public static NotificationProvider provideViewState(ContextProvider contextProvider, NotificationIdManager notificationIdProvider) {
        return new NotificationProvider(contextProvider, notificationIdProvider);
    }

    @Override
    public NotificationProvider get() {
        return provideViewState((ContextProvider) viewProvider.get(), (NotificationIdManager) presenterProvider.get());
    }
}
