/*
 * Converts each ModelAction case into its ScreenAction counterpart, carrying over its content or
 * data field.
 */
package componentaction

import app.actions2.ScreenAction
import app.model.ModelAction

class ActionMapper {

  fun map(action: ModelAction): ScreenAction = when (action) {
    is ModelAction.TitleClick -> ScreenAction.TitleClickAction(content = action.content)
    is ModelAction.ReplaceBlock -> ScreenAction.ReplaceBlockAction(data = action.data)
  }
}
