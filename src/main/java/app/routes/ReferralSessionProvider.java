/*
 * Creates ReferralSession objects for Dagger from two upstream providers, one for a
 * ReferralRepository and one for a SessionInteractor, asking each on every get so nothing is
 * cached in this factory.
 */
package app.routes;

import referral.ReferralRepository;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public final class ReferralSessionProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider referralRepositoryProvider;
    private final dagger.internal.Provider sessionInteractorProvider;

    /**
     * Order matters: both parameters share the raw Provider type, so swapping them compiles but
     * fails with ClassCastException on the first get.
     */
    public ReferralSessionProvider(dagger.internal.Provider referralRepositoryProvider, dagger.internal.Provider sessionInteractorProvider) {
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.sessionInteractorProvider = sessionInteractorProvider;
    }

    public static ReferralSessionProvider create(dagger.internal.Provider referralRepositoryProvider, dagger.internal.Provider sessionInteractorProvider) {
        return new ReferralSessionProvider(referralRepositoryProvider, sessionInteractorProvider);
    }

    public static ReferralSession newInstance(ReferralRepository referralRepository, SessionInteractor sessionInteractor) {
        return new ReferralSession(referralRepository, sessionInteractor);
    }

    @Override
    public ReferralSession get() {
        // Java evaluates arguments left to right, so the repository provider is queried before the
        // session interactor provider.
        return newInstance((ReferralRepository) this.referralRepositoryProvider.get(), (SessionInteractor) this.sessionInteractorProvider.get());
    }
}
