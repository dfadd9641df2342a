/*
 * Collects a star rating, a free-text comment and a set of checked feedback reasons. Each rating
 * change from the bar runs updateForRating, which rebuilds one checkbox per reason offered for
 * that rating and drops selections that are no longer offered. setFeedbackReasons must be called
 * to install that bar listener and do the first build. The host is told of changes through
 * OnDataChangedListener and then reads isSubmittable, comment and the selected IDs; the rating,
 * comment and IDs are kept across state saves in a Bundle.
 */
package com.ixbevex.smartrating.ui.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.ixbevex.coreentity.entity.order.FeedbackReasons
import com.ixbevex.smartrating.databinding.ViewFeedbackBinding
import app.card.showKeyboard

class FeedbackView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    fun interface OnDataChangedListener {
        fun onDataChanged()
    }

    private val binding = ViewFeedbackBinding.inflate(LayoutInflater.from(context), this)
    private val selectedFeedbackReasonIds = LinkedHashSet<String>()
    /**
     * Covers 1 to 4; rating 5 is handled separately and 0 means no star chosen.
     */
    private val defaultRatingRange = 1 until 5

    private var listener: OnDataChangedListener? = null

    var rating: Int = 0
        private set

    private var feedbackReasons: FeedbackReasons? = null

    /**
     * The bar listener calls this before assigning rating, so here rating still holds the previous
     * value that the five-star check compares against.
     */
    private fun updateForRating(newRating: Int) {
        val reasons = feedbackReasons?.reasonsForRating(newRating) ?: listOf()

        binding.chooseAtLeastOneOptionTextView.visibility = if (newRating in defaultRatingRange) VISIBLE else GONE

        // The selection is reset when moving to or from a five-star rating.
        if ((newRating == 5 && rating != 5) || (newRating != 5 && rating == 5)) {
            // Example: going from 3 to 5 or from 5 to 2 empties the set, while going from 2 to 4
            // keeps it and leaves the filtering below to drop IDs not offered for 4.
            selectedFeedbackReasonIds.clear()
        }

        binding.commentEditText.visibility = if (newRating == 0) GONE else VISIBLE

        // Each old checkbox is removed by its referenced ID and the list is emptied before new
        // ones are added, so IDs from earlier ratings do not build up.
        binding.feedbackReasonsFlow.referencedIds.run {
            forEach {
                removeView(findViewById(it))
            }
            binding.feedbackReasonsFlow.referencedIds = IntArray(0)
        }

        selectedFeedbackReasonIds.retainAll(reasons.map { it.id })

        reasons.forEachIndexed { index, reason ->
            (LayoutInflater.from(context).inflate(
                com.ixbevex.smartrating.R.layout.item_order_completed_checkbox, this, false
            ) as CheckBox).run {
                text = reason.name
                // The checked state is applied before the listener is attached, so restoring a
                // selection does not call onDataChanged.
                isChecked = reason.id in selectedFeedbackReasonIds
                setOnCheckedChangeListener { _, isChecked ->
                    when (isChecked) {
                        true -> {
                            selectedFeedbackReasonIds.add(reason.id)
                        }
                        else -> {
                            selectedFeedbackReasonIds.remove(reason.id)
                        }
                    }
                    if (index == reasons.lastIndex && isChecked) {
                        binding.commentEditText.requestFocus()
                        binding.commentEditText.showKeyboard()
                    }
                    listener?.onDataChanged()
                }
                id = View.generateViewId()
                addView(this)
                binding.feedbackReasonsFlow.referencedIds += id
            }
        }
    }

    private fun setComment(comment: String?) {
        binding.commentEditText.setText(comment)
    }

    /**
     * && binds tighter than ||, so a rating of 1 to 4 needs at least one reason, 5 always passes
     * and 0 never does; for example, rating 3 with nothing checked gives false.
     */
    val isSubmittable: Boolean
        get() = rating in defaultRatingRange && selectedFeedbackReasonIds.isNotEmpty() || rating == 5

    val comment: String
        get() = binding.commentEditText.text.toString()

    val selectedFeedbackReasonsIds: Set<String>
        get() = selectedFeedbackReasonIds

    override fun onSaveInstanceState(): Parcelable = bundleOf(
        KEY_SELECTED_STAR to binding.ratingBar.selectedStar,
        KEY_COMMENT to comment,
        KEY_SELECTED_FEEDBACK_REASONS_IDS to selectedFeedbackReasonIds.toTypedArray(),
        KEY_STATE to super.onSaveInstanceState()
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // The IDs are added to the current selection rather than replacing it.
            selectedFeedbackReasonIds.addAll(
                state.getStringArray(
                    KEY_SELECTED_FEEDBACK_REASONS_IDS
                ) ?: emptyArray()
            )
            // rating is set before the bar, so if the bar listener is already installed, its
            // updateForRating call sees no five-star transition and keeps the restored IDs that
            // the reasons still offer.
            rating = state.getInt(KEY_SELECTED_STAR)
            binding.ratingBar.selectedStar = rating
            setComment(state.getString(KEY_COMMENT))
            super.onRestoreInstanceState(state.getParcelable(KEY_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setFeedbackReasons(feedbackReasons: FeedbackReasons) {
        this.feedbackReasons = feedbackReasons
        updateForRating(rating)
        binding.ratingBar.onRatingChangedListener = RatingBar.OnRatingChangedListener {
            updateForRating(it)
            rating = it
            listener?.onDataChanged()
        }
    }

    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        this@FeedbackView.listener = listener
    }

    private companion object {
        const val KEY_SELECTED_STAR = "selected_star"
        const val KEY_COMMENT = "comment"
        const val KEY_SELECTED_FEEDBACK_REASONS_IDS = "selected_feedback_reasons_ids"
        const val KEY_STATE = "state"
    }
}
