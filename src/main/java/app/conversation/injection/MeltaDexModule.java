/*
 * Builds MeltaDex components. create returns a builder with no state, and that builder's create
 * null-checks the args and dependencies and wraps both in a component. The component fetches
 * collaborators from the dependencies only when asked. getPresenter builds a MeltaDexPresenter
 * from the args and five collaborators, and bind fills a MeltaDexFragment's error handler, flag
 * source and result listener. Each fetched collaborator passes checkNotNullFromComponent, so a
 * null result from a getter throws NullPointerException at that call.
 */
package app.conversation.injection;

import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.chat.ui.meltadex.MeltaDexFragment;
import app.meltadex.MeltaDexFragmentMembersInjector;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.chat.presentation.meltadex.MeltaDexPresenter;

public abstract class MeltaDexModule {

    /**
     * Returns a new builder on each call. The builder has no fields, so one instance can build any
     * number of components.
     */
    public static MeltaDexFactory.MeltaDexComponent.Factory create() {
        return new MeltaDexComponentBuilder();
    }

    private final static class MeltaDexComponentBuilder implements MeltaDexFactory.MeltaDexComponent.Factory {

        @Override
        public MeltaDexFactory.MeltaDexComponent create(
            MeltaDexFactory.MeltaDexArgs args, 
            MeltaDexFactory.MeltaDexDependencies dependencies
        ) {
            // Both inputs pass through dagger.internal.Preconditions.b before the component is built.
            dagger.internal.Preconditions.checkNotNull(args);
            dagger.internal.Preconditions.checkNotNull(dependencies);
            // The component constructor takes dependencies before args, the reverse of the
            // parameter order in create.
            return new MeltaDexComponentImpl(dependencies, args);
        }
    }

    /**
     * Caches nothing: each collaborator is fetched from the dependencies at the moment it is
     * needed.
     */
    private final static class MeltaDexComponentImpl extends MeltaDexFactory.MeltaDexComponent {

        private final MeltaDexComponentImpl component = this;
        private final MeltaDexFactory.MeltaDexDependencies dependencies;
        private final MeltaDexFactory.MeltaDexArgs args;

        private MeltaDexComponentImpl(
            MeltaDexFactory.MeltaDexDependencies dependencies,
            MeltaDexFactory.MeltaDexArgs args) {
            this.dependencies = dependencies;
            this.args = args;
        }

        /**
         * FlagSource and ErrorHandler are fetched here and again in getPresenter. The fragment and
         * the presenter hold the same objects only if those dependency getters return the same
         * instance each time.
         */
        private MeltaDexFragment injectMembers(MeltaDexFragment instance) {

            MeltaDexFragmentMembersInjector.injectErrorHandler(instance, (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler()));
            MeltaDexFragmentMembersInjector.injectFlagSource(instance, (FlagSource) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getFlagSource()));
            MeltaDexFragmentMembersInjector.injectResultListener(instance, (ResultListener) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getResultListener()));

            return instance;
        }

        /**
         * Builds a new presenter on every call.
         */
        @Override
        public MeltaDexPresenter getPresenter() {
            return new MeltaDexPresenter(
                this.args,
                (LocationInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getLocationInteractor()),
                (FlagSource) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getFlagSource()),
                (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler()),
                (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getProviderSet()),
                (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
        }

        @Override
        public void bind(MeltaDexFragment instance) {
            injectMembers(instance);
        }
    }
}
