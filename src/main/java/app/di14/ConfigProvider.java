/*
 * Produces the product screen's DataHolder. get() takes a DataBox from the stored provider and
 * passes it to the module's provideProductInfoData, rejecting a null result with
 * NullPointerException. Construction only stores both inputs, so nothing is built until get(). In
 * ComponentFactory this is wrapped in DoubleCheck, so get runs once per component.
 */
package app.di14;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics.DataBox;
import app.analytics.DataHolder;

public final class ConfigProvider implements Factory {
    private final ScreenFactory.ProductInfoModule module;
    private final Provider dataBoxProvider;

    public ConfigProvider(ScreenFactory.ProductInfoModule module, Provider dataBoxProvider) {
        this.module = module;
        this.dataBoxProvider = dataBoxProvider;
    }

    public static ConfigProvider of(ScreenFactory.ProductInfoModule module, Provider dataBoxProvider) {
        return new ConfigProvider(module, dataBoxProvider);
    }

    public static DataHolder provideConfig(ScreenFactory.ProductInfoModule module, DataBox dataBox) {
        return (DataHolder) Preconditions.checkNotNullFromProvides(module.provideProductInfoData(dataBox));
    }

    @Override
    public DataHolder get() {
        return provideConfig(module, (DataBox) dataBoxProvider.get());
    }
}
