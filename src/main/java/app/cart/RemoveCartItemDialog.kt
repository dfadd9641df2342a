/*
 * A bottom-sheet dialog that asks whether to remove a cart item and reports the choice to its
 * parent fragment, then closes. Create it with newInstance so that the item id lands in its
 * arguments. The parent must implement Listener to hear the choice, and it is looked up again on
 * every resume.
 */
package app.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.card.viewBoundValue
import com.ixbevex.delivery.databinding.DialogItemCartRemoveBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.theme.R.style as AppTheme

class RemoveCartItemDialog : BottomSheetDialogFragment() {

    /**
     * This stays null when the parent fragment is not a Listener; clicks then only dismiss.
     */
    private var listener: Listener? = null

    private val binding by viewBoundValue {
        DialogItemCartRemoveBinding.bind(requireView())
    }

    /**
     * The !! throws when the dialog was created without newInstance, because the id argument is
     * then missing.
     */
    private val cartItemId get() = requireArguments().getString(ARG_ID)!!

    private fun onRemoveClick(view: View) {
        listener?.onRemoveCartItem(cartItemId)

        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onKeepCartItem(cartItemId)

        dismiss()
    }

    override fun getTheme() = AppTheme.dialogTheme

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogItemCartRemoveBinding.inflate(inflater, container, false).root
    }

    override fun onResume() {
        super.onResume()

        listener = parentFragment as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.removeLayout.setOnClickListener(::onRemoveClick)
        // Tapping the move-to-favorites row counts as keeping the item, so it calls
        // onKeepCartItem.
        binding.moveToFavoritesLayout.setOnClickListener(::onCancelClick)
    }

    interface Listener {
        fun onRemoveCartItem(cartItemId: String)

        fun onKeepCartItem(cartItemId: String)
    }

    companion object {

        fun newInstance(cartItemId: String): RemoveCartItemDialog {
            return RemoveCartItemDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_ID, cartItemId)
                }
            }
        }

        private val ARG_ID = "arg_id"
    }
}
