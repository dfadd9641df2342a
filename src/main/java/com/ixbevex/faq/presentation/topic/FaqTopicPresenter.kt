package com.ixbevex.faq.presentation.topic

import app.auth.AuthState
import app.autosave.SupportTopic
import navigation.Coordinator
import app.errors.ErrorKind
import app.faq.topic.FaqItemState
import app.faq.topic.FaqTopicRoute
import relay.SearchSubject
import com.ixbevex.coreentity.entity.faq.FaqTopic
import com.ixbevex.coreui.presentation.RxMvpPresenter
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import questions.QuestionsView
import faqdata.ImageLoader
import session.SessionInteractor

@InjectViewState
class FaqTopicPresenter(
    private val faqInteractor: ImageLoader,
    private val args: FaqTopicRoute.Args,
    private val coordinator: Coordinator,
    private val sessionInteractor: SessionInteractor
) : RxMvpPresenter<QuestionsView>() {

    /**
     * Holds the current question list, starting empty; every expand or collapse publishes a whole
     * new list.
     */
    private val topicsSubject  = SearchSubject.createDefault(emptyList<FaqItemState>())

    private var topicId: String? = null

    fun onBackClicked() {
        coordinator.inject(FaqTopicRoute.Action.Close())
    }

    /**
     * topicId is set only after a topic has loaded; a click before that throws.
     */
    fun onHelpfulClicked(questionId: String) {
        coordinator.inject(
            FaqTopicRoute.Action.OpenSupportConversation(
                SupportTopic.Faq(
                    topicId!!,
                    questionId
                )
            )
        )
    }

    // Expands the matching collapsed question and collapses every other open one.
    fun onQuestionExpanded(questionId: String) {
        // Copies the current list so the published list is never mutated in place.
        val newList = topicsSubject.value?.toMutableList() ?: return
        newList.replaceAll { item ->
            if (item.questionId == questionId && item is FaqItemState.Collapsed) {
                FaqItemState.Expanded(
                    item.questionId,
                    item.questionText,
                    item.answerText,
                    item.showAssistance
                )
            } else if (item is FaqItemState.Expanded || item is FaqItemState.ExpandedContactSupport) {
                FaqItemState.Collapsed(
                    item.questionId,
                    item.questionText,
                    item.answerText,
                    item.showAssistance
                )
            } else {
                item
            }
        }
        topicsSubject.accept(newList)
    }

    fun onQuestionCollapsed(questionId: String) {
        val newList = topicsSubject.value?.toMutableList() ?: return
        newList.replaceAll { item ->
            if (item.questionId == questionId && item is FaqItemState.Expanded) {
                FaqItemState.ExpandedContactSupport(
                    item.questionId,
                    item.questionText,
                    item.answerText,
                    item.showAssistance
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
        // Each call, including every retry, adds another subscription to the subject, so the view
        // can receive each update more than once.
        addDisposable(topicsSubject.subscribe { viewState.showQuestionItems(it) })
        addDisposable(faqInteractor.getTopics(args.source)
            .withLatestFrom(
                sessionInteractor.getAuthState().toObservable(),
                BiFunction { list: List<FaqTopic>, authState: AuthState -> Pair(list, authState) })
            .map { (list, authState) -> list.first() to authState }
            .doOnNext { (topic, _) -> topicId = topic.id }
            .subscribe({ (topic, authState) ->
                val isLoggedIn = authState == AuthState.AUTHORIZED
                viewState.showTitle(topic.name)
                topicsSubject.accept(
                    topic.questions.map { question ->
                        FaqItemState.Collapsed(
                            question.id,
                            question.question,
                            question.answer,
                            isLoggedIn
                        )
                    }
                )
            }, {
                showError(it)
            }))
    }

    private fun showError(e: Throwable) {
        viewState.showError(ErrorKind.from(e))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTopic()
    }
}
