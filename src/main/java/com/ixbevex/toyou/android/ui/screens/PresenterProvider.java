package com.ixbevex.toyou.android.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.dispatch.BaseDispatchedUseCase;
import app.loyalty.LoyaltyRewardStateProvider;

public abstract class PresenterProvider implements Factory {
    /**
     * The module's provideCartMapper runs on every call. Its result goes through Preconditions.e before it
     * is returned.
     */
    public static BaseDispatchedUseCase providePresenter(FeatureActivity.FeatureModule m, LoyaltyRewardStateProvider f) {
        return (BaseDispatchedUseCase) Preconditions.checkNotNullFromProvides(m.provideCartMapper(f));
    }
}
