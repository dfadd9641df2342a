/*
 * Dagger factory that builds a new NotificationIntentFactory from a provided ContextHolder. get()
 * fetches the holder and hands it to createFrom.
 */
package app.notification2;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderFactory implements Factory {
    private final Provider contextHolderProvider;

    public ProviderFactory(Provider contextHolderProvider) {
        this.contextHolderProvider = contextHolderProvider;
    }

    public static ProviderFactory create(Provider contextHolderProvider) {
        return new ProviderFactory(contextHolderProvider);
    }

    /**
     * Builds without Dagger; each call returns a new instance.
     */
    public static NotificationIntentFactory createFrom(ContextHolder contextHolder) {
        return new NotificationIntentFactory(contextHolder);
    }

    @Override
    public NotificationIntentFactory get() {
        // The raw Provider returns Object, so the cast fails at runtime if it is bound to another
        // type.
        return createFrom((ContextHolder) this.contextHolderProvider.get());
    }
}
