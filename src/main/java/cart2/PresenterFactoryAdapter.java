/*
 * Exposes PresenterComponentFactory through the PresenterFactory interface. create forwards each
 * CartInteractor unchanged to createFor. of builds a new adapter around the given component and
 * wraps it with the dagger Factory helper so that it can be supplied as a provider.
 */
package cart2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.cart2.CartInteractor;

public final class PresenterFactoryAdapter
        implements PresenterFactory {

    private final PresenterComponentFactory delegate;

    PresenterFactoryAdapter(PresenterComponentFactory component) {
        this.delegate = component;
    }

    public static Provider of(PresenterComponentFactory component) {
        PresenterFactoryAdapter adapter = new PresenterFactoryAdapter(component);
        Provider provider = Factory.of(adapter);
        return provider;
    }

    @Override
    public CartModificationInteractorImpl create(CartInteractor interactor) {
        CartModificationInteractorImpl result = delegate.createFor(interactor);
        return result;
    }
}
