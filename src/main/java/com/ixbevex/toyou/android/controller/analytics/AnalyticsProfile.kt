/*
 * User id plus optional contact fields, written to the Mixpanel people profile.
 */
package com.ixbevex.toyou.android.controller.analytics

data class AnalyticsProfile(
        val userId: String,
        val email: String?,
        val phone: String?,
        val name: String?
)
