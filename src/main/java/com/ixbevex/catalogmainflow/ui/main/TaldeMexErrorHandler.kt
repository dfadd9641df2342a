/*
 * Routes a failure to one of three callbacks by its type. The nested location exception and
 * UnknownHostException each get their own callback. Anything else, including null, counts as a
 * server error and, when non-null, is also passed to the shared ErrorHandler.
 */
package com.ixbevex.catalogmainflow.ui.main

import com.ixbevex.coreui.ui.ErrorHandler
import java.net.UnknownHostException

class TaldeMexErrorHandler(
	private val errorHandler: ErrorHandler,
	private val onNetworkError: () -> Unit,
	private val onServerError: () -> Unit,
	private val onCantFindLocationByCoordinates: () -> Unit
) {

	fun handleError(
		tag: String,
		e: Throwable?,
	) {
		when (e) {
			is InternalException.CantFindLocationByCoordinates -> {
				onCantFindLocationByCoordinates()
			}

			is UnknownHostException -> {
				onNetworkError()
			}

			else -> {
				onServerError()
				if (e != null) {
					errorHandler.handle(e)
				}
			}
		}
	}

	sealed class InternalException : RuntimeException() {
		class CantFindLocationByCoordinates : InternalException()
	}
}
