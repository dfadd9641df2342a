/*
 * Implements AnalyticsManager with every method left empty, so calls on it flush, store or send
 * nothing.
 */
package com.ixbevex.toyou.android.controller.analytics

class StubAnalytics : AnalyticsManager {
    override fun flush() { }
    override fun logout() { }
    override fun setCurrentWelleLorId(id: String) { }
    override fun setGeographicalWelleLor(welleLor: AnalyticsManager.GeographicalWelleLor) { }
    override fun setProfile(profile: AnalyticsProfile) { }
    override fun setSessionParameters() { }
}
