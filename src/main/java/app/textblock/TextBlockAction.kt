/*
 * Events a text block emits: a link click with its navigation action, or a switcher selection with
 * the chosen value and the block's id.
 */
package app.textblock

import app.actions2.Action
import app.customizable.NavigationAction
import app.ui.switcher.LayoutDensity

sealed interface TextBlockAction : Action {
    data class LinkAction(
        val action: NavigationAction.Action
    ) : TextBlockAction

    data class SwitchAction(
        val merchantState: LayoutDensity,
        val blockId: String,
    ) : TextBlockAction
}
