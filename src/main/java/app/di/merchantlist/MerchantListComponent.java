/*
 * Wires the merchant list screen: builder() yields a factory whose create() checks the given
 * component, pairs it with a fresh screen spec and returns a view object. That object hands out a
 * new MerchantListPresenter on each getPresenter() call and fills a fragment's fields in
 * attachPresenter(). Both paths read their dependencies from the component on each call, except
 * the AppScreen, which comes from one memoized provider so the fragment and every presenter from
 * this object see the same instance.
 */
package app.di.merchantlist;

import dagger.internal.DoubleCheck;
import app.di.provider.Preconditions;
import app.route.AppScreen;
import com.ixbevex.courier.presentation.merchantlist.MerchantListDefaults;
import com.ixbevex.courier.presentation.merchantlist.MerchantListPresenter;

public abstract class MerchantListComponent {
  public static MerchantListRouter.MerchantListView.MerchantListViewFactory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements MerchantListRouter.MerchantListView.MerchantListViewFactory {
    @Override
    public MerchantListRouter.MerchantListView create(MerchantListRouter.MerchantListComponent module) {
      Preconditions.checkBuilderRequirement(module);
      // The screen spec is created here rather than supplied by the caller, so the AppScreen token
      // comes from this default spec.
      return new MerchantListComponentImpl(new MerchantListRouter.MerchantListScreenSpec(), module);
    }
  }

  private static final class MerchantListComponentImpl extends MerchantListRouter.MerchantListView {
    private final MerchantListRouter.MerchantListComponent module;
    private final MerchantListComponentImpl self=this;
    private dagger.internal.Provider tokenProvider;
    /**
     * The parameter names are crossed: module is the screen spec, used only to seed tokenProvider
     * and not kept, and moduleProvider is the component kept for later lookups.
     */
    private MerchantListComponentImpl(MerchantListRouter.MerchantListScreenSpec module, MerchantListRouter.MerchantListComponent moduleProvider) {
      this.module = moduleProvider;
      initialize(module, moduleProvider);
    }
    private void initialize(final MerchantListRouter.MerchantListScreenSpec module,
        final MerchantListRouter.MerchantListComponent moduleProvider) {
      // DoubleCheck caches the first result, so getScreen() is read once per component and later
      // get() calls return that same AppScreen.
      this.tokenProvider = DoubleCheck.provider(TokenFactory.create(module));
    }
    private MerchantListFragment injectMembers(MerchantListFragment fragment) {
      MerchantListInjector.injectConfig(fragment, Preconditions.requireNonNull(module.getCartRepository()));
      MerchantListInjector.injectSession(fragment, Preconditions.requireNonNull(module.getNotificationManagerCompat()));
      // The raw provider returns Object, hence the cast to AppScreen.
      MerchantListInjector.injectTokens(fragment, (AppScreen) tokenProvider.get());
      return fragment;
    }
    @Override
    public MerchantListPresenter getPresenter() {
      return new MerchantListPresenter(Preconditions.requireNonNull(module.getConfigService()), Preconditions.requireNonNull(module.getTrackingService()), Preconditions.requireNonNull(module.getLocationInteractor()), Preconditions.requireNonNull(module.getPreferences()), Preconditions.requireNonNull(module.getCartFeatures()), Preconditions.requireNonNull(module.getNetworkClient()), Preconditions.requireNonNull(module.getNotificationManagerCompat()), Preconditions.requireNonNull(module.getNotificationHub()), Preconditions.requireNonNull(module.getOrderRepository()), Preconditions.requireNonNull(module.getAuthService()), Preconditions.requireNonNull(module.getImageLoader()), new MerchantListDefaults(), Preconditions.requireNonNull(module.getMerchantRepository()), (AppScreen) tokenProvider.get(), Preconditions.requireNonNull(module.getDeepLinks()), Preconditions.requireNonNull(module.getSchedulers()), Preconditions.requireNonNull(module.getLocaleProvider()));
    }

    @Override
    public void attachPresenter(MerchantListFragment screen) {
      injectMembers(screen);
    }
  }
}
