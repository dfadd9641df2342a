/*
 * Builds an AnnouncementViewStateMapper from two injected providers. get() takes a StringResolver
 * from the first provider and a DateFormatter from the second, then passes both to the static
 * createCombined, which callers can also use directly with ready values.
 */
package app.chat.announcement;

import app.ui.DateFormatter;
import app.ui.StringResolver;

import app.provide.Provider;

public final class CombinedProviderFactory implements Provider {
    private final dagger.internal.Provider firstProvider;
    private final dagger.internal.Provider secondProvider;

    /**
     * Order matters: the first provider must yield a StringResolver and the second a
     * DateFormatter, because get() casts their results in that order.
     */
    public CombinedProviderFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CombinedProviderFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
        return new CombinedProviderFactory(firstProvider, secondProvider);
    }

    public static AnnouncementViewStateMapper createCombined(StringResolver stringResolver, DateFormatter dateFormatter) {
        return new AnnouncementViewStateMapper(stringResolver, dateFormatter);
    }

    @Override
    public AnnouncementViewStateMapper get() {
        // Both providers are asked again on every call, so each get() builds a new mapper; a
        // provider of the wrong type fails here with ClassCastException.
        return createCombined((StringResolver) this.firstProvider.get(), (DateFormatter) this.secondProvider.get());
    }
}
