/*
 * Produces OrderPresenter instances for injection: it holds three dagger providers and, on each
 * get(), pulls one value from each and builds the presenter through newInstance. create is
 * equivalent to calling the constructor, and newInstance lets a caller that already holds the
 * three values build a presenter without providers.
 */
package app.presenters3;

import app.provide.Provider;

import app.di.providers3.RuleMessageFactory;
import app.network4.SessionComponent;
import app.promo7.OrderAction;
import com.ixbevex.chat.presentation.order.OrderPresenter;

public final class PresenterFactory implements Provider<OrderPresenter> {
    private final dagger.internal.Provider<OrderAction> dataSourceProvider;
    private final dagger.internal.Provider<SessionComponent> cacheProvider;
    private final dagger.internal.Provider<RuleMessageFactory> clientProvider;

    public PresenterFactory(dagger.internal.Provider<OrderAction> dataSourceProvider, dagger.internal.Provider<SessionComponent> cacheProvider, dagger.internal.Provider<RuleMessageFactory> clientProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Static factory that returns the same result as the constructor.
     */
    public static PresenterFactory create(dagger.internal.Provider<OrderAction> dataSourceProvider, dagger.internal.Provider<SessionComponent> cacheProvider, dagger.internal.Provider<RuleMessageFactory> clientProvider) {
        return new PresenterFactory(dataSourceProvider, cacheProvider, clientProvider);
    }

    /**
     * Positional arguments pass straight through to the OrderPresenter constructor in the same
     * order.
     */
    public static OrderPresenter newInstance(OrderAction dataSource, SessionComponent cache, RuleMessageFactory client) {
        return new OrderPresenter(dataSource, cache, client);
    }

    @Override
    public OrderPresenter get() {
        // Nothing is cached: every get() asks each provider again and returns a distinct
        // presenter, so whether the three arguments are shared depends only on what the providers
        // return.
        return newInstance(dataSourceProvider.get(), cacheProvider.get(), clientProvider.get());
    }
}
