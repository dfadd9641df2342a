/*
 * Shows one custom product as a view: an editable name field, a delete icon, an add icon and a
 * list of media rows. The caller must call setParentMvpDelegate and init before the view reaches a
 * window. init builds the Dagger component, wires focus reporting and hands the name field back to
 * the caller. Attaching creates a child Moxy delegate, and detaching saves and detaches it. The
 * presenter pushes state through render, and user input flows back to it through the text watcher
 * and the click listeners.
 */
package com.ixbevex.courier.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.upload.UploadingMediaItem
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.expandTapArea
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.courier.databinding.ViewCustomProductWidgetBinding
import com.ixbevex.courier.presentation.widgets.CustomProductWidgetPresenter
import com.ixbevex.courier.presentation.widgets.CustomProductWidgetState
import com.ixbevex.courier.presentation.widgets.CustomProductWidgetView
import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.ui.views.CustomProductMediaView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag
import app.resources.ColorIds
import app.resources.DrawableIds

class CustomProductWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr), CustomProductWidgetView {

    /**
     * Holds customProduct.id from init, not a display name; getProductName returns it as the
     * presenter tag.
     */
    private var productName: String? = null

    /**
     * Set once through setParentMvpDelegate and read only when mvpDelegate is first accessed.
     */
    private var parentMvpDelegate: MvpDelegate<Any>? = null
    /**
     * Built in init; createPresenter reads it, so creating the presenter before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: CustomProductWidgetFeature.Component
    /**
     * Inflating with this as parent adds the layout's views directly as children of this widget.
     */
    private val binding = ViewCustomProductWidgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so creation waits until the first onAttachedToWindow, after the parent delegate and
     * component exist; the same delegate is reused on later re-attaches.
     */
    private val mvpDelegate: MvpDelegate<CustomProductWidget> by lazy { createMvpDelegate() }

    @InjectPresenter
    internal lateinit var presenter: CustomProductWidgetPresenter

    /**
     * Optional; it receives the product id whenever the name field gains focus.
     */
    private var onProductEditListener: ((String) -> Unit)? = null

    init {
        // The 12dp vertical padding leaves room for the delete icon's touch area, which grows by the same
        // amount on every side. Turning off clipToPadding keeps that area from being cut off.
        val touchAreaSize = dpToPx(12)
        setPaddingRelative(0, touchAreaSize, 0, touchAreaSize)
        clipToPadding = false

        with(binding) {
            customProductDeleteImageView.expandTapArea(Rect(touchAreaSize, touchAreaSize, touchAreaSize, touchAreaSize))
            customProductDeleteImageView.setThrottledClickListener { handleDeleteClick(it) }
            customProductAddImageView.setThrottledClickListener { presenter.reportRemainingSlots() }
            // setText in render also fires this watcher, so the presenter gets back the name it
            // just sent as well as every user edit.
            customProductNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    presenter.setSearchQuery(s?.toString().orEmpty())
                }
            })
        }
    }

    private fun handleDeleteClick(view: View) {
        presenter.removeAllMedia()
    }

    // Child delegate attached to the host's delegate, keyed by this view's id
    private fun createMvpDelegate(): MvpDelegate<CustomProductWidget> = MvpDelegate(this)
        .apply {
            // A view without an id uses View.NO_ID, so such widgets under one parent would share
            // the key "-1".
            setParentDelegate(
                checkNotNull(parentMvpDelegate) { "Parent MVP delegate must be initialised with non null value." },
                id.toString()
            )
        }

    private fun onProductFocusChanged(item: CustomProduct, v: View, hasFocus: Boolean) {
        // Only gaining focus is reported; losing focus does nothing.
        if (hasFocus) {
            onProductEditListener?.invoke(item.id)
        }
    }

    /**
     * Moxy calls this only when no presenter is stored under the tag from getProductName.
     */
    @ProvidePresenter
    fun createPresenter(): CustomProductWidgetPresenter = component.presenter

    /**
     * The presenter tag is the product id, so each product gets its own presenter. If
     * init has not run, the tag falls back to "".
     */
    @ProvidePresenterTag(presenterClass = CustomProductWidgetPresenter::class)
    fun getProductName(): String = productName ?: ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onCreate must come before onAttach so the presenter is created or restored before this
        // view attaches to it.
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        // State is saved while the delegate is still attached; super runs last.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
        super.onDetachedFromWindow()
    }

    override fun render(uiState: CustomProductWidgetState) {
        // Initial carries no name or media yet; nothing is drawn until the product arrives.
        val name = uiState.name ?: return
        // Setting equal text would reset the cursor and fire the watcher again; if the user typed
        // "Milk" and the state echoes "Milk", nothing is set.
        if (binding.customProductNameEditText.text.toString() != name) {
            binding.customProductNameEditText.setText(name)
        }

        // Each render brings the media rows up to the latest list.
        renderMedia(uiState.mediaItems.orEmpty())
    }

    /**
     * Rows are reused by position: a row whose media changed is loaded again, the others only take
     * the new upload status.
     */
    private fun renderMedia(mediaItems: List<UploadingMediaItem>) {
        val container = binding.customProductMediaContainer
        // Extra rows are trimmed from the end; with 3 rows and 1 item, the rows at index 2 and
        // then index 1 are removed.
        while (container.childCount > mediaItems.size) {
            container.removeViewAt(container.childCount - 1)
        }
        mediaItems.forEachIndexed { index, item ->
            val mediaView = container.getChildAt(index) as? CustomProductMediaView
                ?: CustomProductMediaView(context).also { container.addView(it) }
            val mediaUri = item.mediaItem.fileUrl
            // The tag stores the row's file URL. A new or changed URL reloads the row and rebinds
            // listeners that capture that URL, while the same URL only updates the upload status.
            if (mediaView.tag != mediaUri) {
                mediaView.tag = mediaUri
                mediaView.init(mediaUri, item.uploadingStatus)
                mediaView.setOnDeleteClickListener { presenter.selectMediaItem(mediaUri) }
                mediaView.setOnRetryClickListener { presenter.onMediaPicked(mediaUri) }
                mediaView.setOnMediaClickListener { presenter.onMediaPicked(it) }
            } else {
                mediaView.updateStatus(item.uploadingStatus)
            }
        }
        // The container is hidden when the list is empty.
        container.isVisible = mediaItems.isNotEmpty()
    }

    fun setIsDeletable(isDeletable: Boolean) {
        binding.customProductDeleteImageView.run {
            // A disabled view does not deliver clicks, so the delete listener stays silent, and
            // the icon tint shows the state.
            isEnabled = isDeletable
            setImageDrawable(
                context.getCompatDrawable(
                    DrawableIds.ic_delete,
                    if (isDeletable) ColorIds.icon_enabled else ColorIds.icon_disabled
                )
            )
        }
    }

    fun setOnProductEditListener(listener: (String) -> Unit) {
        onProductEditListener = listener
    }

    fun setParentMvpDelegate(parentMvpDelegate: MvpDelegate<Any>) {
        // A second call throws IllegalStateException, even with the same delegate.
        check(this.parentMvpDelegate == null) { "Parent MVP delegate can be initialised only once." }
        this.parentMvpDelegate = parentMvpDelegate
    }

    /**
     * Call once before the view is attached; it sets the product id used as the presenter tag.
     */
    fun init(
        customProduct: CustomProduct,
        dependencies: CustomProductWidgetFeature.Dependencies,
        onProductReadyListener:  (productName: String, inputEditText: EditText) -> Unit
    ) {
        productName = customProduct.id
        // The component must exist before the first attach, because mvpDelegate.onCreate calls
        // createPresenter. So init has to run before the view reaches a window.
        component = DaggerCustomProductWidgetFeature_Component.factory().create(customProduct.id, dependencies)
        component.inject(this)
        // This replaces any earlier focus listener and captures this customProduct for the id it
        // reports.
        binding.customProductNameEditText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onProductFocusChanged(customProduct, v, hasFocus)
        }
        // Runs last, after the component and focus listener are in place.
        onProductReadyListener(customProduct.id, binding.customProductNameEditText)
    }
}
