package stories.session;

import app.provide.Provider;

import app.di9.Provider2;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

/**
 * Builds a new AuthorizedStoriesLoader on every get(); nothing is cached.
 */
public final class ParameterizedProvider implements Provider {
    private final Provider2 first;
    private final Provider2 second;

    public ParameterizedProvider(Provider2 first, Provider2 second) {
        this.first = first;
        this.second = second;
    }

    public static ParameterizedProvider create(Provider2 first, Provider2 second) {
        return new ParameterizedProvider(first, second);
    }

    public static AuthorizedStoriesLoader newInstance(SessionInteractor sessionInteractor, ComponentSource componentSource) {
        return new AuthorizedStoriesLoader(sessionInteractor, componentSource);
    }

    @Override
    public AuthorizedStoriesLoader get() {
        // The casts assume first yields a SessionInteractor and second a ComponentSource; swapping
        // them in create makes get() throw ClassCastException.
        return newInstance((SessionInteractor) this.first.get(), (ComponentSource) this.second.get());
    }
}
