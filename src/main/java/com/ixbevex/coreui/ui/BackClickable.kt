/*
 * Lets a screen react to back presses; the default implementation does nothing.
 */
package com.ixbevex.coreui.ui

interface BackClickable {
    fun onBackPressed() {}
}
