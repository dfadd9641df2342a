/*
 * A RecyclerView adapter for FAQ question rows. It diffs each new list asynchronously and hands
 * every row to one of three delegates: collapsed, expanded, or expanded with a contact-support
 * action.
 */
package com.ixbevex.faq.ui.topic

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class QuestionAdapter(
    questionClickListener: (String) -> Unit,
    stillInTroubleClickListener: (String) -> Unit,
    contactSupportClickListener: (String) -> Unit
) : AsyncListDifferDelegationAdapter<FaqQuestionItem>(
    object : DiffUtil.ItemCallback<FaqQuestionItem>() {

        /**
         * Rows are matched by questionId, so an item that changes state is treated as a changed
         * row, not a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: FaqQuestionItem, newItem: FaqQuestionItem): Boolean {
            return oldItem.questionId == newItem.questionId
        }

        /**
         * Any difference under FaqQuestionItem's equality causes the row to be rebound.
         */
        override fun areContentsTheSame(oldItem: FaqQuestionItem, newItem: FaqQuestionItem): Boolean {
            return oldItem == newItem
        }
    },
    questionCollapsedAdapterDelegate(questionClickListener),
    questionExpandedAdapterDelegate(questionClickListener, stillInTroubleClickListener),
    questionExpandedContactSupportAdapterDelegate(questionClickListener, contactSupportClickListener)
)
