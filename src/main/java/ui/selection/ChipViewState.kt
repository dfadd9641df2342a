package ui.selection

/**
 * Sealed state holding the chip list, with single-click and multiple-click variants.
 */
sealed class ChipViewState {
    abstract val chips: List<ListItem>

    internal data class ChipSingleClickViewState(
        override val chips: List<ListItem>,
    ) : ChipViewState()

    internal data class ChipMultipleClickViewState(
        override val chips: List<ListItem>,
    ) : ChipViewState()
}
