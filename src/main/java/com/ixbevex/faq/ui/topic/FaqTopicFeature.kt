/*
 * Sets the entry contract for the FAQ topic screen: how its fragment is made from Args, which
 * actions it reports, and the Dagger component that builds its presenter from outside dependencies
 * plus the bound Args.
 */
package com.ixbevex.faq.ui.topic

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.faq.presentation.topic.FaqTopicPresenter
import dagger.BindsInstance
import java.io.Serializable

object FaqTopicFeature {

    fun createFragment(args: Args): Fragment =
        FaqTopicFragment.create(args)

    /**
     * Serializable so a value can travel in a Bundle; the screen opens either for one topic id or
     * for a FaqSource.
     */
    sealed class Args : Serializable {
        class Topic(val topicId: String) : Args()
        class Source(val source: FaqSource) : Args()
    }

    sealed class Action : FeatureAction {
        /**
         * Not a data class, so two Exit instances are equal only when they are the same object.
         */
        class Exit() : Action()
        data class OpenSupportConversation(val trigger: SupportConversationTrigger.Faq) : Action()
    }

    /**
     * The component gets all of these from outside, which means any host creating it must supply
     * each one.
     */
    interface Dependencies {
        val faqTopicCoordinator: FeatureCoordinator<Action>
        val faqInteractor: FaqInteractor
        val sessionInteractor: SessionInteractor
        val schedulerProvider: SchedulerProvider
        val errorHandler: ErrorHandler
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        @dagger.Component.Factory
        interface Factory {
            /**
             * Args is bound as an instance here, so each set of arguments needs its own component.
             */
            fun create(
                dependencies: Dependencies,
                @BindsInstance args: Args,
            ): Component
        }

        abstract val presenter: FaqTopicPresenter

        /**
         * The fragment's injected members are filled only once this is called.
         */
        abstract fun inject(fragment: FaqTopicFragment)
    }
}
