/*
 * Injection factory for MobileSettingsProviderImpl built from a single TimeSlotProvider
 * dependency. The constructor and create only store the provider. get() reads the provider on
 * every call and passes its value through newInstance to the constructor, so each call yields a
 * new object.
 */
package app.checkout.di2;

import schedule.TimeSlotProvider;

import javax.inject.Provider;

public final class SingleDependencyFactory implements Provider<MobileSettingsProviderImpl> {
    private final dagger.internal.Provider<TimeSlotProvider> dependencyProvider;

    public SingleDependencyFactory(dagger.internal.Provider<TimeSlotProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static SingleDependencyFactory create(dagger.internal.Provider<TimeSlotProvider> dependencyProvider) {
        return new SingleDependencyFactory(dependencyProvider);
    }

    public static MobileSettingsProviderImpl newInstance(TimeSlotProvider timeSlotProvider) {
        return new MobileSettingsProviderImpl(timeSlotProvider);
    }

    @Override
    public MobileSettingsProviderImpl get() {
        return newInstance(this.dependencyProvider.get());
    }
}
