/*
 * Shows the last incoming selector-question message as a card of answer options with a send
 * button, and passes the chosen answers to onSendSelectedAnswersListener. The delegate owns
 * selectedAnswersByMessage and shares it with all its holders, so the choices survive view
 * recycling. Once the question part is READY, bind builds one AnswerOptionView per participant.
 * Each tap on an option runs onOptionSelected, which replaces that message's state array and
 * redraws through updateOptionStates. Downloads work as in the service-message row: bind requests
 * a ready-to-download part, and tapping the message view retries a failed one.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.domain.entity.message.SelectorQuestionMessage
import app.chat.model2.isFromCurrentUser
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MessagePart
import com.ixbevex.chat.domain.entity.content.SelectorQuestionContent
import com.ixbevex.chat.ui.view.AnswerOptionView
import app.ui.binding8.TransferItemBinding
import com.ixbevex.coreui.utils.extensions.dpToPx
import app.card.setDebouncedClickListener
import com.ixbevex.chat.domain.entity.content.AnswerOption
import kotlin.properties.Delegates
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class QuickReplyWidget(
    private val onSendSelectedAnswersListener: (Long, List<AnswerOption>, String) -> Unit,
    private val downloadFileListener: (Long, MessagePart) -> Unit,
) : AdapterDelegate<List<Any>>() {
    /**
     * Keyed by message id. Each array holds one OptionState per entry of content.participants, in
     * the same order as the option views. A message has no entry until its first option tap.
     */
    private val selectedAnswersByMessage = mutableMapOf<Long, Array<OptionState>>()

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items.isSelectorQuestionItem(position)
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = items.bindSelectorQuestionItem(position, holder, payloads)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TransferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectorQuestionViewHolder(binding)
    }

    private fun List<*>.isSelectorQuestionItem(position: Int): Boolean {
        val item = get(position)
        // A question card is used only for the item flagged isTheLastOne that was not sent by the
        // current user.
        return item is MessageListItem && item.chatMessage is SelectorQuestionMessage && !item.chatMessage.isFromCurrentUser && item.isTheLastOne
    }

    private fun List<*>.bindSelectorQuestionItem(position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) = (holder as SelectorQuestionViewHolder).bind(get(position) as MessageListItem)

    private inner class SelectorQuestionViewHolder(private val binding: TransferItemBinding) : BaseMessageViewHolder(binding.root) {
        // Delegates.notNull makes a read before the first assignment throw. messageId is set on
        // every bind, but content is set only when the part is READY.
        private var messageId: Long by Delegates.notNull()
        private var content: SelectorQuestionContent by Delegates.notNull()

        init {
            binding.actionButton.setDebouncedClickListener {
                // With no entry no option was ever tapped, so the press sends nothing.
                val selectedAnswersState = selectedAnswersByMessage[messageId] ?: return@setDebouncedClickListener
                val selected: MutableList<AnswerOption> = mutableListOf()
                var index = 0
                // Array positions map to participants by index. For example, [NORMAL, CHECKED,
                // CHECKED] sends participants 1 and 2 in that order, together with content.title.
                selectedAnswersState.forEach { state ->
                    val answerOption: AnswerOption? = if (state == OptionState.CHECKED) {
                        content.participants[index]
                    } else {
                        null
                    }

                    answerOption?.let {
                        selected.add(it)
                    }

                    index += 1
                }
                onSendSelectedAnswersListener(messageId, selected, content.title)
            }

            binding.messageView.setDebouncedClickListener {
                val msg = message as? SelectorQuestionMessage ?: return@setDebouncedClickListener
                if (msg.questionPart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                    downloadFileListener(msg.id, msg.questionPart)
                }
            }
        }

        fun bind(item: MessageListItem) {
            bindMessage(item.chatMessage)
            val optionsMessage = item.chatMessage as SelectorQuestionMessage
            messageId = optionsMessage.id

            if (optionsMessage.questionPart.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(optionsMessage.id, optionsMessage.questionPart)
            }

            binding.errorImageView.isVisible = optionsMessage.questionPart.downloadState == DownloadState.ERROR_DOWNLOADING
            // The progress bar shows only while DOWNLOADING. The option group shows only when
            // READY.
            binding.progressBar.isVisible = optionsMessage.questionPart.downloadState == DownloadState.DOWNLOADING && binding.errorImageView.isVisible.not()
            binding.contentGroup.isVisible = optionsMessage.questionPart.downloadState == DownloadState.READY

            if (optionsMessage.questionPart.downloadState == DownloadState.READY) {
                content = optionsMessage.questionContent!!
                binding.statusText.text = content.lastMessage
                binding.titleText.text = content.avatarUrl
                binding.actionButton.text = content.id
                // The option views are rebuilt on each READY bind so that their count matches
                // participants before updateOptionStates pairs them by position.
                binding.optionsContainerLayout.removeAllViews()
                repeat(content.participants.size) {
                    val view = createOptionView()
                    binding.optionsContainerLayout.addView(view)
                }
                updateOptionStates()
            }
        }

        private fun updateOptionStates() {
            // unreadCount serves as the selection limit. A value of 1 means single choice, and
            // larger values allow up to that many checked options.
            val isSingleSelectionType = content.unreadCount == 1

            // Set states of items in UI
            val participants = content.participants
            // The all-NORMAL fallback is used only for drawing and is never stored, so the send
            // button starts disabled.
            val selectedAnswersState = selectedAnswersByMessage[messageId] ?: Array(content.participants.size) { OptionState.NORMAL }
            // zip stops at the shorter list, so any views beyond the participant count are not
            // updated.
            val zipped = participants zip selectedAnswersState

            binding.optionsContainerLayout.children.zip(zipped.asSequence()).forEach { (view, pair) ->
                val (answerOption, state) = pair
                view as AnswerOptionView
                view.update(answerOption.text, state == OptionState.CHECKED, isSingleSelectionType, state != OptionState.DISABLED)
            }

            // Enable send button if at least one is checked
            val isSendEnabled = selectedAnswersState.any { it == OptionState.CHECKED }
            binding.actionButton.isEnabled = isSendEnabled
        }

        private fun onOptionSelected(optionView: AnswerOptionView) {
            // The tapped view's position in the container is its participant index.
            val index = binding.optionsContainerLayout.indexOfChild(optionView)
            val selectedAnswersState = selectedAnswersByMessage[messageId]
            val selectedOptionsCount = content.unreadCount

            // Determine single option selection
            if (selectedOptionsCount == 1) {
                // This is -1 when nothing is stored yet, so the first tap always counts as a
                // different option and gets checked. Tapping the option that is already checked
                // changes nothing, so a single choice cannot be cleared. For example, tapping 2 on
                // [CHECKED, NORMAL, NORMAL] gives [NORMAL, NORMAL, CHECKED].
                val selectedOptionIndex = selectedAnswersState?.indexOfFirst { state -> state == OptionState.CHECKED } ?: -1
                val isSameOption = index == selectedOptionIndex
                if (!isSameOption) {
                    selectedAnswersByMessage[messageId] = Array(content.participants.size) { i ->
                        if (i == index) OptionState.CHECKED else OptionState.NORMAL
                    }
                }
            }

            // Determine multiple options selection
            if (selectedOptionsCount > 1) {
                // isSelected can be true only when an entry exists, which is what the !! below
                // relies on.
                val isSelected = selectedAnswersState?.get(index) == OptionState.CHECKED
                if (isSelected) {
                    // Unchecking sets every other unchecked option to NORMAL, which also
                    // re-enables options that were DISABLED when the limit was reached.
                    selectedAnswersByMessage[messageId] = Array(content.participants.size) { i ->
                        if (selectedAnswersState!![i] == OptionState.CHECKED && i != index) OptionState.CHECKED else OptionState.NORMAL
                    }
                } else {
                    // -1 marks a message with no entry yet. isDisabled is true when this tap
                    // brings the checked count up to the limit.
                    val selectedOptionsCountState = selectedAnswersState?.count { state -> state == OptionState.CHECKED } ?: -1
                    val isDisabled = selectedOptionsCountState == selectedOptionsCount - 1

                    // Check this option and disable the other unchecked ones once the limit is reached
                    if (selectedOptionsCountState > -1 && selectedOptionsCountState < selectedOptionsCount) {
                        // With a limit of 2, tapping 1 on [CHECKED, NORMAL, NORMAL] gives a count
                        // of 1 and isDisabled true, so the result is [CHECKED, CHECKED, DISABLED].
                        // A tap on a DISABLED option finds the count already at the limit, so this
                        // branch does not run.
                        selectedAnswersByMessage[messageId] = Array(content.participants.size) { i ->
                            if (selectedAnswersState!![i] == OptionState.CHECKED || i == index) OptionState.CHECKED else { if (isDisabled) OptionState.DISABLED else OptionState.NORMAL }
                        }
                    }

                    // Initial case
                    if (selectedOptionsCountState == -1) {
                        selectedAnswersByMessage[messageId] = Array(content.participants.size) { i ->
                            if (i == index) OptionState.CHECKED else OptionState.NORMAL
                        }
                    }
                }
            }

            // A limit below 1 matches neither branch, so the tap only redraws the unchanged state.
            updateOptionStates()
        }

        private fun createOptionView(): AnswerOptionView {
            val view = AnswerOptionView(itemView.context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 6 dp bottom margin spaces out the stacked options. The listener captures this
            // view, so its index is looked up at the moment of the tap.
            layoutParams.setMargins(0, 0, 0, view.context.dpToPx(6f).toInt())
            view.layoutParams = layoutParams
            view.setOnClickListener { onOptionSelected(view) }
            return view
        }
    }

    /**
     * CHECKED options are the ones sent. DISABLED marks the unchecked options once a multi-choice
     * limit is reached, and NORMAL options can still be picked.
     */
    private enum class OptionState { CHECKED, NORMAL, DISABLED }
}
