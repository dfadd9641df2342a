/*
 * Reads the recommendations key from any ContentState: Content and Loading always have one,
 * Error's may be null, and Idle yields null.
 */
package app.state4

import app.recommendation.ProductRecommendationsKey

fun ContentState.keyOf(): ProductRecommendationsKey? {
    return when (val contentState = this) {
        is ContentState.Content -> contentState.key
        is ContentState.Error -> contentState.key
        is ContentState.Loading -> contentState.key
        ContentState.Idle -> null
    }
}
