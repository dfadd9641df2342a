/*
 * Builds the dependency container for the MoreList screen from a MoreListDependencies object that
 * the caller supplies. createFactory hands out a factory that rejects a null dependencies object
 * and wraps it in a private subclass of MoreListPresenterBase. That subclass caches nothing.
 * getPresenter builds a new MoreListPresenter from the dependency getters on every call.
 * attachListener writes two of those same dependencies into fields of a MoreListFragment. If any
 * getter returns null, the call that used it throws a NullPointerException.
 */
package app.help;

import app.callbacks4.ProviderSet;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.dispatch.BaseDispatchedUseCase;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import schedule.TimeSlotProvider;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import app.cart2.CartContentsInteractor;
import app.catalog.CatalogFiltersMemoryStore;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import ui.profile.CartViewStateMapper;

import com.ixbevex.more.presentation.more.MoreListPresenter;

public abstract class MoreListComponent {
    /**
     * Each call returns a new factory, and that factory holds no state of its own.
     */
    public static MoreListPresenterBase.Factory createFactory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements MoreListPresenterBase.Factory {
        @Override
        public MoreListPresenterBase create(MoreListDependencies dependencies) {
            // The dependencies are passed through dagger.internal.Preconditions.b before the component is built.
            dagger.internal.Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(dependencies);
        }
    }

    private static final class ComponentImpl extends MoreListPresenterBase {
        private final ComponentImpl self = this;
        private final MoreListDependencies dependencies;

        private ComponentImpl(MoreListDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * The fragment's router field gets the DateFormatter, and its localeManager field gets the
         * LocaleManager. Both are read from dependencies at the moment of the call. The router
         * write happens first, so if getRepository returns null, router is already set when the
         * exception is thrown.
         */
        private MoreListFragment injectFields(MoreListFragment instance) {
            MoreListMembersInjector.injectAccount(
                    instance, (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
            MoreListMembersInjector.injectSettings(
                    instance, (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepository()));

            return instance;
        }

        @Override
        public MoreListPresenter getPresenter() {
            // Arguments are matched to the MoreListPresenter constructor by position, so this
            // order has to follow that constructor. The getter names do not match the types they
            // return: for example, getRepository6 supplies the SessionInteractor and getRepository
            // supplies the LocaleManager. Each call makes a new CartViewStateMapper and calls
            // every getter again, so repeated calls give distinct presenters.
            return new MoreListPresenter(
                    (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepository6()),
                    (UserInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getPreferences()),
                    (AreaService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getNavigation()),
                    (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getTimeSlotProvider()),
                    (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getPurchases()),
                    (BaseDispatchedUseCase) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getTracking()),
                    new CartViewStateMapper(),
                    (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepository()),
                    (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSettings2()),
                    (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()),
                    (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getNotifications()),
                    (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getNavigator()),
                    (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()),
                    (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getLocale()),
                    (CatalogFiltersMemoryStore) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags()),
                    (KeyStore2) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRouter())
            );
        }

        /**
         * The fragment passed in is changed in place, and the value returned by injectFields is
         * dropped.
         */
        @Override
        public void attachListener(MoreListFragment instance) {
            injectFields(instance);
        }
    }
}
