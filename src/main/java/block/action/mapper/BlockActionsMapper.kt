/*
 * Sends a block action to the mapper for its type and casts the result to the caller's R without
 * checking it.
 */
package block.action.mapper

import app.model.ModelAction
import app.errorblock.ErrorBlockAction
import app.textblock.TextBlockAction

class BlockActionsMapper {

    fun <R : ModelAction> map(action: Any): R {
        return when (action) {
            is TextBlockAction -> InteractiveBlockActionMapper().map(action) as R
            is ErrorBlockAction -> SimpleBlockActionMapper().map(action) as R
            else -> {
                // Any other action type fails here instead of returning a value.
                throw IllegalStateException("Unsupported action")
            }
        }
    }

}
