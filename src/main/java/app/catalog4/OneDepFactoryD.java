/*
 * Derives a DataProvider from a DataHolder through ScreenModule.providePromoDataProvider. get
 * fetches the holder from p0 and forwards it with the module to provide, which throws a
 * NullPointerException on a null result.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import app.data.holder.DataHolder;
import app.data.holder.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneDepFactoryD implements Factory {
    private final ScreenModule module;

    /**
     * Its value is cast to DataHolder, the type ModuleOnlyFactoryF yields. A mismatch surfaces as
     * a ClassCastException in get.
     */
    private final Provider p0;

    public OneDepFactoryD(ScreenModule module, Provider p0) {
        this.module = module;
        this.p0 = p0;
    }

    public static OneDepFactoryD create(ScreenModule module, Provider p0) {
        return new OneDepFactoryD(module, p0);
    }

    public static DataProvider provide(ScreenModule instance, DataHolder p0) {
        return (DataProvider) Preconditions.checkNotNullFromProvides(instance.providePromoDataProvider(p0));
    }

    @Override
    public DataProvider get() {
        return provide(this.module, (DataHolder) this.p0.get());
    }
}
