/*
 * Badge state for a tab, holding a count and its background color resource; EMPTY uses zero for
 * both.
 */
package com.ixbevex.toyou.android.ui.screens.main

import androidx.annotation.ColorRes

data class BottomNavNotification(
    val count: Long,
    @ColorRes val backgroundColorRes: Int,
) {
    companion object {
        val EMPTY = BottomNavNotification(0L, 0)
    }
}
