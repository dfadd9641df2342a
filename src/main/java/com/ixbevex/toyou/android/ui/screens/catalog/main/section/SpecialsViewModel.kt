/*
 * SPECIALS-typed model that holds one group of categories and an optional section id and name;
 * fake starts false.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

import com.ixbevex.toyou.android.model.client.catalog.Category

class SpecialsViewModel(
        val items: List<Category>,
        val sectionId: String?,
        val sectionName: String?
) : BaseTaldeMexViewModel {

    override var fake: Boolean = false

    override val type: Long = BaseTaldeMexViewModel.SPECIALS
}
