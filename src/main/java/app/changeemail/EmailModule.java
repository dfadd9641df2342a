/*
 * Builds the dependency component for the change-email screen from a ChangeEmailDependencies
 * object. createFactory returns a factory whose create checks the dependencies for null and wraps
 * them in a component. On render, that component fills the fragment's UiLocalizator and
 * EmailValidator fields through PresenterInjector. Each getPresenter call assembles a new
 * ChangeEmailPresenter. No value is cached, so every call reads the dependencies again.
 */
package app.changeemail;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import app.changeemail.ChangeEmailNavigation.ChangeEmailDependencies;
import app.changeemail.ChangeEmailNavigation.ChangeEmailView;
import app.changeemail.ChangeEmailNavigation.ChangeEmailView.ChangeEmailViewFactory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.holder.EmailValidator;
import app.offline.OfflineSyncSession;
import app.reporting.AnalyticsReporter;
import com.ixbevex.core.model.interactor.user.UserInteractor;

import dagger.internal.Preconditions;

import com.ixbevex.more.presentation.changeemail.ChangeEmailPresenter;

public abstract class EmailModule {
    public static ChangeEmailViewFactory createFactory() {
        return new Factory();
    }

    private static final class Component extends ChangeEmailView {
        private final Component self;
        private final ChangeEmailDependencies dependencies;

        /**
         * Each accessor result goes through checkNotNullFromComponent, so a null from the
         * dependencies surfaces as a NullPointerException when the fragment is injected, not when
         * the component is created.
         */
        private ChangeEmailFragment injectDependencies(ChangeEmailFragment instance) {
            PresenterInjector.setRouter(instance, (UiLocalizator) Preconditions.checkNotNullFromComponent(this.dependencies.getUiLocalizator()));
            PresenterInjector.setDataSource(instance, (EmailValidator) Preconditions.checkNotNullFromComponent(this.dependencies.getResources()));
            return instance;
        }

        @Override
        public ChangeEmailPresenter getPresenter() {
            // Arguments come from six dependency accessors, cast in constructor order to
            // UserInteractor, AnalyticsReporter, OfflineSyncSession, StringResolver, ErrorHandler
            // and FeatureCoordinator.
            return new ChangeEmailPresenter((UserInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getLogger()), (AnalyticsReporter) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalyticsTracker()), (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics()), (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getSettings2()), (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getErrorReporter()));
        }

        @Override
        public void render(ChangeEmailFragment instance) {
            injectDependencies(instance);
        }

        private Component(ChangeEmailDependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
        }
    }

    private static final class Factory implements ChangeEmailViewFactory {
        @Override
        public ChangeEmailView create(ChangeEmailDependencies dependencies) {
            // Only a null dependencies object is rejected here; the values it hands out are
            // checked later, one by one, when used.
            Preconditions.checkNotNull(dependencies);
            return new Component(dependencies);
        }
    }
}
