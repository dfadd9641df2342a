/*
 * Dagger factory that builds an AnnouncementEventMapper from the SessionInteractor its provider
 * supplies. get() delegates to the static createMapper, which generated code can also call with an
 * interactor it already holds.
 */
package announcement2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public final class ViewModelFactory implements Factory<AnnouncementEventMapper> {

    private final Provider<SessionInteractor> provider;

    public ViewModelFactory(Provider<SessionInteractor> provider) {
        this.provider = provider;
    }

    public static ViewModelFactory create(Provider<SessionInteractor> provider) {
        return new ViewModelFactory(provider);
    }

    public static AnnouncementEventMapper createMapper(SessionInteractor sessionInteractor) {
        return new AnnouncementEventMapper(sessionInteractor);
    }

    @Override
    public AnnouncementEventMapper get() {
        // Each get() call builds a new mapper, and nothing is cached here.
        return createMapper(provider.get());
    }
}
