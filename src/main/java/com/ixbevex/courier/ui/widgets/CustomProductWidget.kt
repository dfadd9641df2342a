package com.ixbevex.courier.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding9.ComposeInputBinding
import card.dpToPxInt
import card.expandTouchArea
import card.getTintedDrawable
import card.setDebouncedClickListener
import com.ixbevex.courier.presentation.widgets.CustomProductWidgetPresenter
import com.google.android.material.textfield.TextInputEditText
import app.compose.LanveViaColors
import compose.mediaStrip
import com.ixbevex.courier.entity.product.CustomProduct
import di2.CheckoutComponent
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag
import app.mvp.CustomProductWidgetState
import app.mvp.RenderView
import app.resources.ColorIds
import app.resources.DrawableIds
import app.theme5.AppTheme
import app.theme5.AppTheme2

class CustomProductWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr), RenderView {

    private var productName: String? = null

    private var parentMvpDelegate: MvpDelegate<Any>? = null
    private lateinit var component: CustomProductSubcomponent
    private val binding = ComposeInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The delegate is created lazily on first attach, so setParentMvpDelegate must be called
     * before then, or checkNotNull throws.
     */
    private val mvpDelegate: MvpDelegate<CustomProductWidget> by lazy { createMvpDelegate() }

    @InjectPresenter
    internal lateinit var presenter: CustomProductWidgetPresenter

    private var onProductEditListener: ((String) -> Unit)? = null

    init {
        // The 12dp vertical padding leaves room for the icon's touch area, which grows by the same
        // amount on every side. Turning off clipToPadding keeps that area from being cut off.
        val touchAreaSize = dpToPxInt(12)
        setPaddingRelative(0, touchAreaSize, 0, touchAreaSize)
        clipToPadding = false

        with(binding) {
            icon.expandTouchArea(Rect(touchAreaSize, touchAreaSize, touchAreaSize, touchAreaSize))
            icon.setDebouncedClickListener { handleAddMediaClick(it) }
            customProductNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is sent as an empty query.
                    presenter.setSearchQuery(s?.toString().orEmpty())
                }
            })
        }
    }

    private fun handleAddMediaClick(view: View) {
        presenter.removeAllMedia()
    }

    // Child delegate attached to the host's delegate, keyed by this view's id
    private fun createMvpDelegate(): MvpDelegate<CustomProductWidget> = MvpDelegate(this)
        .apply {
            // The child is keyed by this view's id, so widgets under the same parent delegate need
            // distinct ids to keep their state apart.
            setParentDelegate(
                checkNotNull(parentMvpDelegate) { "Parent MVP delegate must be initialised with non null value." },
                id.toString()
            )
        }

    private fun onProductFocusChanged(item: CustomProduct, v: View, hasFocus: Boolean) {
        // Only gaining focus reports the edit. Losing focus is ignored.
        if (hasFocus) {
            onProductEditListener?.invoke(item.id)
        }
    }

    @ProvidePresenter
    fun createPresenter(): CustomProductWidgetPresenter = component.createPresenter()

    /**
     * The presenter tag is the product id, so each product gets its own presenter. If bindProduct
     * has not run, the tag falls back to "".
     */
    @ProvidePresenterTag(presenterClass = CustomProductWidgetPresenter::class)
    fun getProductName(): String = productName ?: ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        // State is saved before detaching, and super runs last, so the presenter still sees a live
        // view while it detaches.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
        super.onDetachedFromWindow()
    }

    override fun render(uiState: CustomProductWidgetState) {
        // setText fires afterTextChanged and sends the text back to setSearchQuery, so the field
        // is only rewritten when it differs from the state. This keeps the cursor in place while
        // typing and stops the state from echoing back.
        if (binding.customProductNameEditText.text.toString() != uiState.name) {
            binding.customProductNameEditText.setText(uiState.name)
        }

        // Each render replaces the composed content with the latest media strip state.
        binding.composeView.setContent {
            AppTheme2.Content {
                val lanveViaColors = with(AppTheme.colorScheme) {
                    LanveViaColors(
                        overlayComponentsColor = mediaOverlayContent,
                        overlayBackgroundColor = mediaOverlayBackground,
                        stubBackgroundColor = mediaStubBackground,
                        stubComponentsColor = mediaStubContent
                    )
                }
                mediaStrip(
                    lanveViaState = uiState.lanveViaState,
                    lanveViaColors = lanveViaColors,
                    onWidgetConfigurationRequest = { presenter.openCustomProduct() },
                    onAddMediaClick = presenter::onAddMediaClicked,
                    onMediaClick = presenter::onMediaClicked,
                    onRemoveMediaClick = presenter::onRemoveMediaClicked,
                    modifier = Modifier.padding(top = 5.dp, bottom = 12.dp),
                    contentPadding = PaddingValues(horizontal = 12.dp)
                )
            }
        }
    }

    fun setIsDeletable(isDeletable: Boolean) {
        binding.icon.run {
            // Disabling the icon also blocks its debounced click, and the tint shows that state.
            isEnabled = isDeletable
            setImageDrawable(
                getTintedDrawable(
                    context = context,
                    drawableId = DrawableIds.ic_delete,
                    colorId = if (isDeletable) ColorIds.icon_enabled else ColorIds.icon_disabled
                )
            )
        }
    }

    fun setOnProductEditListener(listener: (String) -> Unit) {
        onProductEditListener = listener
    }

    fun setParentMvpDelegate(parentMvpDelegate: MvpDelegate<Any>) {
        // A second call throws, even with the same delegate, because the lazy child delegate is
        // already bound to the first parent.
        check(this.parentMvpDelegate == null) { "Parent MVP delegate can be initialised only once." }
        this.parentMvpDelegate = parentMvpDelegate
    }

    fun bindProduct(
        customProduct: CustomProduct,
        dependencies: CheckoutComponent,
        onProductReadyListener:  (productName: String, inputEditText: TextInputEditText) -> Unit
    ) {
        productName = customProduct.id
        // The component must exist before the first attach, because mvpDelegate.onCreate calls
        // createPresenter. So bindProduct has to run before the view reaches a window.
        component = CustomProductComponent.factory().create(customProduct.id, dependencies)
        component.injectWidget(this)
        binding.customProductNameEditText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onProductFocusChanged(customProduct, v, hasFocus)
        }
        // This is reported only after injection, so the listener sees a fully wired widget.
        onProductReadyListener(customProduct.id, binding.customProductNameEditText)
    }
}
