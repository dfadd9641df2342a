/*
 * Shows a bottom sheet with an icon, a title, a message and one confirm button, plus an optional
 * close button. Text and icon come from resource ids and are applied in init, and the view is set
 * as content before the dialog can be shown. Confirm and close taps first dismiss the dialog and
 * then call whatever listener the matching setter stored last. Because the click handlers read the
 * listener field at tap time, a listener set after construction still takes effect. After layout,
 * the sheet's peek height is set from the measured content height.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.BottomSheetDialogConfirmationBinding
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmationBottomSheetDialog(
    context: Context,
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    @StringRes confirmButtonResId: Int,
    @DrawableRes iconResId: Int = R.drawable.ic_check,
    closable: Boolean = true,
) :
    BottomSheetDialog(context, R.style.Theme_ToYou_BottomSheet) {

    /**
     * Lazy, but first touched in init, so the layout is inflated during construction with the
     * dialog's context.
     */
    private val binding by lazy { BottomSheetDialogConfirmationBinding.inflate(LayoutInflater.from(context)) }
    private var onConfirmListener: OnConfirmListener? = null
    private var onCloseListener: OnCloseListener? = null

    init {

        binding.titleTextView.text = context.getString(titleResId)
        binding.messageTextView.text = context.getString(messageResId)
        binding.confirmButton.text = context.getString(confirmButtonResId)
        binding.headerImageView.setImageResource(iconResId)

        binding.confirmButton.setThrottledClickListener {
            // Dismisses before notifying, so a listener that opens another dialog or navigates
            // runs while this sheet is already closing.
            dismiss()
            onConfirmListener?.onConfirmClicked()
        }

        // Posted so it runs after layout, when binding.root.height is measured, since before
        // layout the height is zero. The peek height is that height plus 2 dp: for example, 300 px
        // of content at density 2 gives 304 px, so the whole content shows without dragging.
        binding.root.post {
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.also { bottomSheet ->

                val heightOffset = context.dpToPx(2f).toInt()

                BottomSheetBehavior.from(bottomSheet).apply {
                    this.peekHeight = binding.root.height + heightOffset
                }

            }
        }

        // When not closable, the close button takes no space and onCloseListener is never called
        // from this dialog.
        if (closable) {
            binding.closeImageButton.visibility = View.VISIBLE
            binding.closeImageButton.setThrottledClickListener {
                dismiss()
                onCloseListener?.onCloseClicked()
            }
        } else {
            binding.closeImageButton.visibility = View.GONE
        }

        setContentView(binding.root)
    }

    @Deprecated(
        message = "Replace with setOnConfirmListener(listener: () -> Unit)"
    )
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?) {
        this.onConfirmListener = onConfirmListener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        // Wraps the lambda and replaces any earlier listener, including one set through the
        // deprecated overload.
        onConfirmListener = object : OnConfirmListener {
            override fun onConfirmClicked() {
                listener.invoke()
            }
        }
    }

    fun interface OnConfirmListener {
        fun onConfirmClicked()
    }

    @Deprecated(
        message = "Replace with setOnCloseListener(listener: () -> Unit)"
    )
    fun setOnCloseListener(onCloseListener: OnCloseListener?) {
        this.onCloseListener = onCloseListener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = object : OnCloseListener {
            override fun onCloseClicked() {
                listener.invoke()
            }
        }
    }


    fun interface OnCloseListener {
        fun onCloseClicked()
    }
}
