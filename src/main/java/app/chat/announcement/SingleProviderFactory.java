package app.chat.announcement;

import app.status.Announcement;

import app.provide.Provider;
import app.di9.Provider2;

/**
 * Builds a new AnnouncementAnswerState on every get from the provider's Announcement.
 */
public final class SingleProviderFactory implements Provider {
    private final Provider2 provider;

    public SingleProviderFactory(Provider2 getBookStatusFlowUseCaseProvider) {
        this.provider = getBookStatusFlowUseCaseProvider;
    }

    public static SingleProviderFactory create(Provider2 getBookStatusFlowUseCaseProvider) {
        return new SingleProviderFactory(getBookStatusFlowUseCaseProvider);
    }

    public static AnnouncementAnswerState createInstance(Announcement initialAnnouncement) {
        return new AnnouncementAnswerState(initialAnnouncement);
    }

    @Override
    public AnnouncementAnswerState get() {
        // The provider must yield an Announcement, or the cast fails.
        return createInstance((Announcement) this.provider.get());
    }
}
