/*
 * Converts a catalog Section into section models. It groups categories into rows and, depending on
 * direction and size, wraps them in scrolled or banner containers. mapHorizontal and mapBanner
 * build on the row split from mapVertical. Observables here only chunk lists and are drained
 * synchronously through toBlocking.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

import com.ixbevex.mediagallery.R
import com.ixbevex.toyou.android.model.client.catalog.Section
import com.ixbevex.toyou.android.model.server.catalog.SectionDirection
import java.util.Collections
import rx.Observable

object TaldeMexModelMapper {

    private const val SCROLLED_COLUMNS_COUNT_4_MULTIPLIER = 0.89
    private const val SCROLLED_COLUMNS_COUNT_3_MULTIPLIER = 0.85
    private const val WALLET_CATEGORIES_WIDTH_MULTIPLIER = 1.1

    /**
     * Builds rows of columnsCount with any short row first, and reverses the section's own list in
     * place. For example, A..G with 3 columns gives windows [G F E] [D C B] [A]. Each is flipped
     * to [E F G] [B C D] [A], and then the rows are reversed to [A] [B C D] [E F G].
     */
    fun mapVertical(section: Section): List<BaseTaldeMexViewModel> {
        val categories = section.categories
        val columnsCount = section.columnsCount
        // Rows are cut from the end of the list so that an incomplete row comes first
        Collections.reverse(categories)
        return Observable.from(categories)
                .window(columnsCount, columnsCount)
                .flatMap { it.toList() }
                .map {
                    val reversedCategories = ArrayList(it)
                    Collections.reverse(reversedCategories)
                    HorizontalViewModel(reversedCategories, null, section.name, section.columnsCount)
                }
                .toList()
                .map {
                    Collections.reverse(it)
                    it
                }
                .toBlocking()
                .first()
    }


    /**
     * If the categories fit in one row, this delegates to mapVertical. Otherwise each category
     * becomes its own item in one ScrolledViewModel on yang, with a scroll bar only above 2
     * columns.
     */
    fun mapHorizontal(section: Section): List<BaseTaldeMexViewModel> {
        return if (section.categories.size <= section.columnsCount) {
            mapVertical(section)
        } else {
            listOf(
                    ScrolledViewModel(mapScrolledHorizontal(section), section.columnsCount, R.color.yang, section.columnsCount > 2))
        }
    }

    private fun mapScrolledHorizontal(section: Section): List<BaseTaldeMexViewModel> {
        // This is reached only when categories outnumber columns. 4 columns give 0.89, 3 give 0.85
        // and any other count gives 1.0. The extra width is 1.1 times that value, for example
        // 0.935 for 3 columns.
        val mainIconSizeMultiplier = if (section.columnsCount == 4 && section.categories.size > 4) {
            SCROLLED_COLUMNS_COUNT_4_MULTIPLIER
        } else if (section.columnsCount == 3 && section.categories.size > 3) {
            SCROLLED_COLUMNS_COUNT_3_MULTIPLIER
        } else {
            1.0
        }
        val additionalIconWidthMultiplier = WALLET_CATEGORIES_WIDTH_MULTIPLIER * mainIconSizeMultiplier
        val titleTextStyleAttrRes = if (section.columnsCount >= 4) {
            com.ixbevex.chat.ui.R.attr.textAppearanceSubtitle2
        } else {
            com.ixbevex.chat.ui.R.attr.textAppearanceSubtitle1
        }
        return section.categories.map {
            HorizontalViewModel(listOf(it),
                    null,
                    section.name,
                    section.columnsCount,
                    titleTextStyleAttrRes,
                    mainIconSizeMultiplier,
                    additionalIconWidthMultiplier)
        }
    }

    fun mapSpecials(section: Section): List<BaseTaldeMexViewModel> {
        val categories = section.categories
        val columnsCount = section.columnsCount
        val direction = section.direction
        // A section that fits one group, including an empty one, becomes a single model with no
        // division.
        if (categories.size <= columnsCount) {
            return listOf(SpecialsViewModel(categories, null, section.name))
        }

        // The short group leads because the remainder is sliced off the front. For example, 8
        // categories with 3 columns give remainder 2, then groups [c2 c3 c4] [c5 c6 c7], and [c0
        // c1] is inserted at index 0.
        val remainder = categories.size % columnsCount

        val specialsLists: MutableList<SpecialsViewModel> = Observable.from(categories.subList(remainder, categories.size))
                .window(columnsCount, columnsCount)
                .flatMap { it.toList() }
                .map {
                    SpecialsViewModel(it, null, section.name)
                }
                .toList()
                .toBlocking()
                .first()

        if (remainder != 0) {
            specialsLists.add(0, SpecialsViewModel(categories.subList(0, remainder), null, section.name))
        }

        // A horizontal direction wraps all groups in one scrolled model with one column per group.
        return if (direction == SectionDirection.HORIZONTAL) {
            listOf(ScrolledViewModel(specialsLists, specialsLists.size))
        } else {
            specialsLists
        }
    }

    /**
     * Only VERTICAL returns plain rows; every other direction wraps them in one single-column
     * banner model.
     */
    fun mapBanner(section: Section): List<BaseTaldeMexViewModel> {
        return if (section.direction == SectionDirection.VERTICAL) {
            mapVertical(section)
        } else {
            listOf(BannersViewModel(mapVertical(section), columnCount = 1))
        }
    }
}
