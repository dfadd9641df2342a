/*
 * Assembles a DeliveryLocationMonitor through ScreenModule.provideCatalogContentUpdatesInteractor
 * from three inputs: a DeliveryLocationsInteractor, an OfflineSyncSession and a CoroutineScope
 * (the type OneDepFactory yields). get reads p0, p1 and p2, casts each value and passes them with
 * the stored module to the static provide, which turns a null result into a NullPointerException.
 * The output type is TwelveDepFactory's p3 input.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import kotlinx.coroutines.CoroutineScope;
import app.delivery4.DeliveryLocationMonitor;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripleDepFactory implements Factory {
    private final ScreenModule module;

    private final Provider p0;

    private final Provider p1;

    private final Provider p2;

    public TripleDepFactory(ScreenModule module, Provider p0, Provider p1, Provider p2) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    public static TripleDepFactory create(ScreenModule module, Provider p0, Provider p1, Provider p2) {
        return new TripleDepFactory(module, p0, p1, p2);
    }

    public static DeliveryLocationMonitor provide(ScreenModule instance, DeliveryLocationsInteractor p0, OfflineSyncSession p1, CoroutineScope p2) {
        return (DeliveryLocationMonitor) Preconditions.checkNotNullFromProvides(instance.provideCatalogContentUpdatesInteractor(p0, p1, p2));
    }

    @Override
    public DeliveryLocationMonitor get() {
        // Arguments are evaluated left to right, so p0 is read first. If one provider throws, the
        // later ones are never called, and each get reads all three again.
        return provide(this.module, (DeliveryLocationsInteractor) this.p0.get(), (OfflineSyncSession) this.p1.get(), (CoroutineScope) this.p2.get());
    }
}
