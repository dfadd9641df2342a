package app.di5;

import app.core.coordinator.MembersInjector;

/**
 * Sets the injector field on a FeatureTarget; used by the component's inject method.
 */
public abstract class InjectionHelper {
    public static void injectRepository(FeatureTarget instance, MembersInjector repository) {
        // Plain field write with no null check; the caller checks the value first.
        instance.injector = repository;
    }
}
