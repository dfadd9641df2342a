/*
 * Supplies this package's InAppNotificationShower, built from a ContextProvider and a
 * RingtonePlayer. get() reads both providers on every call and constructs a new shower through
 * wrap. It caches nothing, so any sharing must come from whatever wraps this factory.
 */
package app.inapp;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.core.args.RingtonePlayer;
import app.ui.ContextProvider;

public final class ModuleProvider implements Factory<InAppNotificationShower> {
    private final Provider<ContextProvider> repoProvider;

    private final Provider<RingtonePlayer> useCaseProvider;

    public ModuleProvider(Provider<ContextProvider> repoProvider,
        Provider<RingtonePlayer> useCaseProvider) {
        this.repoProvider = repoProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public InAppNotificationShower get() {
        return ModuleProvider.wrap(repoProvider.get(), useCaseProvider.get());
    }

    public static ModuleProvider of(Provider<ContextProvider> repoProvider,
        Provider<RingtonePlayer> useCaseProvider) {
        return new ModuleProvider(repoProvider, useCaseProvider);
    }

    public static InAppNotificationShower wrap(ContextProvider repoProvider,
        RingtonePlayer useCaseProvider) {
        return new InAppNotificationShower(repoProvider, useCaseProvider);
    }
}
