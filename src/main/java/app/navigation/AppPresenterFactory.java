/*
 * Builds AppPresenter instances from five providers that are asked for their values only when get
 * is called. Each presenter therefore receives whatever the providers return at that moment. The
 * constructor and create store the providers, newInstance builds a presenter from resolved values,
 * and get joins the two steps.
 */
package app.navigation;

import app.callbacks4.FlagSource;
import app.interactor.ConfigInteractor;
import app.referral.ReferralRepository;
import app.router.AppRouter;
import app.versioning.VersionRepository;
import com.ixbevex.toyou.android.ui.screens.app.AppPresenter;

public final class AppPresenterFactory implements dagger.internal.Factory {
   private final dagger.internal.Provider configInteractorProvider;
   private final dagger.internal.Provider appRouterProvider;
   private final dagger.internal.Provider versionRepositoryProvider;
   private final dagger.internal.Provider flagSourceProvider;
   private final dagger.internal.Provider referralRepositoryProvider;

   /**
    * The argument order must match newInstance and the AppPresenter constructor, since all
    * providers share the type dagger.internal.Provider.
    */
   public AppPresenterFactory(dagger.internal.Provider configInteractorProvider, dagger.internal.Provider appRouterProvider, dagger.internal.Provider versionRepositoryProvider, dagger.internal.Provider flagSourceProvider, dagger.internal.Provider referralRepositoryProvider) {
      this.configInteractorProvider = configInteractorProvider;
      this.appRouterProvider = appRouterProvider;
      this.versionRepositoryProvider = versionRepositoryProvider;
      this.flagSourceProvider = flagSourceProvider;
      this.referralRepositoryProvider = referralRepositoryProvider;
   }

   public static AppPresenterFactory create(dagger.internal.Provider configInteractorProvider, dagger.internal.Provider appRouterProvider, dagger.internal.Provider versionRepositoryProvider, dagger.internal.Provider flagSourceProvider, dagger.internal.Provider referralRepositoryProvider) {
      return new AppPresenterFactory(configInteractorProvider, appRouterProvider, versionRepositoryProvider, flagSourceProvider, referralRepositoryProvider);
   }

   /**
    * Can be used without providers when all five dependencies are already at hand. Each call
    * constructs a new AppPresenter.
    */
   public static AppPresenter newInstance(ConfigInteractor configInteractor, AppRouter appRouter, VersionRepository versionRepository, FlagSource flagSource, ReferralRepository referralRepository) {
      return new AppPresenter(configInteractor, appRouter, versionRepository, flagSource, referralRepository);
   }

   /**
    * Calls get once on each provider, left to right in constructor-parameter order, and casts each
    * untyped result. A provider that yields the wrong type fails here with a ClassCastException.
    * No instance is kept, so two calls yield two separate presenters.
    */
   @Override
   public AppPresenter get() {
      return newInstance((ConfigInteractor) configInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (VersionRepository) versionRepositoryProvider.get(), (FlagSource) flagSourceProvider.get(), (ReferralRepository) referralRepositoryProvider.get());
   }
}
