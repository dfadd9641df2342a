/*
 * Groups the pieces of the favourite-stories screen. getFragment obtains the fragment from
 * FavouriteStoriesFragment's Factory. Presenter is an abstract ViewModel built through its Factory
 * from a Dependencies object, and Dependencies lists what it needs, a DeepLinkRouter and a
 * FeatureCoordinator.
 */
package app.stories.ui;

import androidx.fragment.app.Fragment;

import deeplink.DeepLinkRouter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import coordinator.ProductListView;
import androidx.lifecycle.ViewModel;

public final class FavoriteStoriesModule {
    public static final FavoriteStoriesModule INSTANCE = new FavoriteStoriesModule();

    private FavoriteStoriesModule() {
    }

    /**
     * Returns a fragment produced by the fragment companion's create().
     */
    public final Fragment getFragment() {
        FavouriteStoriesFragment.Factory companion = FavouriteStoriesFragment.Factory;
        return companion.create();
    }

    public interface Builder extends ProductListView {
        final class Implementation implements Builder {
        }
    }

    /**
     * Implementations inject a FavouriteStoriesFragment and hand out FavouriteStoriesViewModel
     * instances; StoriesModule supplies one.
     */
    public static abstract class Presenter extends ViewModel {
        public interface Factory {
            Presenter create(Dependencies dependencies);
        }

        public abstract void inject(FavouriteStoriesFragment view);

        public abstract FavouriteStoriesViewModel getPresenterState();
    }

    public interface Dependencies {
        DeepLinkRouter getDeepLinkRouter();

        FeatureCoordinator getRepository2();
    }
}
