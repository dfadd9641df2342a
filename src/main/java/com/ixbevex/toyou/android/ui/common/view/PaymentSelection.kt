/*
 * Models the payment area's state as one of three fixed states, or a chosen PaymentMethod2 carried
 * by MethodSelection.
 */
package com.ixbevex.toyou.android.ui.common.view

import app.checkout.model2.PaymentMethod2

internal sealed interface PaymentSelection {
    object EmptySelection : PaymentSelection
    object LoadingSelection : PaymentSelection
    object UnavailableSelection : PaymentSelection
    class MethodSelection(val method: PaymentMethod2) : PaymentSelection
}
