/*
 * Dagger factory that supplies a NotificationBuilder. get takes a LiveActivityNotificationBuilder
 * from its provider and hands it to provideNotificationBuilder. That method has the module turn it
 * into a NotificationBuilder and throws NullPointerException on a null result. create builds the
 * factory, and the provide method can be called directly.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.coreui.notifications.system.custom.liveactivity.LiveActivityNotificationBuilder;
import app.liveactivity.NotificationBuilder;

public final class NotificationBuilderProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider liveActivityNotificationBuilderProvider;

    public NotificationBuilderProvider(AppComponentImpl module, Provider liveActivityNotificationBuilderProvider) {
        this.module = module;
        this.liveActivityNotificationBuilderProvider = liveActivityNotificationBuilderProvider;
    }

    public static NotificationBuilderProvider create(AppComponentImpl module, Provider liveActivityNotificationBuilderProvider) {
        return new NotificationBuilderProvider(module, liveActivityNotificationBuilderProvider);
    }

    /**
     * The module adapts the live activity builder into a NotificationBuilder, and the result
     * passes through Preconditions.e.
     */
    public static NotificationBuilder provideNotificationBuilder(AppComponentImpl module, LiveActivityNotificationBuilder liveActivityNotificationBuilder) {
        return Preconditions.checkNotNullFromProvides(module.notificationBuilder(liveActivityNotificationBuilder));
    }

    @Override
    public NotificationBuilder get() {
        // The live activity builder is fetched on every call, so its own binding's scope decides
        // whether it is shared. The raw cast fails with ClassCastException if the provider is
        // miswired.
        return provideNotificationBuilder(module, (LiveActivityNotificationBuilder) liveActivityNotificationBuilderProvider.get());
    }
}
