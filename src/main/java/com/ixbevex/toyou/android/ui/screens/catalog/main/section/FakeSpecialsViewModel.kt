/*
 * Placeholder of type SPECIALS that is fake from construction and carries no data.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

class FakeSpecialsViewModel : BaseTaldeMexViewModel {

    override val type: Long = BaseTaldeMexViewModel.SPECIALS

    override var fake: Boolean = true

}
