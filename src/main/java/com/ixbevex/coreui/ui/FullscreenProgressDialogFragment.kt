/*
 * Shows a blocking full-screen progress dialog with a text message passed through fragment
 * arguments. create stores the message in the arguments bundle, which survives recreation, and
 * onViewCreated copies it into the bound text view.
 */
package com.ixbevex.coreui.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.DialogFullscreenProgressBinding
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.viewBindings

class FullscreenProgressDialogFragment : DialogFragment() {

    companion object {

        private const val ARG_MESSAGE = "arg_msg"

        @JvmStatic
        fun create(message: String): FullscreenProgressDialogFragment =
            FullscreenProgressDialogFragment()
                .apply {
                    arguments = bundleOf(ARG_MESSAGE to message)
                }
    }


    private var message: String by argument(ARG_MESSAGE)

    /**
     * Binds to requireView, so it may be read only once the view exists, from onViewCreated on.
     */
    private val binding: DialogFullscreenProgressBinding by viewBindings {
        DialogFullscreenProgressBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME, R.style.Theme_ToYou_Dialog_FullscreenProgress
        )
        // Back presses and outside touches do not dismiss it, so the owner must dismiss it.
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(context).inflate(R.layout.dialog_fullscreen_progress, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageTextView.text = message
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen; onStart runs once the dialog window
        // exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
