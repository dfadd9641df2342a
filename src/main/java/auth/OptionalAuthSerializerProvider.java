/*
 * Provides OptionalAuthSerializer for injection. getInstance always returns the single provider
 * held by Holder, but get and create make a fresh serializer each time, so callers never share
 * one.
 */
package auth;

import javax.inject.Provider;

public final class OptionalAuthSerializerProvider implements Provider<OptionalAuthSerializer> {
    // Lazily creates the shared instance on first access
    private static abstract class Holder {
        static final OptionalAuthSerializerProvider INSTANCE = new OptionalAuthSerializerProvider();
    }

    public static OptionalAuthSerializerProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static OptionalAuthSerializer create() {
        return new OptionalAuthSerializer();
    }

    @Override
    public OptionalAuthSerializer get() {
        return create();
    }
}
