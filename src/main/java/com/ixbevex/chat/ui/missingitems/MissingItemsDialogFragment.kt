/*
 * A full-screen bottom-sheet dialog for choosing missing items of an order and sending them,
 * driven by a Moxy presenter through the MissingItemsDialogView contract. Its Dagger component is
 * built lazily into the fragment's ViewModelStore from the order id argument plus dependencies
 * from the parent fragment or activity. onCreate must inject from that component before anything
 * else. The adapter turns the send button on or off, and that enabled flag also decides whether
 * closing asks for confirmation. Loading and data states render at once, while error states are
 * deferred through an ActionDelayer that is replaced whenever new loading or data arrives.
 */
package com.ixbevex.chat.ui.missingitems

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.databinding.FragmentMissingItemsBinding
import com.ixbevex.chat.presentation.missingitems.MissingItemsDialogView
import com.ixbevex.chat.presentation.missingitems.MissingItemsPresenter
import com.ixbevex.chat.util.adjustKeyboardRelatedScroll
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.BaseDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate

class MissingItemsDialogFragment : BaseDialogFragment(), MissingItemsDialogView {

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    // The component is kept in the fragment's ViewModelStore; its dependencies come from the
    // parent fragment or, failing that, from the activity.
    private val component: MissingItemsFeature.Component by createViewModelLazy(
        MissingItemsFeature.Component::class,
        { this.viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds the Dagger component; the
                 * unchecked cast holds only because the lazy above requests exactly
                 * MissingItemsFeature.Component.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerMissingItemsFeature_Component.factory().create(
                        orderId,
                        (parentFragment as? ComponentOwner)?.component as? MissingItemsFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? MissingItemsFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for " + this@MissingItemsDialogFragment.javaClass.name
                            )
                    ) as VM
            }
        }
    )

    /**
     * The presenter is created from the component on first access and stored by Moxy under this
     * fixed tag.
     */
    private val presenter: MissingItemsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        MissingItemsPresenter::class.java.name + ".presenter"
    ) { component.presenter }

    /**
     * A non-String argument throws ClassCastException with a named message; a missing argument
     * passes the check but then fails at the cast.
     */
    private val orderId: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_ORDER_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_ORDER_ID has different class type")
        }
        value as String
    }

    private var _binding: FragmentMissingItemsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: MissingItemsAdapter
    private var actionDelayer: ActionDelayer? = null
    private var keyBoardSubscriptionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are already set while the base
        // class sets up.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_ToYou_BottomSheet_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMissingItemsBinding
            .inflate(inflater, container, false)
            .also { _binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first callback lets the adapter enable or disable sending based on its own
        // selection; the second forwards retry taps to the presenter.
        adapter = MissingItemsAdapter(requireContext(), uiLocalizator, { binding.sendButton.isEnabled = it }, {
            presenter.onRetryClicked()
        })

        binding.recyclerView.adapter = adapter
        changeDismissIconDrawableAccordingScrollState()

        binding.iconCross.setOnClickListener { showDismissConfirmationDialog() }

        binding.sendButton.setThrottledClickListener {
            presenter.onSendButtonClicked(adapter.generateTextForMissingItems(), adapter.getSelectedMissingItems())
        }

        // On each keyboard-open event, the currently focused input is scrolled so it stays visible
        // above the keyboard and send button; close events are ignored.
        keyBoardSubscriptionDisposable = keyboardStatusRelay.observe().subscribe { isOpen ->
            if (isOpen) {
                val focusedView: View? = requireActivity().currentFocus
                focusedView?.let {
                    this@MissingItemsDialogFragment.view?.let { rootView ->
                        adjustKeyboardRelatedScroll(
                            focusedView,
                            rootView,
                            binding.sendButton,
                            binding.recyclerView,
                            keyboardStatusRelay.keyboardHeight
                        )
                    }
                }
            }
        }
        // This first delayer lives until a Loading or Data state replaces it.
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
    }

    /**
     * The icon swaps at a 10 px offset: at 15 px the scrolled icon is set, and at 3 px the default
     * comes back. At exactly 10 neither branch runs, so the icon stays as it is. current guards
     * against resetting the same drawable on every scroll event.
     */
    private fun changeDismissIconDrawableAccordingScrollState() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private val scrolled = requireContext().getCompatDrawable(R.drawable.ic_cross_scroll_missing_items)
            private val defaultIcon = requireContext().getCompatDrawable(R.drawable.ic_cross)
            private var current = defaultIcon
            private val scrolledEnoughThresholdPx = 10

            private fun setCurrent(value: Drawable) {
                current = value
                binding.iconCross.setImageDrawable(value)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val verticalOffSet = recyclerView.computeVerticalScrollOffset()

                if (verticalOffSet > scrolledEnoughThresholdPx && current != scrolled) {
                    setCurrent(scrolled)
                }

                if (verticalOffSet < scrolledEnoughThresholdPx && current != defaultIcon) {
                    setCurrent(defaultIcon)
                }
            }
        })
    }

    /**
     * Back presses go through the same confirmation path as the cross icon instead of closing
     * directly.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                showDismissConfirmationDialog()
            }
        }

    override fun renderState(state: MissingItemsDialogView.State) {
        when (state) {
            is MissingItemsDialogView.State.Loading,
            is MissingItemsDialogView.State.Data -> {
                // Releasing the old delayer and making a new one keeps an error set earlier from
                // being applied over this state. Sending stays disabled until the adapter's
                // callback enables it.
                actionDelayer?.release()
                actionDelayer = ActionDelayer(requireView(), ERROR_DELAY_MS)
                binding.sendButton.isEnabled = false
                binding.sendButton.visibility = View.VISIBLE
                adapter.setState(state)
            }
            is MissingItemsDialogView.State.Error, is MissingItemsDialogView.State.NetworkError -> {
                // Errors are applied only through the delayer, ERROR_DELAY_MS after this call, and
                // they also hide the send button.
                actionDelayer?.set {
                    binding.sendButton.visibility = View.GONE
                    adapter.setState(state)
                }
            }
        }
    }

    override fun closeDialog() {
        // dismissAllowingStateLoss does not throw if the presenter calls this after the instance
        // state was saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard subscription and delayer are released here because their callbacks use the
        // binding, which is cleared last.
        keyBoardSubscriptionDisposable?.dispose()
        view?.hideKeyboard()
        actionDelayer?.release()
        _binding = null
    }

    private fun showDismissConfirmationDialog() {
        // An enabled send button means there is an unsent selection, so the user is asked before
        // losing it; otherwise the dialog closes at once.
        if (binding.sendButton.isEnabled) {
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.messages_missing_items_close_alert_message)
                setPositiveButton(R.string.common_button_yes) { dialog, _ ->
                    dialog.dismiss()
                    // This dismiss is the fragment's own, so the whole missing-items dialog closes
                    // after the alert.
                    dismiss()
                }
                setNegativeButton(R.string.common_button_no) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
        else dismiss()
    }

    companion object {

        private const val ARG_ORDER_ID = "arg_order_id"

        // Delay before an error state is shown
        private const val ERROR_DELAY_MS = 500L

        /**
         * The order id travels in the arguments bundle, so it is still there when the fragment is
         * recreated and is read by the orderId delegate.
         */
        fun create(orderId: String): MissingItemsDialogFragment =
            MissingItemsDialogFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId)
            }
    }
}
