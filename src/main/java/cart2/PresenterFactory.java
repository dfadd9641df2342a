/*
 * Declares a factory that turns one CartInteractor into a CartModificationInteractorImpl.
 */
package cart2;

import app.cart2.CartInteractor;

public interface PresenterFactory {

    CartModificationInteractorImpl create(CartInteractor interactor);
}
