/*
 * Builds the favorite-merchants screen's object graph by hand, in the style of a Dagger component.
 * builder() returns a factory whose create() checks the dependencies and constructs the
 * subcomponent. The subcomponent wraps one FavoritesModule and memoizes the session it provides.
 * getPresenter() assembles a new presenter from the external dependencies plus that shared
 * session. render() injects a callback and the same session into a Synchronizer.
 */
package app.favorites;

import schedule.Synchronizer;
import app.binding.ViewBindings;
import app.route.AppScreen;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.favouritemerchants.presentation.FavoriteMerchantListPresenter;

public abstract class FavoriteMerchantListComponent {

  public static FavoriteMerchantsEntry.FavoriteMerchantsScreen.Factory builder() {
    return new FavoriteMerchantListComponent.ComponentBuilderFactory();
  }

  private static final class ComponentBuilderFactory implements FavoriteMerchantsEntry.FavoriteMerchantsScreen.Factory {

    @Override
    public FavoriteMerchantsEntry.FavoriteMerchantsScreen create(
        FavoriteMerchantsEntry.FavoriteMerchantsDependencies extraDependencies) {
      // Fails fast with a NullPointerException on null dependencies, before any subcomponent is
      // built.
      Preconditions.checkNotNull(extraDependencies);
      return new ListSubcomponentImpl(new FavoriteMerchantsEntry.FavoritesModule(), extraDependencies);
    }
  }

  private static final class ListSubcomponentImpl extends FavoriteMerchantsEntry.FavoriteMerchantsScreen {

    private final FavoriteMerchantsEntry.FavoriteMerchantsDependencies favoriteMerchantsDependencies;

    private final ListSubcomponentImpl listSubcomponentImpl = this;

    private Provider<AppScreen> provideSessionProvider;

    private ListSubcomponentImpl(FavoriteMerchantsEntry.FavoritesModule favoritesModuleParam,
        FavoriteMerchantsEntry.FavoriteMerchantsDependencies favoriteMerchantsDependenciesParam) {
      this.favoriteMerchantsDependencies = favoriteMerchantsDependenciesParam;
      initialize(favoritesModuleParam, favoriteMerchantsDependenciesParam);
    }

    private void initialize(final FavoriteMerchantsEntry.FavoritesModule favoritesModuleParam,
        final FavoriteMerchantsEntry.FavoriteMerchantsDependencies favoriteMerchantsDependenciesParam) {
      // DoubleCheck caches the first session it provides, so getPresenter and render share one
      // instance for this subcomponent's lifetime.
      this.provideSessionProvider = DoubleCheck.provider(SessionProvider.create(favoritesModuleParam));
    }

    /**
     * Sets the callback and the session on the given Synchronizer through ViewBindings and returns
     * that same object. The callback getter is null-checked as it is read.
     */
    private Synchronizer injectMembers(Synchronizer synchronizer) {
      ViewBindings.bindCallback(synchronizer, Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getCallback()));
      ViewBindings.bindHandler(synchronizer, provideSessionProvider.get());
      return synchronizer;
    }

    @Override
    public FavoriteMerchantListPresenter getPresenter() {
      // Builds a new presenter on each call. Only the session comes from the cached provider;
      // every other argument is read fresh from the dependencies and must be non-null.
      return new FavoriteMerchantListPresenter(Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getImageLoader()), Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getTracker()), Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getFavouritesFlow()), Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getRepository()), provideSessionProvider.get(), Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getRouter()), Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getNavigator()), Preconditions.checkNotNullFromComponent(favoriteMerchantsDependencies.getSearchSource()));
    }

    @Override
    public void render(Synchronizer synchronizer) {
      injectMembers(synchronizer);
    }
  }
}
