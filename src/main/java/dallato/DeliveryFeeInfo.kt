/*
 * Pairs an icon resource with a label and a flag marking promotional delivery.
 */
package dallato

data class DeliveryFeeInfo(
    val iconResId: Int,
    val text: CharSequence,
    val isPromotion: Boolean
)
