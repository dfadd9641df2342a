/*
 * Shows a list of decline reasons as radio buttons, with a comment field below them, in a padded
 * vertical layout. setDeclineReasons rebuilds the buttons from the list and stores the list and
 * the selected index. The checked-change listener reads each button's index tag and uses the
 * stored list to show or hide the comment field. The listener is kept in a field so that each
 * rebuild can reattach it. Comment edits are reported through a debounced watcher bound to the
 * view tree's lifecycle.
 */
package com.ixbevex.ordercancelled.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.card.dpToPxInt
import app.card.observeDebouncedText
import kotlinx.coroutines.Job
import app.ordercancelled.R
import app.order3.OrderCustomerDeclineOption
import app.ui.binding5.ScrollableTextBinding

class OrderCancelledDeclineReasonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val padding = dpToPxInt(15)
    private val binding = ScrollableTextBinding.inflate(LayoutInflater.from(context), this)

    private var declineReasons: List<OrderCustomerDeclineOption>? = null
    private var selectedReason: Int? = null
    private var commentWatcherJob: Job? = null
    private var onReasonSelectedListener: ((reasonId: Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        setPadding(padding, padding, padding, padding)
    }

    fun setDeclineReasons(
        declineReasons: List<OrderCustomerDeclineOption>,
        selectedReason: Int?,
        reasonComment: String?
    ) {
        // Equal lists and the same index skip the whole rebuild, so a new reasonComment passed
        // with an unchanged list and selection is not applied.
        if (this.declineReasons == declineReasons && this.selectedReason == selectedReason) {
            return
        }

        // The listener is detached first so that setting isChecked during the rebuild does not
        // report a selection. It is reattached once the buttons have been rebuilt.
        binding.orderCancellationReasonsRadioGroup.setOnCheckedChangeListener(null)
        binding.orderCancellationReasonsRadioGroup.removeAllViews()
        binding.orderCancellationReasonsCommentEditText.text?.clear()

        declineReasons.forEachIndexed { index, declineReason ->
            val radioButton = LayoutInflater.from(context)
                .inflate(R.layout.view_custom_radio_button, binding.orderCancellationReasonsRadioGroup, false) as RadioButton
            radioButton.text = declineReason.name
            // A fresh id per button lets the RadioGroup track the checked button and lets the
            // listener find it again with findViewById.
            radioButton.id = generateViewId()
            // selectedReason is a list position, so 2 checks the third button and null checks
            // none.
            radioButton.isChecked = selectedReason == index
            // The tag keeps the reason's position in the list
            radioButton.setTag(R.id.declineReasonIndexTag, index)
            binding.orderCancellationReasonsRadioGroup.addView(radioButton)
        }
        // Reattached only if a listener was set earlier; before that, taps on the rebuilt buttons
        // report nothing.
        onReasonSelectedListener?.let { setOnReasonSelectedListener(it) }

        binding.orderCancellationReasonsCommentEditText.setText(reasonComment)
        // An index outside the list makes getOrNull return null, which hides the field, the same
        // as a reason that cannot have a comment.
        binding.orderCancellationReasonsCommentEditText.isVisible =
            selectedReason != null && declineReasons.getOrNull(selectedReason)?.isCanHaveComment == true

        // Stored after the rebuild, so the next equality check and the listener's lookups use the
        // new list.
        this.declineReasons = declineReasons
        this.selectedReason = selectedReason
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.orderCancellationReasonsRadioGroup.isEnabled = enabled
        // Each button is disabled on its own, because disabling the group does not disable its
        // children.
        binding.orderCancellationReasonsRadioGroup.children.forEach { it.isEnabled = enabled }
        binding.orderCancellationReasonsCommentEditText.isEnabled = enabled
    }

    fun setOnReasonSelectedListener(onReasonSelected: (reasonId: Int) -> Unit) {
        onReasonSelectedListener = onReasonSelected
        binding.orderCancellationReasonsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == View.NO_ID) return@setOnCheckedChangeListener
            val radioButton = findViewById<RadioButton>(checkedId)
            // The reported value is the list position from the tag; a button without the tag is
            // ignored.
            val reasonId = radioButton.getTag(R.id.declineReasonIndexTag) as? Int ?: return@setOnCheckedChangeListener

            binding.orderCancellationReasonsCommentEditText.isVisible =
                declineReasons?.getOrNull(reasonId)?.isCanHaveComment == true
            selectedReason = reasonId

            onReasonSelected.invoke(reasonId)
        }
    }

    fun setOnDeclineReasonCommentChangedListener(onCommentChanged: (String) -> Unit) {
        // Cancelling the previous job keeps one watcher per field. If no lifecycle owner is found
        // on the view tree, nothing is registered.
        commentWatcherJob?.cancel()
        val owner = this.findViewTreeLifecycleOwner() ?: return
        val scope = owner.lifecycle.coroutineScope
        commentWatcherJob = binding.orderCancellationReasonsCommentEditText.observeDebouncedText(
            scope = scope,
            onChanged = { onCommentChanged.invoke(it.toString()) }
        )
    }
}
