/*
 * Exposes visibility as an RxJava stream, plus a synchronous snapshot of the current value.
 */
package com.ixbevex.coreentity.entity.appinfo

import io.reactivex.Observable

interface AppStateInfo {
  fun getState(): Observable<VisibilityState>
  fun getCurrentState(): VisibilityState
}
