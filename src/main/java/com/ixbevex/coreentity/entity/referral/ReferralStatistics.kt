/*
 * Carries the count of friends who joined and the BigDecimal fund reward for them; each JSON name
 * matches its property name.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ReferralStatistics(@Json(name = "joinedFriendsNumber") val joinedFriendsNumber: Int,
                              @Json(name = "fundRewardForJoinedFriends") val fundRewardForJoinedFriends: BigDecimal)
