/*
 * Renders incoming selector-question messages, the last item in the chat list, as a list of answer
 * options with a send button, and tracks which options the user has picked. Each bind drives the
 * question part's download state, rebuilds one option view per answer once the part is READY, and
 * paints them from checkedMap. Option clicks rewrite the message's state array under single- or
 * multi-select rules and then repaint. The action button reads that same array and passes the
 * checked answers, in answer order, to onSendSelectedAnswersListener.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.ixbevex.chat.domain.entity.content.SelectorQuestionContent
import com.ixbevex.chat.domain.entity.message.SelectorQuestionMessage
import com.ixbevex.chat.ui.databinding.SelectorQuestionMessageBinding
import com.ixbevex.chat.ui.util.dpToPx
import com.ixbevex.chat.ui.util.setThrottledClickListener
import com.ixbevex.chat.ui.view.AnswerOptionView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlin.properties.Delegates

internal class SelectorQuestionMessageAdapterDelegate(
    private val onSendSelectedAnswersListener: (List<AnswerOption>) -> Unit,
    private val downloadFileListener: (Long, MessagePart) -> Unit
) :
    AdapterDelegate<List<Any>>() {

    /**
     * CHECKED marks a picked option, NORMAL one that can still be picked, and DISABLED one shown
     * as not enabled because the multi-select limit has been reached.
     */
    enum class OptionViewState {
        CHECKED, NORMAL, DISABLED
    }

    /**
     * Selection state per message id, indexed like content.answers and the option child views. It
     * lives in the delegate rather than the holder, so choices survive recycling and rebinding. A
     * missing entry means nothing has been picked yet.
     */
    private val checkedMap: MutableMap<Long, Array<OptionViewState>> = mutableMapOf()


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SelectorQuestionMessageBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Only an incoming selector question that is the last list item is claimed here.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem
                && item.chatMessage is SelectorQuestionMessage
                && !item.chatMessage.isOutcoming()
                && item.isTheLastOne
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    private inner class ViewHolder(
        private val binding: SelectorQuestionMessageBinding
    ) : ChatMessageViewHolder(binding.root) {
        /**
         * Reading this before bind has run throws, so the click listeners rely on bind having
         * happened first.
         */
        var messageId: Long by Delegates.notNull()
            private set
        /**
         * This is assigned only when the question part is READY, so code that reads it relies on a
         * READY bind having occurred.
         */
        var content: SelectorQuestionContent by Delegates.notNull()
            private set

        init {
            binding.actionButton.setThrottledClickListener {
                // This walks the state array in step with content.answers and keeps the answers
                // whose state is CHECKED. With states [NORMAL, CHECKED, CHECKED], for example, it
                // sends answers 1 and 2. With no map entry nothing is sent.
                checkedMap[messageId]?.let { checkedArray ->
                    var selectedAnswers = ArrayList<AnswerOption>()

                    var index = 0
                    checkedArray.forEach { state ->
                        val option = if (state == OptionViewState.CHECKED)
                            content.answers[index] else null
                        index++

                        option?.let {
                            selectedAnswers.add(it)
                        }
                    }

                    onSendSelectedAnswersListener(selectedAnswers)
                }
            }

            // A tap on the message retries the download only after a failed attempt.
            binding.messageView.setThrottledClickListener {
                (message as? SelectorQuestionMessage)?.also {
                    if (it.questionPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                        downloadFileListener(it.id, it.questionPart)
                    }
                }
            }
        }

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            val message = item.chatMessage as SelectorQuestionMessage
            messageId = message.id

            // This requests the download on every bind for as long as the part stays
            // READY_TO_DOWNLOAD.
            if (message.questionPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(message.id, message.questionPart)
            }

            binding.errorImageView.visibility =
                if (message.questionPart.status == MessagePartStatus.ERROR_DOWNLOADING)
                    View.VISIBLE else View.GONE

            // The spinner shows only while DOWNLOADING, and never together with the error icon.
            binding.progressBar.visibility =
                if (message.questionPart.status == MessagePartStatus.DOWNLOADING
                    && binding.errorImageView.visibility != View.VISIBLE
                ) View.VISIBLE else View.GONE

            binding.contentGroup.visibility =
                if (message.questionPart.status == MessagePartStatus.READY)
                    View.VISIBLE else View.GONE

            if (message.questionPart.status == MessagePartStatus.READY) {
                // A READY part is expected to carry parsed content, and the non-null assertion
                // throws otherwise.
                content = message.selectorQuestionContent!!

                binding.titleTextView.text = content.title
                binding.subtitleTextView.text = content.subTitle
                binding.actionButton.text = content.actionTitle


                // Option views are rebuilt because this holder may have shown another message with
                // a different number of answers.
                binding.optionsContainerLayout.removeAllViews()

                repeat(content.answers.size) {
                    binding.optionsContainerLayout.addView(createAnswerOptionView())
                }

                updateViewState()
            }
        }

        private fun updateViewState() {
            val isSingleSelect = content.maxCountSelectedAnswers == 1
            // The default all-NORMAL array is only used for painting and is not stored in the map.
            val checkedArray = checkedMap[messageId] ?: Array(content.answers.size) {
                OptionViewState.NORMAL
            }

            // Each answer is paired with its state, and each pair with the child view at the same
            // position.
            val dataToView = content.answers.zip(checkedArray)
            binding.optionsContainerLayout.children.zip(dataToView.asSequence())
                .forEach { (view, data) ->
                    val answerOptionView = view as AnswerOptionView
                    val att = data.first

                    answerOptionView.setState(
                        att.text,
                        data.second == OptionViewState.CHECKED,
                        isSingleSelect,
                        data.second != OptionViewState.DISABLED
                    )
                }

            // Sending is possible only when at least one option is checked.
            binding.actionButton.isEnabled = checkedArray.any { it == OptionViewState.CHECKED }
        }

        private fun createAnswerOptionView(): View {
            val view = AnswerOptionView(itemView.context)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // This adds a 6dp gap below each option.
                setMargins(0, 0, 0, view.context.dpToPx(6.0f).toInt())
            }

            view.setOnClickListener {
                onAnswerOptionViewClicked(view)
            }
            return view
        }

        private fun onAnswerOptionViewClicked(view: AnswerOptionView) {
            // Views were added in answer order, so the child index is also the answer index.
            val childIndex = binding.optionsContainerLayout.indexOfChild(view)
            val checkedArray = checkedMap[messageId]

            // In single-select mode, tapping the already checked option changes nothing. Tapping
            // another replaces the whole array: with the second option checked, tapping the fourth
            // of four gives [NORMAL, NORMAL, NORMAL, CHECKED].
            if (content.maxCountSelectedAnswers == 1) {

                val prevCheckedIndex = checkedArray?.indexOfFirst { it == OptionViewState.CHECKED }
                    ?: -1

                if (childIndex != prevCheckedIndex) {
                    checkedMap[messageId] = Array(content.answers.size) {
                        if (it == childIndex) OptionViewState.CHECKED else OptionViewState.NORMAL
                    }
                }
            }

            // A maxCountSelectedAnswers below 1 leaves the state unchanged.
            if (content.maxCountSelectedAnswers > 1) {
                // Unchecking clears the tapped option and turns every other non-checked state,
                // including DISABLED, back to NORMAL, which re-enables options once the count
                // drops below the limit.
                if (checkedArray?.get(childIndex) == OptionViewState.CHECKED) {
                    checkedMap[messageId] = Array(content.answers.size) {
                        if (checkedArray[it] != OptionViewState.CHECKED) {
                            OptionViewState.NORMAL
                        } else {
                            if (it == childIndex) OptionViewState.NORMAL else OptionViewState.CHECKED
                        }
                    }
                } else {
                    // -1 means nothing has been selected for this message yet
                    val checkedCount =
                        checkedArray?.count { it == OptionViewState.CHECKED } ?: -1
                    // When the limit is 3 and 2 options are already checked, this tap checks a
                    // third option and every remaining one becomes DISABLED.
                    val shouldDisableOthers =
                        checkedCount == content.maxCountSelectedAnswers - 1

                    // A count at or above the limit leaves the array unchanged.
                    if (checkedCount > -1 && checkedCount < content.maxCountSelectedAnswers) {
                        checkedMap[messageId] = Array(content.answers.size) {
                            if (checkedArray!![it] == OptionViewState.CHECKED || it == childIndex) {
                                OptionViewState.CHECKED
                            } else {
                                if (shouldDisableOthers) OptionViewState.DISABLED
                                else OptionViewState.NORMAL
                            }
                        }
                    }

                    // This handles the first pick for a message with no stored array, where only
                    // the tapped option becomes CHECKED.
                    if (checkedCount == -1) {
                        checkedMap[messageId] = Array(content.answers.size) {
                            if (it == childIndex) OptionViewState.CHECKED else OptionViewState.NORMAL
                        }
                    }
                }
            }

            // Repaints the option views and the action button from the updated array.
            updateViewState()
        }
    }
}
