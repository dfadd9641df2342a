/*
 * Shows a server or network error screen chosen by the type argument and forwards retry taps to
 * the parent fragment. newInstance stores the type in the arguments. The parent is looked up in
 * onAttach and cleared in onDetach, so retry taps outside that window are dropped.
 */
package com.ixbevex.coreui.ui

import ui.BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.FragmentErrorBinding
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.theme3.showNetworkError
import app.theme3.showServerError

class ErrorFragment : BaseFragment() {

    enum class Type {
        SERVER, NETWORK
    }

    private val binding by viewBindings { FragmentErrorBinding.bind(requireView()) }
    private var callback: Callback? = null
    private val type: Type by argument(ARG_TYPE)

    override val layoutRes: Int = R.layout.fragment_error

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach unless the fragment is nested in a parent fragment that implements
        // Callback; a hosting activity is not checked.
        callback = (parentFragment as? Callback) ?: throw RuntimeException("Parent of ${javaClass.simpleName} should implement ErrorFragment.Callback")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorView = binding.errorView
        when (type) {
            Type.SERVER -> errorView.showServerError()
            Type.NETWORK -> errorView.showNetworkError()
        }
        errorView.setRetryClickListener {
            callback?.onRetryClicked()
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    interface Callback {
        fun onRetryClicked()
    }

    companion object {
        private const val ARG_TYPE = "args: type"
        fun newInstance(type: Type) = ErrorFragment().apply {
            arguments = Bundle().apply {
                // Enums are Serializable, so the type survives in the arguments bundle when the
                // fragment is recreated.
                putSerializable(ARG_TYPE, type)
            }
        }
    }
}
