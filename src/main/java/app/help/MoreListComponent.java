package app.help;

import app.callbacks4.ProviderSet;
import app.core.coordinator.MembersInjector;
import app.dispatch.BaseDispatchedUseCase;
import app.keystore.KeyStore2;
import app.locale.LocaleSettings;
import schedule.TimeSlotProvider;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.AreaService;
import app.user.UserInteractor;
import app.cart.CartContentsInteractor;
import app.catalog.CatalogFiltersMemoryStore;
import app.session.SessionInteractor;
import ui.profile.CartViewStateMapper;

import com.ixbevex.more.presentation.more.MoreListPresenter;

public abstract class MoreListComponent {
    /**
     * Each call returns a new factory; the factory holds no state.
     */
    public static MoreListPresenterBase.Factory createFactory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements MoreListPresenterBase.Factory {
        @Override
        public MoreListPresenterBase create(MoreListDependencies dependencies) {
            // The dependencies are passed through RA.g_2.b before the component is built.
            RA.g_2.b(dependencies);
            return new ComponentImpl(dependencies);
        }
    }

    /**
     * Holds only the dependencies; every getter call is made fresh, so nothing here is cached.
     */
    private static final class ComponentImpl extends MoreListPresenterBase {
        private final ComponentImpl self = this;
        private final MoreListDependencies dependencies;

        private ComponentImpl(MoreListDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Sets router first, then localeManager; the two writes touch different fields, so order
         * does not matter.
         */
        private MoreListFragment injectFields(MoreListFragment instance) {
            MoreListMembersInjector.injectAccount(
                    instance, (DateFormatter) RA.g_2.d(dependencies.getDateFormatter()));
            MoreListMembersInjector.injectSettings(
                    instance, (LocaleSettings) RA.g_2.d(dependencies.getRepository()));

            return instance;
        }

        @Override
        public MoreListPresenter getPresenter() {
            // Builds a new presenter on every call, so callers sharing one presenter must keep the
            // returned instance. Argument order must match the presenter constructor, since
            // several getters feed unrelated parameter types.
            return new MoreListPresenter(
                    (SessionInteractor) RA.g_2.d(dependencies.getRepository6()),
                    (UserInteractor) RA.g_2.d(dependencies.getPreferences()),
                    (AreaService) RA.g_2.d(dependencies.getNavigation()),
                    (TimeSlotProvider) RA.g_2.d(dependencies.getTimeSlotProvider()),
                    (CartContentsInteractor) RA.g_2.d(dependencies.getPurchases()),
                    (BaseDispatchedUseCase) RA.g_2.d(dependencies.getTracking()),
                    new CartViewStateMapper(),
                    (LocaleSettings) RA.g_2.d(dependencies.getRepository()),
                    (StringResolver) RA.g_2.d(dependencies.getSettings2()),
                    (ErrorHandler) RA.g_2.d(dependencies.getFavouritesFlow()),
                    (ProviderSet) RA.g_2.d(dependencies.getNotifications()),
                    (SettingsComponent) RA.g_2.d(dependencies.getNavigator()),
                    (DateFormatter) RA.g_2.d(dependencies.getDateFormatter()),
                    (MembersInjector) RA.g_2.d(dependencies.getLocale()),
                    (CatalogFiltersMemoryStore) RA.g_2.d(dependencies.getFeatureFlags()),
                    (KeyStore2) RA.g_2.d(dependencies.getRouter())
            );
        }

        @Override
        public void attachListener(MoreListFragment instance) {
            // The return value of injectFields is dropped; the fragment is changed in place.
            injectFields(instance);
        }
    }
}
