/*
 * Maps a custom product to an analytics product with no impressions source.
 */
package app.soldeto

import analytics6.AnalyticsProduct

fun CustomProduct.toProductRef() = AnalyticsProduct(
    id = id,
    impressionsSource = null,
)
