package app.routes;

import referral.ReferralRepository;
import session.SessionInteractor;

/**
 * Builds a ReferralSession from two separately provided dependencies; both are looked up only when
 * get runs.
 */
public final class ReferralSessionProvider implements RA.d_2 {

    private final RA.h_2 referralRepositoryProvider;
    private final RA.h_2 sessionInteractorProvider;

    public ReferralSessionProvider(RA.h_2 referralRepositoryProvider, RA.h_2 sessionInteractorProvider) {
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.sessionInteractorProvider = sessionInteractorProvider;
    }

    public static ReferralSessionProvider create(RA.h_2 referralRepositoryProvider, RA.h_2 sessionInteractorProvider) {
        return new ReferralSessionProvider(referralRepositoryProvider, sessionInteractorProvider);
    }

    public static ReferralSession newInstance(ReferralRepository referralRepository, SessionInteractor sessionInteractor) {
        return new ReferralSession(referralRepository, sessionInteractor);
    }

    /**
     * Repository is fetched before the session interactor, following argument order; either cast
     * throws ClassCastException if its provider yields the wrong type.
     */
    @Override
    public ReferralSession get() {
        return newInstance((ReferralRepository) this.referralRepositoryProvider.get(), (SessionInteractor) this.sessionInteractorProvider.get());
    }
}
