/*
 * Contract exposing a store as a Kotlin Flow and a suspend sync call keyed by merchant display
 * type.
 */
package app.contract;

import kotlinx.coroutines.flow.Flow;

import app.ui.promo.MerchantDisplayType;

import kotlin.coroutines.Continuation;

public interface SyncSource {
    Flow getStore();

    Object syncSuspend(MerchantDisplayType merchantDisplayType, Continuation continuation);
}
