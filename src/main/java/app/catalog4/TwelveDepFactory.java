/*
 * Assembles a DeliveryLocationFeature through ScreenModule.provideCatalogContentFeature, which
 * takes eleven values, p0 through p10. get pulls each value from its Provider, casts it to the
 * matching parameter type, and passes all of them with the stored module to the static provide.
 * provide throws a NullPointerException if the module returns null. Input p3 has the type
 * TripleDepFactory yields, and p5 the type OneDepFactory yields.
 */
package app.catalog4;

import area.service.StreamProvider;
import app.cache.LoyaltyInfoCache;
import app.catalog4.ScreenFactory.ScreenModule;
import kotlinx.coroutines.CoroutineScope;
import app.delivery4.DeliveryLocationFeature;
import app.delivery4.DeliveryLocationMonitor;
import app.loyalty.LoyaltyInteractor;
import app.meta.AppStatus;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.settings.SettingsComponent;
import cart.recommendation2.DatabaseHandle;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TwelveDepFactory implements Factory {
    private final ScreenModule module;

    private final Provider p0;

    private final Provider p1;

    /**
     * Declared between p1 and p2, but only its constructor position matters. As the eleventh
     * provider, p10 feeds the LoyaltyInfoCache parameter.
     */
    private final Provider p10;

    private final Provider p2;

    private final Provider p3;

    private final Provider p4;

    private final Provider p5;

    private final Provider p6;

    private final Provider p7;

    private final Provider p8;

    private final Provider p9;

    /**
     * Providers must arrive in parameter order, p0 to p10. Swapping two still compiles, since all
     * are raw Provider, but get then fails with a ClassCastException at the first cast that does
     * not fit.
     */
    public TwelveDepFactory(ScreenModule module, Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
    }

    public static TwelveDepFactory create(ScreenModule module, Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10) {
        return new TwelveDepFactory(module, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    public static DeliveryLocationFeature provide(ScreenModule instance, DeliveryLocationsInteractor p0, DatabaseHandle p1, StreamProvider p2, DeliveryLocationMonitor p3, AppStatus p4, CoroutineScope p5, LoyaltyInteractor p6, SettingsComponent p7, SessionInteractor p8, OfflineSyncSession p9, LoyaltyInfoCache p10) {
        return (DeliveryLocationFeature) Preconditions.checkNotNullFromProvides(instance.provideCatalogContentFeature(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10));
    }

    @Override
    public DeliveryLocationFeature get() {
        // Providers are read in order from p0 to p10, and a throw from one means the rest are not
        // read. Nothing is cached, so each call reads all eleven again and calls the module anew.
        return provide(this.module, (DeliveryLocationsInteractor) this.p0.get(), (DatabaseHandle) this.p1.get(), (StreamProvider) this.p2.get(), (DeliveryLocationMonitor) this.p3.get(), (AppStatus) this.p4.get(), (CoroutineScope) this.p5.get(), (LoyaltyInteractor) this.p6.get(), (SettingsComponent) this.p7.get(), (SessionInteractor) this.p8.get(), (OfflineSyncSession) this.p9.get(), (LoyaltyInfoCache) this.p10.get());
    }
}
