/*
 * Forwards each received Throwable unchanged to the view model's onErrorHandle.
 */
package merchantdetails

private class OnErrorHandleRefFour(
    private val viewModel: MerchantDetailsViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.onErrorHandle(throwable)
    }
}
