/*
 * Builds the confirm-pick-up component from a merchant name and a dependencies object. builder()
 * returns a factory whose create rejects nulls and wraps both values in ComponentImpl. setHost
 * fills the fragment's two helper fields. getPresenter assembles a ConfirmPickUpPresenter. Neither
 * caches anything, so each call reads the dependencies object again.
 */
package app.confirmpickup;

import dagger.internal.Preconditions;

import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpDefaults;
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpPresenter;

public abstract class ConfirmPickUpModule {
    public static ConfirmPickUpFactory.ConfirmPickUpScreen.Factory builder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements ConfirmPickUpFactory.ConfirmPickUpScreen.Factory {
        @Override
        public ConfirmPickUpFactory.ConfirmPickUpScreen create(String merchantName,
            ConfirmPickUpFactory.ConfirmPickUpDependencies dependencies) {
            // Both arguments must be non-null; a null throws NullPointerException before any
            // component is built.
            Preconditions.checkNotNull(merchantName);
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(dependencies, merchantName);
        }
    }

    private static final class ComponentImpl extends ConfirmPickUpFactory.ConfirmPickUpScreen {
        private final ComponentImpl componentImpl = this;

        private final String merchantName;

        private final ConfirmPickUpFactory.ConfirmPickUpDependencies dependencies;

        private ComponentImpl(ConfirmPickUpFactory.ConfirmPickUpDependencies dependencies, String merchantName) {
            this.dependencies = dependencies;
            this.merchantName = merchantName;
        }

        /**
         * Sets locationAllowedHelper before mapInteractionHelper, so if the second getter returns
         * null, the NullPointerException is thrown after the first field has already been written.
         */
        private ConfirmPickUpFragment injectMembers(ConfirmPickUpFragment fragment) {
            ConfirmPickUpInjector.injectPresenterDeps(fragment, Preconditions.checkNotNullFromComponent(this.dependencies.locationAllowedHelper()));
            ConfirmPickUpInjector.injectViewDeps(fragment, Preconditions.checkNotNullFromComponent(this.dependencies.mapInteractionHelper()));
            return fragment;
        }

        @Override
        public void setHost(ConfirmPickUpFragment instance) {
            injectMembers(instance);
        }

        @Override
        public ConfirmPickUpPresenter getPresenter() {
            // Builds a new presenter, with a new ConfirmPickUpDefaults, on every call. Six values
            // come from dependencies, and each is null-checked. locationAllowedHelper is read
            // again here, separately from the read in setHost.
            return new ConfirmPickUpPresenter(merchantName, Preconditions.checkNotNullFromComponent(this.dependencies.pickUpInteractor()), Preconditions.checkNotNullFromComponent(this.dependencies.errorHandler()), Preconditions.checkNotNullFromComponent(this.dependencies.locationAllowedHelper()), new ConfirmPickUpDefaults(), Preconditions.checkNotNullFromComponent(this.dependencies.providerSet()), Preconditions.checkNotNullFromComponent(this.dependencies.logger()), Preconditions.checkNotNullFromComponent(this.dependencies.confirmPickUpCoordinator()));
        }
    }
}
