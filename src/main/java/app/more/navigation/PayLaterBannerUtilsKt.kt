/*
 * Helpers that pick title resources and a display order for installment options.
 */
package app.more.navigation

import app.checkout.model2.InstallmentOption
import app.resources.ResourceIds

/**
 * True whenever TAMARA is in the list, whether alone or together with TABBY.
 */
fun List<InstallmentOption>.containsTamara(): Boolean = contains(InstallmentOption.TAMARA) || containsAll(listOf(InstallmentOption.TABBY, InstallmentOption.TAMARA))
fun getTitleRes(bannerType: InstallmentOption): Int = when (bannerType) { InstallmentOption.TABBY -> ResourceIds.tabbyTitle; InstallmentOption.TAMARA -> ResourceIds.tamaraTitle }
fun getSingleTitleRes(bannerType: InstallmentOption): Int = when (bannerType) { InstallmentOption.TABBY, InstallmentOption.TAMARA -> ResourceIds.payLaterSingleTitle }
/**
 * Tabby ranks 0 and Tamara 1, so Tabby always sorts first.
 */
fun getSortOrder(bannerType: InstallmentOption): Int = when (bannerType) { InstallmentOption.TABBY -> 0; InstallmentOption.TAMARA -> 1 }
/**
 * Sorts by getSortOrder into a new list, e.g. [TAMARA, TABBY] becomes [TABBY, TAMARA].
 */
fun Iterable<InstallmentOption>.sortByPriority(): List<InstallmentOption> = sortedWith { o1, o2 -> compareValues(getSortOrder(o1), getSortOrder(o2)) }
