/*
 * Builds a new AnnouncementFilterRegistry on each get call from an AnnouncementTimeFilter taken
 * from the wrapped provider; nothing is cached. The static create and createWrapped methods do the
 * same two steps directly.
 */
package announcement;

import javax.inject.Provider;

public final class CachedFactory implements Provider {
    private final javax.inject.Provider provider;

    public CachedFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static CachedFactory create(javax.inject.Provider provider) {
        return new CachedFactory(provider);
    }

    public static AnnouncementFilterRegistry createWrapped(AnnouncementTimeFilter timeFilter) {
        return new AnnouncementFilterRegistry(timeFilter);
    }

    @Override
    public AnnouncementFilterRegistry get() {
        // The cast throws ClassCastException if the wrapped provider yields anything other than an
        // AnnouncementTimeFilter.
        return createWrapped((AnnouncementTimeFilter) provider.get());
    }
}
