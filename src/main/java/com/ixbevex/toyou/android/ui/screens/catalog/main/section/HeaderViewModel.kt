/*
 * Header section model of type HEADER, with a title text and a colour resource that both have
 * defaults.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

import com.ixbevex.android.apps.toyou.R

/**
 * JvmOverloads generates Java constructors that leave out the defaulted arguments.
 */
class HeaderViewModel @JvmOverloads constructor(
        val headerText: String = "",
        val titleColor: Int = R.color.mine_shaft
) : BaseTaldeMexViewModel {

    override var fake: Boolean = false

    override val type = BaseTaldeMexViewModel.HEADER

    companion object {

        /**
         * Placeholder with empty text, flagged fake.
         */
        fun newFakeInstance(): HeaderViewModel {
            return HeaderViewModel().apply {
                fake = true
            }
        }
    }
}
