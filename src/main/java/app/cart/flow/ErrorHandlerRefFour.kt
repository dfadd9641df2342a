/*
 * Function object that passes every throwable to the view model's onErrorHandle.
 */
package app.cart.flow

internal class ErrorHandlerRefFour(
    private val searchViewModel: SearchViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        searchViewModel.onErrorHandle(throwable)
    }
}
