package app.contract;

import KB.g_2;

import app.ui.promo.MerchantDisplayType;

import kotlin.coroutines.Continuation;

public interface SyncSource {
    g_2 getStore();

    /**
     * Suspending sync keyed by display type. The Object returned may be a suspension marker
     * instead of the result.
     */
    Object syncSuspend(MerchantDisplayType merchantDisplayType, Continuation continuation);
}
