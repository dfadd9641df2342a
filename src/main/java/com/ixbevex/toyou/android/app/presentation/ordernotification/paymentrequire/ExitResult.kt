/*
 * Singleton outcome that makes the presenter confirm the task and finish the payment.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire

object ExitResult : ActionResult()
