/*
 * Dagger factory that yields the AppScreen from SchedulerProvider.ListenerFactory.getScreen.
 * checkNotNullFromProvides throws NullPointerException when getScreen returns null.
 */
package app.conversation.injection;

import app.route.AppScreen;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToolkitFactory implements dagger.internal.Factory  {
    private final SchedulerProvider.ListenerFactory source;

    public ToolkitFactory(SchedulerProvider.ListenerFactory source) {
        this.source = source;
    }

    public static ToolkitFactory create(SchedulerProvider.ListenerFactory source) {
        return new ToolkitFactory(source);
    }

    public static AppScreen provide(SchedulerProvider.ListenerFactory $this$provide) {
        return (AppScreen)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.getScreen());
    }

    // Asks the listener factory again on every call, so nothing is cached.
    @Override
    public AppScreen get() {
        return provide(source);
    }

}
