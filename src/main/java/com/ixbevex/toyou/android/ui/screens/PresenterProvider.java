package com.ixbevex.toyou.android.ui.screens;

import RA.d_2;
import RA.g_2;

import app.dispatch.BaseDispatchedUseCase;
import app.loyalty.LoyaltyRewardStateProvider;

public abstract class PresenterProvider implements d_2 {
    /**
     * The module's provideCartMapper runs on every call. Its result goes through g_2.e before it
     * is returned.
     */
    public static BaseDispatchedUseCase providePresenter(FeatureActivity.FeatureModule m, LoyaltyRewardStateProvider f) {
        return (BaseDispatchedUseCase) g_2.e(m.provideCartMapper(f));
    }
}
