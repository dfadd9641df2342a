package app.presenter2;

import RA.g_2;

import app.more.navigation.PayLaterInfoConverterImpl;
import app.more.navigation.PayLaterViewModel;

public abstract class PresenterComponent {

    /**
     * One component per set of arguments and dependencies; the converter and view model share the
     * same args.
     */
    private final static class ComponentImpl extends PayLaterInfoDi.Component {

        private final ComponentImpl component = this;

        private final PayLaterInfoDi.Dependencies dependencies;

        private final PayLaterInfoDi.Args args;

        private ComponentImpl(PayLaterInfoDi.Dependencies dependencies, PayLaterInfoDi.Args args) {
            this.dependencies = dependencies;
            this.args = args;
        }

        private PayLaterInfoBottomSheetDialogFragment injectFields(PayLaterInfoBottomSheetDialogFragment field) {
            // The fragment's error handler is filled from getFavouritesFlow.
            PresenterInjector.injectErrorHandler(field, g_2.d(dependencies.getFavouritesFlow()));
            return field;
        }

        /**
         * Builds a new converter per call, so each view model gets its own instance.
         */
        private PayLaterInfoConverterImpl createConverter() {
            return new PayLaterInfoConverterImpl(args, g_2.d(dependencies.getSettings2()),
                    g_2.d(dependencies.getRepository()));
        }

        @Override
        public PayLaterViewModel getFeatureViewModel() {
            // Every call builds a new view model with its own converter.
            return new PayLaterViewModel(g_2.d(dependencies.getBannerProvider()),
                    g_2.d(dependencies.getFeatureFlags5()), createConverter(), args);
        }

        @Override
        public void inject(PayLaterInfoBottomSheetDialogFragment bottomSheetDialogFragment) {
            injectFields(bottomSheetDialogFragment);
        }
    }

    private final static class ComponentFactoryImpl implements PayLaterInfoDi.Component.ComponentFactory {
        @Override
        public PayLaterInfoDi.Component create(PayLaterInfoDi.Args args, PayLaterInfoDi.Dependencies dependencies) {
            // Both inputs go through g_2.b before the component is built.
            g_2.b(args);
            g_2.b(dependencies);
            return new ComponentImpl(dependencies, args);
        }
    }

    public static PayLaterInfoDi.Component.ComponentFactory builder() {
        return new ComponentFactoryImpl();
    }

}
