/*
 * Sends an action to ActionMapper or ComponentActionMapper according to its runtime type, creating
 * a new mapper on each call. Any other type throws IllegalStateException.
 */
package componentaction

import app.actions2.ScreenAction
import app.model.ModelAction

class ComposedActionMapper {
  fun map(action: Any): ScreenAction {
    return when (action) {
      is ModelAction -> ActionMapper().map(action)
      is app.customizable.Action -> ComponentActionMapper().map(action)
      else -> error("Unsupported action")
    }
  }
}
