/*
 * Sealed outcome of a proceed-payment step, handled by the presenter.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire

sealed class ActionResult
