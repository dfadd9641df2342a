package app.checkout.di2;

import schedule.TimeSlotProvider;

import javax.inject.Provider;
import inject.Provider2;

/**
 * Factory that wraps a single TimeSlotProvider dependency into MobileSettingsProviderImpl.
 */
public final class SingleDependencyFactory implements Provider<MobileSettingsProviderImpl> {
    private final Provider2<TimeSlotProvider> dependencyProvider;

    public SingleDependencyFactory(Provider2<TimeSlotProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static SingleDependencyFactory create(Provider2<TimeSlotProvider> dependencyProvider) {
        return new SingleDependencyFactory(dependencyProvider);
    }

    public static MobileSettingsProviderImpl newInstance(TimeSlotProvider timeSlotProvider) {
        return new MobileSettingsProviderImpl(timeSlotProvider);
    }

    @Override
    public MobileSettingsProviderImpl get() {
        // No caching: each call builds a new instance.
        return newInstance(this.dependencyProvider.get());
    }
}
