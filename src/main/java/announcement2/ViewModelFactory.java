package announcement2;

import RA.d_2;
import RA.h_2;
import session.SessionInteractor;

public final class ViewModelFactory implements d_2<AnnouncementEventMapper> {

    /**
     * Queried on each get(), so every mapper receives the provider's current session interactor.
     */
    private final h_2<SessionInteractor> provider;

    public ViewModelFactory(h_2<SessionInteractor> provider) {
        this.provider = provider;
    }

    public static ViewModelFactory create(h_2<SessionInteractor> provider) {
        return new ViewModelFactory(provider);
    }

    /**
     * Builds a new mapper on every call, with no shared instance.
     */
    public static AnnouncementEventMapper createMapper(SessionInteractor sessionInteractor) {
        return new AnnouncementEventMapper(sessionInteractor);
    }

    @Override
    public AnnouncementEventMapper get() {
        return createMapper(provider.get());
    }
}
