/*
 * Builds a CartModificationInteractorFactoryImpl on each get from two dagger providers: the first
 * must yield a PresenterFactory and the second a CartInteractorFactory, matching the constructor's
 * argument order. get casts both values and passes them to the static create, which only calls the
 * constructor. Callers that already hold both dependencies can call create directly.
 */
package cart2;

import app.provide.Provider;

import app.cart2.CartInteractorFactory;

public final class PresenterProvider
        implements Provider {

    private final dagger.internal.Provider factory;
    private final dagger.internal.Provider dependency;

    public PresenterProvider(
            dagger.internal.Provider factory,
            dagger.internal.Provider dependency
    ) {
        this.factory = factory;
        this.dependency = dependency;
    }

    public static PresenterProvider of(
            dagger.internal.Provider a,
            dagger.internal.Provider b

    ) {
        PresenterProvider instance = new PresenterProvider(a, b);
        return instance;
    }

    public static CartModificationInteractorFactoryImpl create(
            PresenterFactory presenterFactory,
            CartInteractorFactory interactorFactory
    ) {
        CartModificationInteractorFactoryImpl result = new CartModificationInteractorFactoryImpl(presenterFactory, interactorFactory);
        return result;
    }

    @Override
    public CartModificationInteractorFactoryImpl get() {
        // If either provider is in the wrong slot, the failure shows up here as a
        // ClassCastException.
        PresenterFactory presenterFactory = (PresenterFactory) factory.get();
        CartInteractorFactory interactorFactory = (CartInteractorFactory) dependency.get();

        CartModificationInteractorFactoryImpl result = create(presenterFactory, interactorFactory);
        return result;
    }
}
