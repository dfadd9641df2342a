package com.ixbevex.toyou.android.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flow.Flow3;

public abstract class StoreProvider implements Factory {
    /**
     * The store is whatever the module's provideEmptyList returns, passed through Preconditions.e.
     */
    public static Flow3 provideStore(FeatureActivity.FeatureModule m) {
        return (Flow3) Preconditions.checkNotNullFromProvides(m.provideEmptyList());
    }
}
