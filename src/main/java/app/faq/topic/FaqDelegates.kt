/*
 * Builds the list item views for an FAQ list, one AdapterDelegate per FaqItemState subtype: a
 * collapsed question, an expanded answer, and an expanded answer with a contact-support footer.
 * Click listeners are attached once, when a view holder is created. They read item at click time,
 * so they report whichever item is currently bound, while bind only refreshes text and visibility.
 */
package app.faq.topic

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.binding2.ContentPanelBinding
import ui.binding2.ContentPanelWithFooterBinding
import ui.binding2.ImageTextItemBinding
import app.card.linkifyText
import app.card.setDebouncedClickListener

/**
 * Tapping anywhere on a collapsed row reports its questionId to the caller.
 */
fun createQuestionDelegate(
    questionClickListener: (String) -> Unit
): AdapterDelegate<List<FaqItemState>> {
    return adapterDelegateViewBinding<FaqItemState.Collapsed, FaqItemState, ImageTextItemBinding>(
        { layoutInflater, root ->
            ImageTextItemBinding.inflate(layoutInflater, root, false)
        }
    ) {
        val itemView = binding.root
        itemView.setDebouncedClickListener {
            questionClickListener(item.questionId)
        }

        bind {
            binding.label.setText(item.questionText)
        }
    }
}

fun createStillInTroubleDelegate(
    questionClickListener: (String) -> Unit,
    stillInTroubleClickListener: (String) -> Unit,
    onUrlClickListener: (String) -> Unit,
): AdapterDelegate<List<FaqItemState>> {
    return adapterDelegateViewBinding<FaqItemState.Expanded, FaqItemState, ContentPanelBinding>(
        { layoutInflater, root ->
            ContentPanelBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Header taps use the same question callback that the collapsed delegate fires, so both
        // views report the same questionId for a question.
        binding.headerBinding.container.setDebouncedClickListener {
            questionClickListener(item.questionId)
        }
        binding.faqStillInTroubleButton.setDebouncedClickListener {
            stillInTroubleClickListener(item.questionId)
        }
        bind {
            // Uses GONE rather than INVISIBLE, so the button's space is freed. The value must be
            // set on every bind because view holders are reused.
            binding.faqStillInTroubleButton.visibility =
                if (item.showAssistance) View.VISIBLE else View.GONE
            binding.headerBinding.titleView.text = item.questionText
            binding.faqAnswerTextView.linkifyText(item.answerText, onUrlClickListener)
        }
    }
}

fun createContactSupportDelegate(
    questionClickListener: (String) -> Unit,
    contactSupportClickListener: (String) -> Unit,
    onUrlClickListener: (String) -> Unit,
): AdapterDelegate<List<FaqItemState>> {
    return adapterDelegateViewBinding<FaqItemState.ExpandedContactSupport, FaqItemState, ContentPanelWithFooterBinding>(
        { layoutInflater, root ->
            ContentPanelWithFooterBinding.inflate(layoutInflater, root, false)
        }
    ) {
        binding.headerBinding.container.setDebouncedClickListener {
            questionClickListener(item.questionId)
        }
        binding.faqContactSupportButton.setDebouncedClickListener {
            contactSupportClickListener(item.questionId)
        }
        bind {
            // Both buttons follow the single showAssistance flag, so they are always shown or
            // hidden together.
            binding.faqStillInTroubleButton.visibility =
                if (item.showAssistance) View.VISIBLE else View.GONE
            binding.faqContactSupportButton.visibility =
                if (item.showAssistance) View.VISIBLE else View.GONE
            binding.headerBinding.titleView.text = item.questionText
            binding.faqAnswerTextView.linkifyText(item.answerText, onUrlClickListener)
        }
    }
}
