/*
 * Holds the current PayNowWidgetViewState for one widget and exposes it read-only as a StateFlow
 * that starts at Empty. updateState maps a current-orders button state onto it.
 */
package com.ixbevex.paynowcompose.interop;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import currentorders.CurrentOrdersButtonViewState;

public final class WidgetStateHolder {
  private final MutableStateFlow<PayNowWidgetViewState> mutableState = StateFlowKt.MutableStateFlow(PayNowWidgetViewState.Empty.INSTANCE);

  private final StateFlow<PayNowWidgetViewState> state = FlowKt.asStateFlow(mutableState);

  public final StateFlow<PayNowWidgetViewState> getState() {
    return state;
  }

  public final void updateState(CurrentOrdersButtonViewState currentOrdersState) {
    MutableStateFlow<PayNowWidgetViewState> stateFlow = mutableState;
    // Retry until the new state is set without a concurrent change in between.
    while (true) {
      PayNowWidgetViewState current = stateFlow.getValue();
      // A null input maps to Empty, and any other input is wrapped in Data. The choice ignores
      // current, which is read only to give compareAndSet a value to compare against.
      PayNowWidgetViewState next = currentOrdersState == null ? PayNowWidgetViewState.Empty.INSTANCE : new PayNowWidgetViewState.Data(currentOrdersState);
      if (stateFlow.compareAndSet(current, next)) break;
    }
  }
}
