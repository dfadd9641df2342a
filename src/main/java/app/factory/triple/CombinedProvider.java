/*
 * Dagger factory for LoyaltyRewardRepository. get takes a RewardApi, a RewardStore and a
 * BackendApi from three providers, in that order, and passes them to create, which builds a new
 * repository each time. of builds the factory, and create can be called directly.
 */
package app.factory.triple;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.api.BackendApi;
import rewards.RewardApi;
import rewards.RewardStore;

public final class CombinedProvider implements Factory {
    private final Provider rewardApiProvider;
    private final Provider rewardStoreProvider;
    private final Provider backendApiProvider;

    public CombinedProvider(Provider rewardApiProvider, Provider rewardStoreProvider, Provider backendApiProvider) {
        this.rewardApiProvider = rewardApiProvider;
        this.rewardStoreProvider = rewardStoreProvider;
        this.backendApiProvider = backendApiProvider;
    }

    public static CombinedProvider of(Provider rewardApiProvider, Provider rewardStoreProvider, Provider backendApiProvider) {
        return new CombinedProvider(rewardApiProvider, rewardStoreProvider, backendApiProvider);
    }

    public static LoyaltyRewardRepository create(RewardApi rewardApi, RewardStore rewardStore, BackendApi backendApi) {
        return new LoyaltyRewardRepository(rewardApi, rewardStore, backendApi);
    }

    @Override
    public LoyaltyRewardRepository get() {
        // The three providers are resolved left to right on every call. Because they are raw, a
        // miswired provider fails at its cast with ClassCastException.
        return create((RewardApi) rewardApiProvider.get(), (RewardStore) rewardStoreProvider.get(), (BackendApi) backendApiProvider.get());
    }
}
