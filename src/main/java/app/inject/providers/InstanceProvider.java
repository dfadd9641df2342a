package app.inject.providers;

import dagger.internal.Factory;

/**
 * instance() returns one lazily created, shared InstanceProvider held by a nested holder class,
 * while each get() builds a new PayLaterStateMapper through createInstance.
 */
public final class InstanceProvider implements Factory<PayLaterStateMapper> {
    public static InstanceProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    public static PayLaterStateMapper createInstance() {
        return new PayLaterStateMapper();
    }

    @Override
    public PayLaterStateMapper get() {
        return createInstance();
    }

    private static abstract class InstanceHolder {
        static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
