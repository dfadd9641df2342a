/*
 * Builds a user agent string from app metadata and the mobile services vendor. The string is
 * computed once, on the first read of userAgent, and cached in an unsynchronized lazy.
 */
package app.factory3

import app.meta.AppInfo
import app.platform.Vendor

internal class UserAgent(
    private val appInfo: AppInfo,
    private val mobileServices: Vendor,
) {
    private val userAgentLazy = lazy(LazyThreadSafetyMode.NONE) { buildUserAgent(this) }

    val userAgent: String
        get() = userAgentLazy.value

    companion object {
        private fun buildUserAgent(agent: UserAgent): String {
            // This when is an exhaustive expression over GMS and HMS, so any added Vendor constant
            // needs a branch here.
            val name = when (agent.mobileServices) {
                Vendor.GMS -> "Google"
                Vendor.HMS -> "Huawei"
            }
            // The format is id/version(build) (os; osVersion; vendor), for example "app.id/1.2(34)
            // (Android; 13; Google)".
            return buildString {
                val appId = agent.appInfo.applicationId

                append(appId)
                append("/")
                append(agent.appInfo.applicationVersion)

                append("(")
                append(agent.appInfo.buildNumber)
                append(")")

                append(" (")
                append(agent.appInfo.osName)
                append("; ")
                append(agent.appInfo.osVersion)
                append("; ")
                append(name)
                append(")")
            }
        }
    }
}
