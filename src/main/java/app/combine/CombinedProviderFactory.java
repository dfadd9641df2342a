/*
 * Builds a new TaskRepository on each get call from two dagger providers, each value cast before
 * it goes to the constructor. The static create and createCombined methods let callers make the
 * factory or the repository directly.
 */
package app.combine;

import javax.inject.Provider;

import app.api.IxbevexApi;
import com.ixbevex.core.model.utils.SchedulerProvider;

public final class CombinedProviderFactory implements Provider {
    private final dagger.internal.Provider firstProvider;
    private final dagger.internal.Provider secondProvider;

    public CombinedProviderFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CombinedProviderFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
        return new CombinedProviderFactory(firstProvider, secondProvider);
    }

    public static TaskRepository createCombined(IxbevexApi api, SchedulerProvider schedulerProvider) {
        return new TaskRepository(api, schedulerProvider);
    }

    @Override
    public TaskRepository get() {
        // Order matters: the first provider must yield an IxbevexApi and the second a
        // SchedulerProvider, or a cast throws ClassCastException.
        return createCombined((IxbevexApi) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
