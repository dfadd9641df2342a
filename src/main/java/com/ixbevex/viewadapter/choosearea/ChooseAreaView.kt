/*
 * Hosts a Compose-drawn choose-area button inside a classic FrameLayout so view-based screens can
 * show it. setContent must run first: it builds the ComposeView, ties its disposal to the given
 * lifecycle owner and stores the click callback. updateContent then swaps the rendered state on
 * that same view.
 */
package com.ixbevex.viewadapter.choosearea

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import app.card.dpToPxInt
import choosearea.ActionModel
import choosearea.ChooseAreaButton
import kotlin.jvm.JvmOverloads
import app.theme5.AppTheme2

class ChooseAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var lifecycleOwner: LifecycleOwner? = null
    private lateinit var onClick: () -> Unit

    private var composeView: ComposeView? = null

    fun setContent(
        lifecycleOwner: LifecycleOwner,
        state: ActionModel,
        onClick: () -> Unit
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.onClick = onClick

        val view = ComposeView(context).apply {
            // Four density-independent pixels are converted to pixels first, because setPadding
            // takes pixels.
            val padding = dpToPxInt(4)
            setPadding(padding, padding, padding, padding)
            // The composition is disposed when the owner is destroyed, not when the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner)
            )
            setContent {
                AppTheme2.Content {
                    ChooseAreaButton(state, onClick = onClick)
                }
            }
        }
        addView(view)
        composeView = view
    }

    /**
     * Does nothing until setContent has stored composeView; it reuses the saved onClick, so only
     * the state changes.
     */
    fun updateContent(state: ActionModel) {
        composeView?.setContent {
            AppTheme2.Content {
                ChooseAreaButton(state, onClick = onClick)
            }
        }
    }
}
