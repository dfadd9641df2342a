package com.ixbevex.productoptions.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.ui.BaseDialogFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.productoptions.DaggerProductOptionsDialogFeature_Component
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.productoptions.databinding.DialogProductOptionsBinding
import com.ixbevex.productoptions.presentation.dialog.ProductOptionsDialogPresenter
import com.ixbevex.productoptions.presentation.dialog.ProductOptionsDialogView
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate

/**
 * Full-screen dialog that picks a product's options, count and note, and adds the product to the
 * cart or edits the cart item; what it shows comes from the feature's ProductOptionsDialogDataStore.
 */
class ProductOptionsDialogFragment : BaseDialogFragment(), ProductOptionsDialogView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    lateinit var errorHandler: ErrorHandler

    // The component is kept in the fragment's ViewModelStore; its dependencies come from the
    // parent fragment or, failing that, from the activity.
    private val component: ProductOptionsDialogFeature.Component by createViewModelLazy(
        ProductOptionsDialogFeature.Component::class,
        { this.viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerProductOptionsDialogFeature_Component.factory().create(
                        (parentFragment as? ComponentOwner)?.component as? ProductOptionsDialogFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? ProductOptionsDialogFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for " + this@ProductOptionsDialogFragment.javaClass.name
                            )
                    ) as VM
            }
        }
    )

    private val presenter: ProductOptionsDialogPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ProductOptionsDialogPresenter::class.java.name + ".presenter"
    ) { component.presenter }

    private val isNewProduct: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        thisRef.arguments?.getBoolean(KEY_ARGS_IS_NEW_PRODUCT) ?: true
    }

    private var _binding: DialogProductOptionsBinding? = null
    private val binding get() = _binding!!

    private var keyboardDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.ixbevex.coreui.R.style.Theme_ToYou_Dialog_FullScreenWindow)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogProductOptionsBinding
            .inflate(inflater, container, false)
            .also { _binding = it }
            .root

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The keyboard starts hidden; ADJUST_RESIZE shrinks the full-screen window so the note
            // field stays above the keyboard.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            productOptionsView.init(uiLocalizator) { productCountPriceView.update(it) }
            productCountPriceView.init(isNewProduct, uiLocalizator) { _, count ->
                if (productOptionsView.isAllRequiredSelected()) {
                    presenter.onAddToCartClicked(
                        count,
                        commentEditText.text?.toString()?.trim()?.takeIf(String::isNotEmpty),
                        productOptionsView.getSelectedOptionValues()
                    )
                } else getString(com.ixbevex.coreui.R.string.shopping_product_details_options_fill_required)
                    .let { Notification.Error(it) }.let { notificationManager.notify(it) }
            }
            closeImageView.setThrottledClickListener { dismiss() }
            translationFab.setThrottledClickListener { presenter.reloadProduct() }
        }
        // The price bar and translation button give way to the keyboard while the note is typed.
        keyboardDisposable = keyboardStatusRelay.observe().subscribe { isOpen ->
            binding.translationFab.isVisible = !isOpen
            binding.productCountPriceView.isVisible = !isOpen
        }
    }

    override fun onDestroyView() {
        keyboardDisposable?.dispose()
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is returned on every dismissal, including the close button, so the host always
        // learns whether the product went into the cart.
        presenter.returnResult()
    }

    override fun showProduct(
        product: Product?,
        count: Int,
        note: String,
        options: Set<CartItemOptionValue>,
        language: Language
    ) {
        product ?: return
        binding.run {
            titleTextView.text = product.name
            product.mediaItems?.firstOrNull()?.url?.let { url ->
                iconImageView.isVisible = true
                Glide.with(requireContext()).load(url).into(iconImageView)
            }
            productOptionsView.bind(product, options, onError = errorHandler::proceed)
            commentEditText.setText(note)
            productCountPriceView.bind(product, options, count)
        }
    }

    override fun updateProductTranslation(product: Product?, language: Language) {
        product ?: return
        binding.titleTextView.text = product.name
        binding.productOptionsView.updateTexts(product)
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_ARGS_IS_NEW_PRODUCT = "args_is_new_product"

        fun create(isNewProduct: Boolean) = ProductOptionsDialogFragment().apply {
            arguments = bundleOf(KEY_ARGS_IS_NEW_PRODUCT to isNewProduct)
        }
    }
}
