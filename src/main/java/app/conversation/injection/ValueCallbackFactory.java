/*
 * Produces a ValueCallback from a FeatureCoordinator and an AppScreen, which come from providers
 * the factory holds alongside the conversation module. get() resolves the coordinator first and
 * then the screen, and resolve passes them to the module in that order. A null from the module
 * makes checkNotNullFromProvides throw a NullPointerException.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.chat.ui.ValueCallback;
import app.route.AppScreen;

/**
 * Despite the name, this delegates to module.provideNavigator, built from a FeatureCoordinator and an
 * AppScreen. Both providers are read on every get().
 */
public final class ValueCallbackFactory implements dagger.internal.Factory<ValueCallback> {
    private final ConversationDi.ConversationModule module;

    private final dagger.internal.Provider<FeatureCoordinator> p0;

    private final dagger.internal.Provider<AppScreen> p1;

    public ValueCallbackFactory(ConversationDi.ConversationModule module, dagger.internal.Provider<FeatureCoordinator> p0,
            dagger.internal.Provider<AppScreen> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    public static ValueCallbackFactory create(ConversationDi.ConversationModule module, dagger.internal.Provider<FeatureCoordinator> p0,
            dagger.internal.Provider<AppScreen> p1) {
        return new ValueCallbackFactory(module, p0, p1);
    }

    /**
     * Several bindings in this package produce FeatureCoordinator, so which coordinator arrives as
     * p0 is decided by whoever builds this factory or calls this method.
     */
    public static ValueCallback resolve(ConversationDi.ConversationModule module, FeatureCoordinator p0,
            AppScreen p1) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNavigator(p0, p1));
    }

    @Override
    public ValueCallback get() {
        // No instance is kept, so every call builds a new ValueCallback unless the module or the
        // two providers reuse their objects.
        return resolve(module, p0.get(), p1.get());
    }
}
