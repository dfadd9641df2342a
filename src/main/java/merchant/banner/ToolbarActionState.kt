package merchant.banner

/**
 * The action shown at the end of the TorvaTix toolbar: nothing, or the translate button.
 */
sealed interface ToolbarActionState {

    data object Default : ToolbarActionState

    data object Visible : ToolbarActionState
}
