/*
 * Drives an FAQ topic screen: on first attach it loads the topic list, picks one topic from the
 * route arguments, and publishes its questions as collapsed item states. Those states live in a
 * behavior relay that the view observes. Each click handler copies the current list, rewrites some
 * items and pushes the copy back, so the relay holds the only list state. Navigation goes through
 * the coordinator, and the contact-support action needs topicId, which is set only after a topic
 * has loaded.
 */
package com.ixbevex.faq.presentation.topic

import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.faq.ui.topic.FaqQuestionItem as FaqItemState
import com.ixbevex.faq.ui.topic.FaqTopicFeature as FaqTopicRoute
import com.jakewharton.rxrelay2.BehaviorRelay as SearchSubject
import com.ixbevex.coreentity.entity.faq.FaqTopic
import com.ixbevex.coreui.presentation.RxMvpPresenter
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor

@InjectViewState
class FaqTopicPresenter(
    private val sessionInteractor: SessionInteractor,
    private val faqInteractor: FaqInteractor,
    private val errorHandler: ErrorHandler,
    private val args: FaqTopicRoute.Args,
    private val coordinator: FeatureCoordinator<FaqTopicRoute.Action>
) : RxMvpPresenter<FaqTopicView>() {

    /**
     * Starts with an empty list, so the view first receives no items and clicks before loading
     * change nothing.
     */
    private val topicsSubject  = SearchSubject.createDefault(emptyList<FaqItemState>())

    private var topicId: String? = null

    /**
     * Only a signed-in user is offered the contact-support row under an answer.
     */
    private var isLoggedIn = false

    fun onBackPressed() {
        coordinator.execute(FaqTopicRoute.Action.Exit())
    }

    fun onContactSupportClicked(questionId: String) {
        // topicId is set only after a topic loads, so a call before then throws on the non-null
        // assertion.
        coordinator.execute(
            FaqTopicRoute.Action.OpenSupportConversation(
                SupportConversationTrigger.Faq(
                    topicId!!,
                    questionId
                )
            )
        )
    }

    // Expands the matching collapsed question and collapses every other open one.
    fun onQuestionClicked(questionId: String) {
        // Example: with A collapsed and B expanded, clicking A gives A expanded and B collapsed;
        // clicking an already expanded question collapses it and leaves every item closed.
        val newList = topicsSubject.value?.toMutableList() ?: return
        newList.replaceAll { item ->
            if (item.questionId == questionId && item is FaqItemState.Collapsed) {
                FaqItemState.Expanded(
                    item.questionId,
                    item.questionText,
                    item.answerText
                )
            } else if (item is FaqItemState.Expanded || item is FaqItemState.ExpandedContactSupport) {
                FaqItemState.Collapsed(
                    item.questionId,
                    item.questionText,
                    item.answerText
                )
            } else {
                item
            }
        }
        topicsSubject.accept(newList)
    }

    fun onStillInTroubleClicked(questionId: String) {
        val newList = topicsSubject.value?.toMutableList() ?: return
        newList.replaceAll { item ->
            if (item.questionId == questionId && item is FaqItemState.Expanded && isLoggedIn) {
                FaqItemState.ExpandedContactSupport(
                    item.questionId,
                    item.questionText,
                    item.answerText
                )
            } else {
                item
            }
        }
        topicsSubject.accept(newList)
    }

    fun onRetryClicked() {
        loadTopic()
    }

    private fun loadTopic() {
        addDisposable(topicsSubject.subscribe { viewState.showQuestionItems(it) })
        // withLatestFrom pairs each topic-list emission with the latest session mode and drops any
        // list that arrives before the session mode first emits.
        addDisposable(faqInteractor.faqTopicList.toObservable()
            .withLatestFrom(
                sessionInteractor.getSessionMode(),
                BiFunction { list: List<FaqTopic>, authState: SessionMode -> Pair(list, authState) })
            .map { (list, authState) ->
                val topic = when (args) {
                    is FaqTopicRoute.Args.Topic -> list.first { it.id == args.topicId }
                    is FaqTopicRoute.Args.Source -> list.first { it.mobileScreen == args.source.stringValue }
                }
                topic to authState
            }
            .doOnNext { (topic, _) -> topicId = topic.id }
            .subscribe({ (topic, authState) ->
                isLoggedIn = authState == SessionMode.AUTHORIZED
                viewState.showTitle(topic.name)
                // Replaces any expanded states with a fresh all-collapsed list, on retry as well
                // as on first load.
                topicsSubject.accept(
                    topic.questions.map { question ->
                        FaqItemState.Collapsed(
                            question.id,
                            question.question,
                            question.answer
                        )
                    }
                )
            }, {
                // Also reached when no topic matches the arguments, because first throws inside
                // map.
                showError(it)
            }))
    }

    private fun showError(e: Throwable) {
        errorHandler.proceed(e)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTopic()
    }
}
