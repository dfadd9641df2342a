/*
 * Immutable snapshot of the sheet: its rule, optional timestamp and copy flag.
 */
package app.promocode

import announcement3.AnnouncementRule

data class ParamsActionSheetViewModelState(
    val rule: AnnouncementRule,
    val timestampInSeconds: Long?,
    val isPromocodeCopied: Boolean
)
