package announcement;

import javax.inject.Provider;
import inject.Provider2;

public final class CachedFactory implements Provider {
    private final Provider2 provider;

    public CachedFactory(Provider2 provider) {
        this.provider = provider;
    }

    public static CachedFactory create(Provider2 provider) {
        return new CachedFactory(provider);
    }

    public static AnnouncementFilterRegistry createWrapped(AnnouncementTimeFilter timeFilter) {
        return new AnnouncementFilterRegistry(timeFilter);
    }

    /**
     * The cast fails with ClassCastException if the wrapped provider does not yield an
     * AnnouncementTimeFilter. A new registry is built on every call.
     */
    @Override
    public AnnouncementFilterRegistry get() {
        return createWrapped((AnnouncementTimeFilter) provider.get());
    }
}
