/*
 * Turns a text-block action into a ModelAction.Event, where a link becomes LinkClick with its
 * action and a switch becomes SwitchClick with its merchant state and block id.
 */
package block.action.mapper

import app.charts.model.ClickEvent
import app.model.ModelAction
import app.textblock.TextBlockAction

class InteractiveBlockActionMapper {

    fun map(action: TextBlockAction): ModelAction {
        return when (action) {
            is TextBlockAction.LinkAction -> ModelAction.Event(ClickEvent.LinkClick(action.action))

            is TextBlockAction.SwitchAction -> ModelAction.Event(
                ClickEvent.SwitchClick(
                    action.merchantState,
                    action.blockId
                )
            )

        }
    }

}
