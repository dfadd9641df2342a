/*
 * A Compose-backed Android view shows the current-orders button while the view model's state is
 * Data and shows nothing otherwise. inject must run before the view first composes, because
 * Content reads the lateinit viewModel; inject builds the subcomponent, fills the fields and links
 * a Moxy delegate under the parent's. Callers push insets and a collapsed-size callback from
 * outside. The insets sit in Compose state, so changing them recomposes the button.
 */
package com.ixbevex.paynowcompose.interop

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.graphics.Insets
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import currentorders.currentOrdersButton
import currentorders.rememberCurrentOrdersButtonState
import moxy.MvpDelegate
import paynow.rememberCurrentOrdersCallback
import app.component7.PayNowDependencies
import payNow.PayNowViewModel
import app.theme5.AppTheme

class PayNowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Set by createdComponent.inject(this) inside inject; if Content reads it before then, a
     * lateinit exception is thrown.
     */
    internal lateinit var viewModel: PayNowViewModel
    internal lateinit var coordinator: FeatureCoordinator<FeatureAction>
    private var component: PayNowComposeSubcomponent? = null
    /**
     * Held as Compose state so that setContentInsets recomposes the button; it starts at
     * Insets.NONE, which is zero on every side.
     */
    private val contentInsets = mutableStateOf(Insets.NONE)

    private var collapsedSizeListener: SizeListener? = null
    private var mvpDelegate: MvpDelegate<Any>? = null

    @Composable
    override fun Content() {
        // collectAsState recomposes Content on every new state the view model emits.
        val state by viewModel.state.collectAsState()
        val values = rememberCurrentOrdersButtonState()
        // The delegated state value cannot be smart-cast, so the branch below casts it again
        // explicitly.
        if (state is PayNowWidgetViewState.Data) {
            AppTheme {
                currentOrdersButton(
                    viewState = (state as PayNowWidgetViewState.Data).currentOrdersState,
                    onClick = rememberCurrentOrdersCallback(viewModel),
                    insets = contentInsets.value,
                    viewSizeState = values,
                    onClickCollapsed = { rect ->
                        collapsedSizeListener?.onSizeChanged(
                            Size(
                                rect.width,
                                rect.height
                            )
                        )
                    }
                )
            }
        } else {
            // Nothing is shown, so the collapsed content has no size.
            collapsedSizeListener?.onSizeChanged(Size(0, 0))
        }
    }

    /**
     * Order matters: the component is created and injected first so viewModel exists, then the
     * delegate is parented, created and attached.
     */
    fun inject(dependencies: PayNowDependencies, parentMvpDelegate: MvpDelegate<*>) {
        val createdComponent = PayNowComposeFactories.factory().create(
            dependencies
        )
        component = createdComponent
        createdComponent.inject(this)
        val delegate = MvpDelegate<Any>(this)
        // The view's id, as a string, is the key under the parent delegate.
        delegate.setParentDelegate(parentMvpDelegate, id.toString())
        delegate.onCreate()
        delegate.onAttach()
        mvpDelegate = delegate
    }

    /**
     * Saves the delegate's state before detaching it; if inject never ran, mvpDelegate is null and
     * this does nothing more.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate?.let {
            it.onSaveInstanceState()
            it.onDetach()
        }
    }

    /**
     * Replaces any earlier listener by wrapping the lambda in FunctionSizeListener.
     */
    fun setCollapsedContentSizeChanged(onChange: (Size) -> Unit) {
        collapsedSizeListener = FunctionSizeListener(onChange)
    }

    fun setContentInsets(insets: Insets) {
        contentInsets.value = insets
    }

    private interface SizeListener {
        fun onSizeChanged(size: Size)
    }

    private class FunctionSizeListener(private val onChange: (Size) -> Unit) : SizeListener {
        override fun onSizeChanged(size: Size) {
            onChange(size)
        }
    }
}
