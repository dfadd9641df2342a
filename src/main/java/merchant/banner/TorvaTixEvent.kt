/*
 * Declares the event sent when the banner screen has shown content or an error.
 */
package merchant.banner

sealed class TorvaTixEvent {

    data class ScreenOpened(
        val merchantId: String,
        val blockId: String,
        val title: String,
    ) : TorvaTixEvent()
}
