package com.ixbevex.toyou.android.ui.screens;

import RA.d_2;
import RA.g_2;

import flow.Flow3;

public abstract class StoreProvider implements d_2 {
    /**
     * The store is whatever the module's provideEmptyList returns, passed through g_2.e.
     */
    public static Flow3 provideStore(FeatureActivity.FeatureModule m) {
        return (Flow3) g_2.e(m.provideEmptyList());
    }
}
