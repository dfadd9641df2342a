/*
 * Maps an error-block redirect to ModelAction.Redirect and passes its action along unchanged.
 */
package block.action.mapper

import app.errorblock.ErrorBlockAction
import app.model.ModelAction

class SimpleBlockActionMapper {

    fun map(action: ErrorBlockAction): ModelAction {
        return when (action) {
            is ErrorBlockAction.Redirect -> {
                ModelAction.Redirect(action.action)
            }
        }
    }

}
