/*
 * Supplies the AppScreen that a ChatShareModule provides, either through the static
 * provideShareSource or through an instance whose get calls it. Nothing is cached: each get asks
 * the module again, and a null result throws NullPointerException.
 */
package app.chatshare;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareSourceFactory implements Factory {

    private final ChatShareFragmentFactory.ChatShareModule factory;

    public ProvideShareSourceFactory(ChatShareFragmentFactory.ChatShareModule factory) {
        this.factory = factory;
    }

    public static ProvideShareSourceFactory create(ChatShareFragmentFactory.ChatShareModule factory) {
        return new ProvideShareSourceFactory(factory);
    }

    public static AppScreen provideShareSource(ChatShareFragmentFactory.ChatShareModule factory) {
        return Preconditions.checkNotNullFromProvides(factory.provideShareSource());
    }

    @Override
    public AppScreen get() {
        return provideShareSource(factory);
    }
}
