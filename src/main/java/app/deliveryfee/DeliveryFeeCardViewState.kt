/*
 * Holds one card's text and current style, with optional previous and next styles; id defaults to
 * a fresh random UUID.
 */
package app.deliveryfee

import java.util.UUID

data class DeliveryFeeCardViewState(
    val id: String = UUID.randomUUID().toString(),

    val title: CharSequence,
    val basketCostString: CharSequence,
    val currentCardStyle: DeliveryFeeCardStyle,
    val previousCardStyle: DeliveryFeeCardStyle?,
    val nextCardStyle: DeliveryFeeCardStyle?,
)
