/*
 * Exposes a static helper that builds a LifecycleOwnerListener from an
 * AnnouncementsShowLimitsInteractor through LifecycleOwnerListenerFactory.factory, and throws a
 * NullPointerException if the factory yields null.
 */
package app.injection9;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import interactors.AnnouncementsShowLimitsInteractor;
import app.callbacks4.LifecycleOwnerListener;

public abstract class ServiceProviderBase implements Provider {
    public static LifecycleOwnerListener provideService(AnnouncementsShowLimitsInteractor interactor) {
        return (LifecycleOwnerListener) Preconditions.checkNotNullFromProvides(LifecycleOwnerListenerFactory.factory.create(interactor));
    }
}
