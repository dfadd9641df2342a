/*
 * Turns view-model state into screen content, showing Empty while loading or before a checkout
 * exists.
 */
package digitalproduct.checkout

class ContentStateMapper {
    fun toContentState(
        viewModelState: DigitalProductStartViewModelState,
    ): ContentState {
        val checkout = viewModelState.digitalProductCheckout
        // Loading takes priority even when a checkout is already present.
        return if (checkout == null || viewModelState.isLoading) {
            ContentState.Empty
        } else {
            ContentState.Content(
                digitalProductCheckout = checkout,
                isNotEnoughMoney = viewModelState.isNotEnoughMoney,
            )
        }
    }
}
