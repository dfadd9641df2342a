/*
 * Builds the FAQ topic screen's component. factory() yields a factory whose create null-checks the
 * dependencies and arguments and returns a ComponentImpl holding both. The component has no
 * providers or caching. inject sets the fragment's error handler from deps, and each getPresenter
 * call builds a new FaqTopicPresenter from the image loader, args, topic navigator and session
 * interactor read from deps at that moment.
 */
package app.faq.topic;

import app.faq.topic.FaqTopicRoute.Args;
import app.faq.topic.FaqTopicRoute.FaqTopicDependencies;
import app.faq.topic.FaqTopicRoute.FaqTopicFragmentBase;
import com.ixbevex.coreui.ui.ErrorHandler;
import images.ImageLoader;
import navigation.SupportNavigator;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

import com.ixbevex.faq.presentation.topic.FaqTopicPresenter;

public abstract class FaqTopicComponent {

    public static FaqTopicFragmentBase.Factory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements FaqTopicFragmentBase.Factory {
        @Override
        public FaqTopicFragmentBase create(FaqTopicDependencies deps, Args args) {
            // Both checks throw NullPointerException before any component exists, so ComponentImpl
            // always holds non-null deps and args.
            dagger.internal.Preconditions.checkNotNull(deps);
            dagger.internal.Preconditions.checkNotNull(args);
            return new ComponentImpl(deps, args);
        }
    }

    private static final class ComponentImpl extends FaqTopicFragmentBase {
        private final ComponentImpl componentImpl = this;
        private final FaqTopicDependencies deps;
        private final Args args;

        private ComponentImpl(FaqTopicDependencies deps, Args args) {
            this.deps = deps;
            this.args = args;
        }

        /**
         * Only the error handler field is set here; the presenter comes from getPresenter instead.
         */
        private FaqTopicFragment injectFaqTopicFragment(FaqTopicFragment fragment) {
            // deps.getRouter() supplies the ErrorHandler, and injectRouter writes it into the
            // fragment's errorHandler field; a null from deps raises NullPointerException before
            // the write.
            FaqTopicInjector.injectRouter(fragment, (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getRouter()));
            return fragment;
        }

        @Override
        public FaqTopicPresenter getPresenter() {
            // Each dependency taken from deps is passed through dagger.internal.Preconditions.d before use.
            return new FaqTopicPresenter((ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getImageLoader()), this.args, (SupportNavigator) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getFaqTopicNavigator()), (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getSessionInteractor()));
        }

        @Override
        public void inject(FaqTopicFragment fragment) {
            injectFaqTopicFragment(fragment);
        }
    }
}
