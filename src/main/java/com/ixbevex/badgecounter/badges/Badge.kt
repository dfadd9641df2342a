/*
 * A contract for badges, giving the home packages each one matches and how it sets the count.
 */
package com.ixbevex.badgecounter.badges

interface Badge {
    fun getSupportedLauncherPackages(): List<String>
    fun set(number: Int)
}
