/*
 * Hands Dagger a new SectionType, imported from the analytics events package, on every get from a
 * single shared factory.
 */
package app.routes;

import com.ixbevex.analytics.events.SectionType;

public final class SectionTypeProvider implements dagger.internal.Factory {

    /**
     * Holder defers creating INSTANCE until the first getInstance call.
     */
    private static abstract class Holder {
        static final SectionTypeProvider INSTANCE = new SectionTypeProvider();
    }

    public static SectionTypeProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static SectionType newInstance() {
        return new SectionType();
    }

    @Override
    public SectionType get() {
        return newInstance();
    }
}
