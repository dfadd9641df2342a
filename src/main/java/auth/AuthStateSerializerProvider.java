/*
 * Gives dependency injection a provider of AuthStateSerializer. getInstance returns one shared
 * provider, created when Holder is first loaded, while get and create build a new serializer on
 * every call.
 */
package auth;

import javax.inject.Provider;

public final class AuthStateSerializerProvider implements Provider<AuthStateSerializer>{
    // Lazily creates the shared instance on first access
    private static abstract class Holder {
        static final AuthStateSerializerProvider INSTANCE = new AuthStateSerializerProvider();
    }

    public static AuthStateSerializerProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static AuthStateSerializer create() {
        return new AuthStateSerializer();
    }

    @Override
    public AuthStateSerializer get() {
        return create();
    }
}
