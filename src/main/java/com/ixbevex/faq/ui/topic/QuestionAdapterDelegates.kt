/*
 * Builds three RecyclerView adapter delegates that show FAQ questions in collapsed, expanded, and
 * expanded-with-contact-support form. Each delegate handles one FaqQuestionItem subtype, inflates
 * its own view binding, wires click handlers once per view holder, and sets the text on each bind.
 * Clicks pass the question id of the item the holder shows at that moment to callbacks supplied by
 * the caller, which decide what happens next.
 */
package com.ixbevex.faq.ui.topic

import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.faq.databinding.ItemQuestionCollapsedBinding
import com.ixbevex.faq.databinding.ItemQuestionExpandedBinding
import com.ixbevex.faq.databinding.ItemQuestionExpandedContactSupportBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun questionCollapsedAdapterDelegate(
    questionClickListener: (questionId: String) -> Unit,
): AdapterDelegate<List<FaqQuestionItem>> {
    // The first type argument makes this delegate claim only Collapsed items in the shared
    // FaqQuestionItem list. Inflating with attachToParent false leaves attaching the view to
    // RecyclerView.
    return adapterDelegateViewBinding<FaqQuestionItem.Collapsed, FaqQuestionItem, ItemQuestionCollapsedBinding>(
        { layoutInflater, root ->
            ItemQuestionCollapsedBinding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        // Listeners are set once when the holder is created, but item is read at click time, so a
        // recycled holder reports the id it currently shows, not the one it first showed.
        binding.root.setThrottledClickListener {
            questionClickListener(item.questionId)
        }

        // Runs on every bind, so the text is refreshed whenever the holder is reused for another
        // item.
        bind {
            binding.faqQuestionTextView.text = item.questionText
        }
    }
}


fun questionExpandedAdapterDelegate(
    questionClickListener: (questionId: String) -> Unit,
    stillInTroubleClickListener: (questionId: String) -> Unit,
): AdapterDelegate<List<FaqQuestionItem>> {
    return adapterDelegateViewBinding<FaqQuestionItem.Expanded, FaqQuestionItem, ItemQuestionExpandedBinding>(
        { layoutInflater, root ->
            ItemQuestionExpandedBinding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        // The question row inside the expanded layout takes the same callback as a collapsed row,
        // so tapping either one reports the same question id.
        binding.faqQuestionContainer.container.setThrottledClickListener {
            questionClickListener(item.questionId)
        }

        // Reads item at click time, like the question row, so the id always matches the answer
        // being shown.
        binding.faqStillInTroubleButton.setThrottledClickListener {
            stillInTroubleClickListener(item.questionId)
        }

        bind {
            binding.faqQuestionContainer.faqQuestionTextView.text = item.questionText
            binding.faqAnswerTextView.text = item.answerText
        }
    }
}
 fun questionExpandedContactSupportAdapterDelegate(
     questionClickListener: (questionId: String) -> Unit,
     contactSupportClickListener: (questionId: String) -> Unit
): AdapterDelegate<List<FaqQuestionItem>> {
     // Same structure as the expanded delegate, but bound to ExpandedContactSupport items and a
     // layout whose extra button is a contact-support action.
     return adapterDelegateViewBinding<FaqQuestionItem.ExpandedContactSupport, FaqQuestionItem, ItemQuestionExpandedContactSupportBinding>(
         { layoutInflater, root ->
             ItemQuestionExpandedContactSupportBinding.inflate(
                 layoutInflater,
                 root,
                 false
             )
         }
     ) {
         binding.faqQuestionContainer.container.setThrottledClickListener {
             questionClickListener(item.questionId)
         }

         binding.faqContactSupportButton.setThrottledClickListener {
             contactSupportClickListener(item.questionId)
         }

         // Fills the question and answer again on each bind because the holder may be reused for
         // another item.
         bind {
             binding.faqQuestionContainer.faqQuestionTextView.text = item.questionText
             binding.faqAnswerTextView.text = item.answerText
         }
     }
}
