/*
 * Wraps a SearchViewModel as a function value that hands each throwable to
 * SearchViewModel.reportThrowable.
 */
package app.cart.flow

class ErrorHandlerRef(private val receiver: SearchViewModel) : (throwable: Throwable) -> Unit {
    private fun handleError(throwable: Throwable) {
        SearchViewModel.reportThrowable(receiver, throwable)
    }

    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }
}
