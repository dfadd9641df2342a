/*
 * Holds the sheet state for one rule in a StateFlow, starting with no timestamp and an uncopied
 * promocode. Each setter replaces one field, and collectors of `state` receive every new copy.
 */
package app.promocode

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import announcement3.AnnouncementRule

class ParamsActionSheetViewModel(rule: AnnouncementRule) {
    private val mutableState = MutableStateFlow(
        ParamsActionSheetViewModelState(
            rule = rule,
            timestampInSeconds = null,
            isPromocodeCopied = false
        )
    )

    val state: StateFlow<ParamsActionSheetViewModelState> = mutableState.asStateFlow()

    fun setTimestampInSeconds(timestampInSeconds: Long) {
        // update retries its copy if another write lands first, so concurrent setters do not
        // overwrite each other's fields.
        mutableState.update {
            it.copy(
                timestampInSeconds = timestampInSeconds
            )
        }
    }

    fun setPromocodeCopied(copied: Boolean) {
        mutableState.update { it.copy(isPromocodeCopied = copied) }
    }
}
