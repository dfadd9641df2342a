/*
 * Supplies the Presenter factory for the favourite-stories screen. create checks that Dependencies
 * is given and wraps it in a Component, and on each call that Component's getPresenterState builds
 * a new FavouriteStoriesViewModel from the repository and the deep-link router.
 */
package app.stories.ui;

import dagger.internal.Preconditions;

public abstract class StoriesModule {
    public static FavoriteStoriesModule.Presenter.Factory createFactory() {
        return new Factory();
    }

    private static final class Factory implements FavoriteStoriesModule.Presenter.Factory {
        @Override
        public FavoriteStoriesModule.Presenter create(FavoriteStoriesModule.Dependencies dependencies) {
            // A null dependencies argument is rejected here with IllegalStateException naming the
            // Dependencies class.
            Preconditions.checkBuilderRequirement(dependencies, FavoriteStoriesModule.Dependencies.class);
            return new Component(dependencies);
        }
    }

    private static final class Component extends FavoriteStoriesModule.Presenter {
        private final FavoriteStoriesModule.Dependencies dependencies;

        private final Component self = this;

        private Component(FavoriteStoriesModule.Dependencies dependenciesParam) {
            this.dependencies = dependenciesParam;
        }

        @Override
        public void inject(FavouriteStoriesFragment view) {
        }

        @Override
        public FavouriteStoriesViewModel getPresenterState() {
            // A null from either accessor throws NullPointerException before the view model is
            // built.
            return new FavouriteStoriesViewModel(Preconditions.checkNotNull(dependencies.getRepository2()), Preconditions.checkNotNull(dependencies.getDeepLinkRouter()));
        }
    }
}
