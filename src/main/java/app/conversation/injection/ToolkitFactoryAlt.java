/*
 * Dagger factory that yields an AppScreen from CreatePeerToPeerRouting.getChatType, the
 * counterpart of ToolkitFactory for another routing type. A null result throws
 * NullPointerException in checkNotNullFromProvides.
 */
package app.conversation.injection;

import app.route.AppScreen;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToolkitFactoryAlt implements dagger.internal.Factory  {

    private final CreatePeerToPeerFactory.CreatePeerToPeerRouting source;

    public ToolkitFactoryAlt(CreatePeerToPeerFactory.CreatePeerToPeerRouting source) {
        this.source = source;
    }

    public static ToolkitFactoryAlt create(CreatePeerToPeerFactory.CreatePeerToPeerRouting source) {
        return new ToolkitFactoryAlt(source);
    }

    public static AppScreen provide(CreatePeerToPeerFactory.CreatePeerToPeerRouting $this$provide) {
        return (AppScreen)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.getChatType());
    }

    // Calls getChatType on every call, so nothing is cached.
    @Override
    public AppScreen get() {
        return provide(source);
    }
}
