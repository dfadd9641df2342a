/*
 * Outcome carrying the 3DS page URL that the presenter opens and remembers.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire

data class OpenUrlResult(val url: String) : ActionResult()
