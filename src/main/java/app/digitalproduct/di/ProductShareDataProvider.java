/*
 * Builds the product share use case from the module, given a ProductState and a SettingsHolder.
 * The constructor only stores the two input providers. get resolves both inputs and then calls
 * provide, which rejects a null result with NullPointerException.
 */
package app.digitalproduct.di;

import app.analytics7.ProductState;
import app.analytics7.SettingsHolder;
import app.usecase.UseCase;
import dagger.internal.Preconditions;
import app.provide.Provider;

public final class ProductShareDataProvider implements Provider {
    private final DigitalProductDetailsNavigation.DigitalProductDetailsModule module;
    private final dagger.internal.Provider productState;
    private final dagger.internal.Provider settingsHolder;

    public ProductShareDataProvider(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2, dagger.internal.Provider productState2, dagger.internal.Provider settingsHolder2) {
        this.module = module2;
        this.productState = productState2;
        this.settingsHolder = settingsHolder2;
    }

    public static ProductShareDataProvider create(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2, dagger.internal.Provider productState2, dagger.internal.Provider settingsHolder2) {
        return new ProductShareDataProvider(module2, productState2, settingsHolder2);
    }

    public static UseCase provide(DigitalProductDetailsNavigation.DigitalProductDetailsModule instance, ProductState productState2, SettingsHolder settingsHolder2) {
        return (UseCase) Preconditions.checkNotNullFromProvides(instance.provideProductShareData(productState2, settingsHolder2));
    }

    @Override
    public UseCase get() {
        // Product state is read before the settings holder. With the component's memoized inputs,
        // both reads return the same instances each time, but provideProductShareData still runs
        // on every call here.
        return provide(this.module, (ProductState) this.productState.get(), (SettingsHolder) this.settingsHolder.get());
    }
}
