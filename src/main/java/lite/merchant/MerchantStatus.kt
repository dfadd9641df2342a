/*
 * Open or closed merchant status, each passing its own caption up as caption.
 */
package lite.merchant

sealed class MerchantStatus(val caption: String?) {

    data class Opened(val closeCaption: String?) : MerchantStatus(closeCaption)

    data class Closed(val openCaption: String?) : MerchantStatus(openCaption)
}
