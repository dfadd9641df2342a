/*
 * Pairs each attention accent with a background color resource and a main color resource.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

enum class AttentionAccent(
    val backgroundColorResId: Int,
    val mainColorResId: Int
) {
    AMARANTH(R.color.sherbet, R.color.amaranth),
    MINE_SHAFT(R.color.porcelain, R.color.mine_shaft)
}
