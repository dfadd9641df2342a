/*
 * Wires up the FAQ topic list screen. createFragment returns the fragment, Action lists the
 * results the screen can report, and Dependencies names what an outer component must supply. The
 * Dagger Component turns those dependencies into the presenter and injects the fragment, and its
 * Factory is the only way to build it.
 */
package com.ixbevex.faq.ui.main

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.faq.presentation.main.FaqTopicListPresenter

object FaqTopicListFeature {

    fun createFragment(): Fragment {
        return FaqTopicListFragment.create()
    }

    sealed class Action : FeatureAction {
        data class OpenTopic(val topicId: String) : Action()
        /**
         * Exit has no data and is a plain class, so two Exit instances never compare equal.
         */
        class Exit : Action()
    }

    interface Dependencies {
        val faqInteractor: FaqInteractor
        val schedulerProvider: SchedulerProvider
        val errorHandler: ErrorHandler
        val sessionInteractor: SessionInteractor
        val faqTopicListCoordinator: FeatureCoordinator<Action>
    }

    /**
     * Declaring Dependencies as a component dependency makes each of its properties injectable
     * into the presenter.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    internal abstract class Component : ScopedComponent() {

        abstract val presenter: FaqTopicListPresenter

        abstract fun inject(fragment: FaqTopicListFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

    }
}
