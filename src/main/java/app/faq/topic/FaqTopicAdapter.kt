/*
 * Shows an FAQ topic as a list of three row kinds, each built by its own delegate that receives
 * only the click callbacks it needs. Diffing matches rows by question id and then compares full
 * state.
 */
package app.faq.topic

import adapters.DelegationListAdapter
import androidx.recyclerview.widget.DiffUtil

class FaqTopicAdapter(
    questionClickListener: (String) -> Unit,
    stillInTroubleClickListener: (String) -> Unit,
    contactSupportClickListener: (String) -> Unit,
    onUrlClickListener: (String) -> Unit
) : DelegationListAdapter<FaqItemState>(
    object : DiffUtil.ItemCallback<FaqItemState>() {
        override fun areItemsTheSame(oldItem: FaqItemState, newItem: FaqItemState): Boolean {
            // Rows with the same questionId count as the same row, so changed content updates that
            // row instead of removing and re-inserting it.
            return oldItem.questionId == newItem.questionId
        }

        override fun areContentsTheSame(oldItem: FaqItemState, newItem: FaqItemState): Boolean {
            return oldItem == newItem
        }
    },
    createQuestionDelegate(questionClickListener),
    createStillInTroubleDelegate(
        questionClickListener,
        stillInTroubleClickListener,
        onUrlClickListener
    ),
    createContactSupportDelegate(
        questionClickListener,
        contactSupportClickListener,
        onUrlClickListener
    )
)
