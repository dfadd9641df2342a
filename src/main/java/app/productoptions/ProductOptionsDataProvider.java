/*
 * Dagger factory that turns a DataBox from the wrapped provider into a DataHolder by calling the
 * module's provideProductInfoComponent.
 */
package app.productoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.DataBox;
import app.analytics.DataHolder;

public final class ProductOptionsDataProvider implements Factory {

    private final ProductOptionsModule.ProductInfoDialogModule module;
    private final Provider dataProvider;

    public ProductOptionsDataProvider(ProductOptionsModule.ProductInfoDialogModule module, Provider dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ProductOptionsDataProvider create(ProductOptionsModule.ProductInfoDialogModule module, Provider dataProvider) {
        return new ProductOptionsDataProvider(module, dataProvider);
    }

    public static DataHolder provideData(ProductOptionsModule.ProductInfoDialogModule module, DataBox dataBox) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null holder.
        return (DataHolder) Preconditions.checkNotNullFromProvides(module.provideProductInfoComponent(dataBox));
    }

    /**
     * Not memoized here: each call resolves the DataBox and asks the module again. The component
     * wraps this factory in DoubleCheck to get one holder.
     */
    @Override
    public DataHolder get() {
        return provideData(module, (DataBox) dataProvider.get());
    }

}
