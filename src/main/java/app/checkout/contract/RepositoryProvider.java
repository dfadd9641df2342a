/*
 * Turns the checkout's MutableEventFlow into an EventFlow through CheckoutProviders.asFlow. The
 * channel comes from a provider, so it is fetched only when get() runs.
 */
package app.checkout.contract;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.flow.EventFlow;
import app.flow.MutableEventFlow;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryProvider implements Factory<EventFlow> {

    private final CheckoutScreens.CheckoutProviders module;

    /**
     * In the checkout component this is the DoubleCheck-wrapped ConfigProvider, so every EventFlow
     * made here wraps the same channel.
     */
    private final Provider<MutableEventFlow> provider;

    public RepositoryProvider(
            final CheckoutScreens.CheckoutProviders module,
            final Provider<MutableEventFlow> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryProvider create(final CheckoutScreens.CheckoutProviders module,
            final Provider<MutableEventFlow> provider) {
        return new RepositoryProvider(module, provider);
    }

    public static EventFlow provideRepository(final CheckoutScreens.CheckoutProviders module,
            final MutableEventFlow repository) {
        return checkNotNullFromProvides(module.asFlow(repository));
    }

    /**
     * Has no caching of its own. If asFlow returns null, this throws NullPointerException.
     */
    @Override
    public EventFlow get() {
        return provideRepository(this.module, this.provider.get());
    }
}
