/*
 * Wraps the required list of blocks read from the howToEarnPointsBlocks key.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HowToEarnPoints(
    @Json(name = "howToEarnPointsBlocks")
    val howToEarnPointsBlocks: List<HowToEarnPointsBlock>
)
