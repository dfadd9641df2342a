package com.ixbevex.badgecounter.badges

/**
 * Stands in when the app has no launch component: no launcher can show a badge for it, so nothing
 * is sent.
 */
internal class NotSupportedBadge : Badge {

    override fun set(number: Int) = Unit

    override fun getSupportedLauncherPackages() = emptyList<String>()
}
