package com.ixbevex.chat.ui.newmessage

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.coreui.presentation.editor.WidgetMvpView
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.presentation.newmessage.ProductMessagePresenter
import com.ixbevex.chat.presentation.newmessage.ProductMessageView
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import moxy.MvpDelegate
import moxy.ktx.MoxyKtxDelegate

/**
 * Action element of the message editor that opens a strip of the user's cart and favourite
 * products; the selected product is sent as a product message to conversationId when the editor's
 * send button is pressed.
 */
class ProductsActionElement(
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val localeManager: LocaleManager,
    private val errorHandler: ChatErrorHandler,
    private val uiLocalizator: UiLocalizator,
    private val chatInteractor: ChatInteractor,
    private val conversationId: String,
    private val isSupportConversation: Boolean
) : MessageEditorWidget.ExpandViewActionElement {

    private var expandWidget: ProductsExpandWidget? = null

    private var onDismissListener: () -> Unit = {}

    override fun createView(context: Context): View =
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageTintList = ColorStateList.valueOf(context.getCompatColor(CoreUiR.color.shuttle))
            setImageResource(R.drawable.ic_products_action)
        }

    override fun createExpandView(context: Context): View =
        ProductsExpandWidget(context).also { expandWidget = it }

    override fun hasContent(): Boolean = expandWidget?.selectedProduct() != null

    /**
     * Called by the editor's send button while a product is selected: the product is sent, and
     * the selection is cleared once the message is created.
     */
    override fun clearContent() {
        expandWidget?.sendSelectedProduct()
    }

    override fun isFullHeight(): Boolean = false

    override fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun collapse() {}

    inner class ProductsExpandWidget(context: Context) : FrameLayout(context), WidgetMvpView, ProductMessageView {

        /**
         * Created with the widget so the presenter field can be registered on it; it joins the
         * editor's delegate in setParentDelegate.
         */
        private val childMvpDelegate = MvpDelegate<ProductsExpandWidget>(this)

        private val presenter: ProductMessagePresenter by MoxyKtxDelegate(
            childMvpDelegate,
            ProductMessagePresenter::class.java.name + ".presenter"
        ) {
            ProductMessagePresenter(
                shoppingCartInteractor, favoritesInteractor, localeManager, errorHandler,
                chatInteractor, conversationId, isSupportConversation
            )
        }

        private var items: List<Any> = emptyList()

        private val adapter = ListDelegationAdapter<List<Any>>(
            ProductAdapterDelegate(uiLocalizator, ::onItemClicked)
        )

        private var parentMvpDelegate: MvpDelegate<Any>? = null

        init {
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = adapter
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        fun selectedProduct(): ProductContent? =
            items.filterIsInstance<ProductItem>().firstOrNull { it.selected }?.productContent

        fun sendSelectedProduct() {
            selectedProduct()?.let { presenter.sendProductMessage(it) }
        }

        /**
         * A tap selects the product and unselects any other; a tap on the selected one unselects
         * it. NO_POSITION (a holder being detached) is ignored.
         */
        private fun onItemClicked(position: Int) {
            if (position == RecyclerView.NO_POSITION) return
            items = items.mapIndexed { index, item ->
                if (item is ProductItem) item.copy(selected = index == position && !item.selected) else item
            }
            showItems()
            onDismissListener()
        }

        private fun showItems() {
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        override fun showProducts(cart: List<ProductContent>, favorites: List<ProductContent>) {
            items = (cart + favorites).map { ProductItem(it) }
            showItems()
        }

        override fun clearSelection() {
            items = items.map { if (it is ProductItem) it.copy(selected = false) else it }
            showItems()
            onDismissListener()
        }

        /**
         * The editor hands its delegate over each time the strip is shown; the presenter is
         * bound on the first hand-over only.
         */
        override fun setParentDelegate(mvpDelegate: MvpDelegate<Any>) {
            if (parentMvpDelegate != null) return
            parentMvpDelegate = mvpDelegate
            childMvpDelegate.setParentDelegate(mvpDelegate, this::class.java.simpleName)
            childMvpDelegate.onCreate()
            childMvpDelegate.onAttach()
        }

        override fun releaseParentDelegate() {
            if (parentMvpDelegate != null) {
                parentMvpDelegate = null
                childMvpDelegate.freeParentDelegate()
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            childMvpDelegate.onSaveInstanceState()
            childMvpDelegate.onDetach()
        }
    }
}
