package app.navigation;

import app.callbacks4.FlagSource;
import app.interactor.ConfigInteractor;
import app.referral.ReferralRepository;
import app.router.AppRouter;
import app.versioning.VersionRepository;

/**
 * Provider-based factory for AppPresenter. It holds one provider per constructor dependency, in
 * constructor order.
 */
public final class AppPresenterFactory implements RA.d_2 {
   private final RA.h_2 configInteractorProvider;
   private final RA.h_2 appRouterProvider;
   private final RA.h_2 versionRepositoryProvider;
   private final RA.h_2 flagSourceProvider;
   private final RA.h_2 referralRepositoryProvider;

   /**
    * The argument order must match newInstance and the AppPresenter constructor, since all
    * providers share the type RA.h_2.
    */
   public AppPresenterFactory(RA.h_2 configInteractorProvider, RA.h_2 appRouterProvider, RA.h_2 versionRepositoryProvider, RA.h_2 flagSourceProvider, RA.h_2 referralRepositoryProvider) {
      this.configInteractorProvider = configInteractorProvider;
      this.appRouterProvider = appRouterProvider;
      this.versionRepositoryProvider = versionRepositoryProvider;
      this.flagSourceProvider = flagSourceProvider;
      this.referralRepositoryProvider = referralRepositoryProvider;
   }

   /**
    * Static shortcut that only forwards to the constructor.
    */
   public static AppPresenterFactory create(RA.h_2 configInteractorProvider, RA.h_2 appRouterProvider, RA.h_2 versionRepositoryProvider, RA.h_2 flagSourceProvider, RA.h_2 referralRepositoryProvider) {
      return new AppPresenterFactory(configInteractorProvider, appRouterProvider, versionRepositoryProvider, flagSourceProvider, referralRepositoryProvider);
   }

   /**
    * Builds a presenter from concrete dependencies without going through providers.
    */
   public static AppPresenter newInstance(ConfigInteractor configInteractor, AppRouter appRouter, VersionRepository versionRepository, FlagSource flagSource, ReferralRepository referralRepository) {
      return new AppPresenter(configInteractor, appRouter, versionRepository, flagSource, referralRepository);
   }

   @Override
   public AppPresenter get() {
      // Each provider result is cast to the expected type. A provider bound to the wrong type
      // fails here with a ClassCastException.
      return newInstance((ConfigInteractor) configInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (VersionRepository) versionRepositoryProvider.get(), (FlagSource) flagSourceProvider.get(), (ReferralRepository) referralRepositoryProvider.get());
   }
}
