/*
 * Shows a confirmation bottom sheet filled from string and drawable resources. Its confirm button,
 * and its optional close button, dismiss the sheet and then notify whichever listener was set
 * last. The binding is first read in init, so the layout is inflated during construction. The
 * texts, image and click handlers are bound there before the root becomes the dialog content. Once
 * the root has been laid out, a posted task sets the sheet's peek height from the content height.
 */
package app.ui

import com.ixbevex.coreui.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.card.dpToPx
import app.card.setDebouncedClickListener
import app.core.res.AppTheme
import com.ixbevex.coreui.databinding.BottomSheetDialogConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmBottomSheet(
    context: Context,
    @StringRes subtitleRes: Int,
    @StringRes titleRes: Int,
    @StringRes actionTextRes: Int,
    @DrawableRes imageRes: Int = R.drawable.default_confirm_image,
    showCloseButton: Boolean = true,
) : BottomSheetDialog(context, AppTheme.bottomSheetDialog) {

    /**
     * The lazy value is first read in init, so it only defers inflation until the initializer
     * runs.
     */
    private val lazyBinding = lazy { inflateBinding(context) }
    /**
     * Only one listener of each kind is held. Every setter replaces the earlier one, and the
     * lambda setters wrap the function in an adapter.
     */
    private var confirmListener: ConfirmListener? = null
    private var closeListener: CloseListener? = null

    init {
        val binding = getBinding()
        binding.messageTextView.text = context.getString(subtitleRes)
        binding.titleTextView.text = context.getString(titleRes)
        binding.confirmButton.text = context.getString(actionTextRes)
        binding.headerImageView.setImageResource(imageRes)
        binding.confirmButton.setDebouncedClickListener(
            clickListener = ::onConfirmClicked
        )
        if (showCloseButton) {
            binding.closeImageButton.isVisible = true
            binding.closeImageButton.setDebouncedClickListener(
                clickListener = ::onCloseClicked
            )
        } else {
            binding.closeImageButton.isVisible = false
        }
        // Posted so it runs after layout, when binding.root.height has been measured rather than
        // still being zero.
        binding.root.post {
            setPeekHeightToContent(context = context, binding = binding)
        }
        setContentView(getBinding().root)
    }

    /**
     * The sheet is dismissed before the listener runs. With no listener set, the click only
     * dismisses it.
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
        // Copied to a local so the null check can smart-cast the mutable property.
        val confirmListener = confirmListener
        if (confirmListener != null) {
            confirmListener.onConfirm()
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        val closeListener = closeListener
        if (closeListener != null) {
            closeListener.onClose()
        }
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        confirmListener = listener
    }

    fun setCloseCallback(listener: () -> Unit) {
        closeListener = CloseCallbackAdapter(listener)
    }

    fun setConfirmCallback(listener: () -> Unit) {
        confirmListener = ConfirmCallbackAdapter(listener)
    }

    interface CloseListener {
        fun onClose()
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    private fun setPeekHeightToContent(context: Context, binding: BottomSheetDialogConfirmationBinding) {
        // If no view with this id is found, the lookup yields null and the peek height stays
        // unchanged.
        val bottomSheetView = findViewById<FrameLayout>(R.id.bottomSheetContainer)
        bottomSheetView?.let {
            // Adds a small margin to the measured content height. For example, a 400 px root with
            // an offset of 6 px gives a peek height of 406 px.
            val peekHeightOffset = context.dpToPx(2f).toInt()
            BottomSheetBehavior.from(it).setPeekHeight(binding.root.height + peekHeightOffset)
        }
    }

    private fun inflateBinding(context: Context): BottomSheetDialogConfirmationBinding {
        return BottomSheetDialogConfirmationBinding.inflate(LayoutInflater.from(context))
    }

    private fun getBinding(): BottomSheetDialogConfirmationBinding {
        return lazyBinding.value
    }

    private class CloseCallbackAdapter(
        private val listener: () -> Unit
    ) : CloseListener {
        override fun onClose() = listener.invoke()
    }

    private class ConfirmCallbackAdapter(
        private val listener: () -> Unit
    ) : ConfirmListener {
        override fun onConfirm() = listener.invoke()
    }
}
