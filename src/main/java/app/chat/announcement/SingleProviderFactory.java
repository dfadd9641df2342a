/*
 * Builds an AnnouncementAnswerState by asking one provider for an Announcement and passing it to
 * the static createInstance, so each get() creates a new state object.
 */
package app.chat.announcement;

import app.chat.model.Announcement;

import app.provide.Provider;

public final class SingleProviderFactory implements Provider {
    private final dagger.internal.Provider provider;

    /**
     * Despite the parameter's name, the provider must yield an Announcement, since get() casts its
     * result to that type.
     */
    public SingleProviderFactory(dagger.internal.Provider getBookStatusFlowUseCaseProvider) {
        this.provider = getBookStatusFlowUseCaseProvider;
    }

    public static SingleProviderFactory create(dagger.internal.Provider getBookStatusFlowUseCaseProvider) {
        return new SingleProviderFactory(getBookStatusFlowUseCaseProvider);
    }

    public static AnnouncementAnswerState createInstance(Announcement initialAnnouncement) {
        return new AnnouncementAnswerState(initialAnnouncement);
    }

    @Override
    public AnnouncementAnswerState get() {
        return createInstance((Announcement) this.provider.get());
    }
}
