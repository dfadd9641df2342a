/*
 * Builds the damaged-items photo picker screen and its Dagger wiring. createFragment passes the
 * photo limit to the fragment's factory. The Component can only be built through its Factory from
 * a Dependencies implementation, and it lives in FeatureRetainScope. It exposes the presenter and
 * injects the fragment. The feature reports its outcomes as Action values through the
 * FeatureCoordinator supplied in Dependencies.
 */
package com.ixbevex.chat.ui.damageditems.picker

import androidx.fragment.app.Fragment
import com.ixbevex.chat.entity.damaged.DamagedItemsContent
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.presentation.damageditems.picker.DamagedNormeLixPresenter
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator

object DamagedNormeLixFeature {
    fun createFragment(maxPhotosQuantity: Int): Fragment = DamagedNormeLixFragment.create(maxPhotosQuantity)

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [
            Dependencies::class,
        ],
    )
    abstract class Component : ScopedComponent() {
        abstract val presenter: DamagedNormeLixPresenter

        abstract fun inject(view: DamagedNormeLixFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies {
        val conversationId: String
        val damagedPhotosStateModel: StateModel<List<String>>
        val uiLocalizator: UiLocalizator
        val errorHandler: ErrorHandler
        val chatInteractor: ChatInteractor
        val isSupportConversation: Boolean
        /**
         * The coordinator receives every Action this feature emits, so the host decides what Exit
         * and OpenPhotoPicker do.
         */
        val damagedNormeLixCoordinator: FeatureCoordinator<Action>
        val damagedQuestionContent: DamagedItemsContent
    }

    sealed class Action : FeatureAction {
        /**
         * Exit is a class, not an object, so each emission is a new instance and equals compares
         * identity.
         */
        class Exit : Action()

        /**
         * Carries pickedEarlierPhotosQuantity so the receiver knows how many photos are already
         * held.
         */
        class OpenPhotoPicker(
            val pickedEarlierPhotosQuantity: Int,
        ) : Action()
    }
}
