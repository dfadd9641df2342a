/*
 * Builds CartModificationInteractorImpl instances from six dependency providers held at
 * construction plus one CartInteractor passed per call. createFor calls get on each provider,
 * casts each value to one fixed type and hands all seven arguments to the static create, which
 * only calls the constructor. The static of does the same as the constructor. The constructor maps
 * a through f to the fields by position, so a provider in the wrong slot is not caught at
 * construction and fails with ClassCastException when createFor runs.
 */
package cart2;

import dagger.internal.Provider;

import app.cart2.CartInteractor;
import app.cart2.CartMigrationSource;
import cartdomain.CartStorage;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import area.service.StreamProvider;

import legacycart.LegacyCartInteractor;

public final class PresenterComponentFactory {

    /**
     * Yields the CartMigrationSource that createFor passes first.
     */
    private final Provider dataSource;

    /**
     * Despite its name, yields the LegacyCartInteractor.
     */
    private final Provider migrationInteractor;

    /**
     * Despite its name, yields the LifecycleContract, which createFor places fourth, after the
     * per-call CartInteractor.
     */
    private final Provider uiInteractor;

    private final Provider cartStorage;

    private final Provider localeSettings;


    private final Provider streamProvider;

    public PresenterComponentFactory(
            Provider a,
            Provider b,
            Provider c,
            Provider d,
            Provider e,
            Provider f
    ) {
        this.dataSource = a;
        this.migrationInteractor = b;
        this.uiInteractor = c;
        this.cartStorage = d;
        this.localeSettings = e;
        this.streamProvider = f;
    }

    public static PresenterComponentFactory of(
            Provider a,
            Provider b,
            Provider c,
            Provider d,
            Provider e,
            Provider f
    ) {
        PresenterComponentFactory factory = new PresenterComponentFactory(a, b, c, d, e, f);
        return factory;
    }

    /**
     * Argument order mirrors the CartModificationInteractorImpl constructor, and createFor inserts
     * the caller's CartInteractor third, between the legacy interactor and the lifecycle contract.
     */
    public static CartModificationInteractorImpl create(
            CartMigrationSource migrationSource,
            LegacyCartInteractor legacyInteractor,
            CartInteractor cartInteractor,
            LifecycleContract lifecycleContract,
            CartStorage cartStorage,
            LocaleManager localeSettings,
            StreamProvider streamProvider
    ) {
        CartModificationInteractorImpl interactor = new CartModificationInteractorImpl(migrationSource, legacyInteractor, cartInteractor, lifecycleContract, cartStorage, localeSettings, streamProvider);
        return interactor;
    }

    public CartModificationInteractorImpl createFor(CartInteractor cartInteractor) {
        // get runs on each provider at every createFor call, and nothing here keeps the returned
        // values between calls.
        CartMigrationSource migrationSource = (CartMigrationSource) dataSource.get();
        LegacyCartInteractor migrationInteractor = (LegacyCartInteractor) this.migrationInteractor.get();
        LifecycleContract lifecycleContract = (LifecycleContract) uiInteractor.get();
        CartStorage cartStorage = (CartStorage) this.cartStorage.get();
        LocaleManager localeSettings = (LocaleManager) this.localeSettings.get();
        StreamProvider streamProvider = (StreamProvider) this.streamProvider.get();

        CartModificationInteractorImpl interactor = create(migrationSource, migrationInteractor, cartInteractor, lifecycleContract, cartStorage, localeSettings, streamProvider);
        return interactor;
    }
}
