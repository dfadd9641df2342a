package app.factory.triple;

import RA.d_2;
import RA.h_2;
import app.api.BackendApi;
import rewards.RewardApi;
import rewards.RewardStore;

public final class CombinedProvider implements d_2 {
    private final h_2 rewardApiProvider;
    private final h_2 rewardStoreProvider;
    private final h_2 backendApiProvider;

    /**
     * Argument order is reward API, reward store, then backend API, and it must match create.
     */
    public CombinedProvider(h_2 rewardApiProvider, h_2 rewardStoreProvider, h_2 backendApiProvider) {
        this.rewardApiProvider = rewardApiProvider;
        this.rewardStoreProvider = rewardStoreProvider;
        this.backendApiProvider = backendApiProvider;
    }

    public static CombinedProvider of(h_2 rewardApiProvider, h_2 rewardStoreProvider, h_2 backendApiProvider) {
        return new CombinedProvider(rewardApiProvider, rewardStoreProvider, backendApiProvider);
    }

    /**
     * Builds a fresh LoyaltyRewardRepository from resolved dependencies without keeping any
     * reference to it.
     */
    public static LoyaltyRewardRepository create(RewardApi rewardApi, RewardStore rewardStore, BackendApi backendApi) {
        return new LoyaltyRewardRepository(rewardApi, rewardStore, backendApi);
    }

    @Override
    public LoyaltyRewardRepository get() {
        return create((RewardApi) rewardApiProvider.get(), (RewardStore) rewardStoreProvider.get(), (BackendApi) backendApiProvider.get());
    }
}
