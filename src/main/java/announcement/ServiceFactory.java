/*
 * Supplies a new AnnouncementTimeFilter on every get or createHolder call. The single
 * ServiceFactory is created lazily by the JVM when getInstance first touches InstanceHolder.
 */
package announcement;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {

    // Static accessor for the instance
    public static ServiceFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static AnnouncementTimeFilter createHolder() {
        return new AnnouncementTimeFilter();
    }

    @Override
    public AnnouncementTimeFilter get() {
        return createHolder();
    }

    private static abstract class InstanceHolder {
        static final ServiceFactory instance = new ServiceFactory();
    }
}
