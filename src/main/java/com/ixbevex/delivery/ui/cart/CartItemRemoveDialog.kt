/*
 * Shows a bottom sheet offering two actions for one cart item: moving it to favorites or removing
 * it. The item id travels in the fragment arguments set by create. Each tap reports that id to the
 * parent fragment, when it implements Callbacks, and then dismisses the sheet.
 */
package com.ixbevex.delivery.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.delivery.R
import com.ixbevex.delivery.databinding.DialogItemCartRemoveBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CartItemRemoveDialog : BottomSheetDialogFragment() {
    /**
     * Read from the arguments on each access, so it throws if the dialog was built without create
     * and the argument is missing.
     */
    private val cartItemId: String
        get() = requireArguments().getString(ARG_ID)!!

    interface Callbacks {
        fun onMoveToFavoritesCartItemClicked(cartItemId: String)
        fun onRemoveCartItemClicked(cartItemId: String)
    }

    /**
     * Binds to the view that onCreateView already inflated, so it is only valid from onViewCreated
     * on.
     */
    private val binding: DialogItemCartRemoveBinding by viewBindings {
        DialogItemCartRemoveBinding.bind(requireView())
    }
    /**
     * Stays null until onResume. Taps before then, or under a parent that is not a Callbacks, only
     * dismiss the sheet.
     */
    private var listener: Callbacks? = null

    override fun getTheme(): Int {
        return com.ixbevex.coreui.R.style.Theme_ToYou_BottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_item_cart_remove, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            moveToFavoritesLayout.setOnClickListener {
                listener?.onMoveToFavoritesCartItemClicked(cartItemId)
                dismiss()
            }
            removeLayout.setOnClickListener {
                listener?.onRemoveCartItemClicked(cartItemId)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        listener = parentFragment as? Callbacks
    }

    companion object {
        private const val ARG_ID = "arg_id"

        fun create(cartItemId: String): CartItemRemoveDialog {
            return CartItemRemoveDialog().apply {
                val bundle = Bundle()
                bundle.putString(ARG_ID, cartItemId)
                arguments = bundle
            }
        }
    }
}
