/*
 * When handed the lifecycle owner, collects rulesRepository.state in the owner's lifecycleScope
 * and registers a bottom-sheet FrameUpdate event with bottomSheetInteractor for each later
 * emission.
 */
package app.engagement

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callbacks4.LifecycleOwnerListener
import app.chat.model.ChatEvent
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.content3.RulesRepository

class RulesBottomSheetObserver(
    private val rulesRepository: RulesRepository,
    private val bottomSheetInteractor: BottomSheetInteractor,
) : LifecycleOwnerListener {

    /**
     * Every call starts another collector, so calling it twice registers each change twice.
     */
    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            launch {
                // skip the current value, react only to later changes
                rulesRepository.state
                    .drop(1)
                    .collect { bottomSheetInteractor.register(ChatEvent.BottomSheetEvent.FrameUpdate) }
            }
        }
    }
}
