/*
 * Dagger component factory for the driver feature. newBuilder returns a builder whose build
 * rejects null arguments and wraps them in DriverComponentImpl. The implementation returns the
 * coordinator it was given. It answers every other request by asking AppComponent2 on each call
 * and fails if that provision returns null. Nothing is cached, so repeated calls reach the
 * app-level component again.
 */
package app.driver.view;

import app.cart2.CartContentsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di6.AppComponent2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.ui.DateFormatter;

import dagger.internal.Preconditions;

public abstract class DaggerDriverComponent {
    public static DriverComponent.Builder newBuilder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements DriverComponent.Builder {
        @Override
        public DriverComponent build(FeatureCoordinator coordinator, AppComponent2 appComponent) {
            // Checked when the component is built, so a null argument fails here rather than on
            // first use of the component.
            Preconditions.checkNotNull(coordinator);
            Preconditions.checkNotNull(appComponent);
            return new DriverComponentImpl(appComponent, coordinator);
        }
    }
    private static final class DriverComponentImpl implements DriverComponent {
        private final AppComponent2 appComponent;
        private final DriverComponentImpl self = this;
        private final FeatureCoordinator coordinator;

        private DriverComponentImpl(AppComponent2 appComponent, FeatureCoordinator coordinator) {
            this.appComponent = appComponent;
            this.coordinator = coordinator;
        }

        @Override
        public FeatureCoordinator coordinator() {
            return coordinator;
        }

        @Override
        public DateFormatter getDateFormatter() {
            // checkNotNullFromComponent throws NullPointerException when the app-level provision
            // returns null, instead of handing null to the caller. The two getters below follow
            // the same rule.
            return Preconditions.checkNotNullFromComponent(appComponent.dateFormatter());
        }

        @Override
        public LocaleManager getRepository() {
            return Preconditions.checkNotNullFromComponent(appComponent.localeSettings());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return Preconditions.checkNotNullFromComponent(appComponent.cartContentsInteractor());
        }
    }
}
