/*
 * Injection factory that builds a new AuthorizedStoriesLoader on each get from a SessionInteractor
 * and a ComponentSource pulled from two providers. The static newInstance holds the construction
 * so it can be called without a factory instance.
 */
package stories.session;

import app.provide.Provider;


import com.ixbevex.core.model.interactor.session.SessionInteractor;

public final class ParameterizedProvider implements Provider {
    private final javax.inject.Provider first;
    private final javax.inject.Provider second;

    public ParameterizedProvider(javax.inject.Provider first, javax.inject.Provider second) {
        this.first = first;
        this.second = second;
    }

    public static ParameterizedProvider create(javax.inject.Provider first, javax.inject.Provider second) {
        return new ParameterizedProvider(first, second);
    }

    public static AuthorizedStoriesLoader newInstance(SessionInteractor sessionInteractor, ComponentSource componentSource) {
        return new AuthorizedStoriesLoader(sessionInteractor, componentSource);
    }

    @Override
    public AuthorizedStoriesLoader get() {
        // Provider order matters: first must yield a SessionInteractor and second a
        // ComponentSource, or the casts throw ClassCastException.
        return newInstance((SessionInteractor) this.first.get(), (ComponentSource) this.second.get());
    }
}
