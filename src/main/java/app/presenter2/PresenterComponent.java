/*
 * Builds the Dagger component for the pay-later info screen from a Dependencies object and an Args
 * value. builder() gives a factory whose create null-checks both inputs and then builds
 * ComponentImpl, which keeps them. inject fills the bottom sheet fragment's error handler.
 * getFeatureViewModel assembles a PayLaterViewModel together with its converter.
 */
package app.presenter2;

import dagger.internal.Preconditions;

import app.more.navigation.PayLaterInfoConverterImpl;
import app.more.navigation.PayLaterViewModel;

public abstract class PresenterComponent {

    private final static class ComponentImpl extends PayLaterInfoDi.Component {

        private final ComponentImpl component = this;

        private final PayLaterInfoDi.Dependencies dependencies;

        private final PayLaterInfoDi.Args args;

        private ComponentImpl(PayLaterInfoDi.Dependencies dependencies, PayLaterInfoDi.Args args) {
            this.dependencies = dependencies;
            this.args = args;
        }

        /**
         * The value from getFavouritesFlow is checked for null and stored as the fragment's
         * errorHandler.
         */
        private PayLaterInfoBottomSheetDialogFragment injectFields(PayLaterInfoBottomSheetDialogFragment field) {
            PresenterInjector.injectErrorHandler(field, Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()));
            return field;
        }

        /**
         * A new converter is built on each call from args and two values taken from the
         * dependencies.
         */
        private PayLaterInfoConverterImpl createConverter() {
            return new PayLaterInfoConverterImpl(args, Preconditions.checkNotNullFromComponent(dependencies.getSettings2()),
                    Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public PayLaterViewModel getFeatureViewModel() {
            // args reaches the view model twice: once directly and once through the converter
            // created for this call.
            return new PayLaterViewModel(Preconditions.checkNotNullFromComponent(dependencies.getBannerProvider()),
                    Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags5()), createConverter(), args);
        }

        @Override
        public void inject(PayLaterInfoBottomSheetDialogFragment bottomSheetDialogFragment) {
            injectFields(bottomSheetDialogFragment);
        }
    }

    private final static class ComponentFactoryImpl implements PayLaterInfoDi.Component.ComponentFactory {
        @Override
        public PayLaterInfoDi.Component create(PayLaterInfoDi.Args args, PayLaterInfoDi.Dependencies dependencies) {
            // Both inputs go through Preconditions.b before the component is built.
            Preconditions.checkNotNull(args);
            Preconditions.checkNotNull(dependencies);
            // create takes args first but the constructor takes dependencies first, so the two are
            // swapped here.
            return new ComponentImpl(dependencies, args);
        }
    }

    public static PayLaterInfoDi.Component.ComponentFactory builder() {
        return new ComponentFactoryImpl();
    }

}
