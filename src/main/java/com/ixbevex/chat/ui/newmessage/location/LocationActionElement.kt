/*
 * Supplies a message-editor action whose view is a tinted location icon; a tap hides the keyboard
 * and asks the presenter to open the location picker through the coordinator. The widget hosts its
 * presenter through a child MvpDelegate. That delegate is built and attached when the parent
 * delegate is set, and it is saved and detached when the view leaves the window. The constructor
 * values are kept only to build that presenter.
 */
package com.ixbevex.chat.ui.newmessage.location

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget
import moxy.MvpDelegate
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.ixbevex.chat.coreui.presentation.editor.WidgetMvpView
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener

class LocationActionElement(
    private val messageSender: LocationMessageSender,
    private val conversationId: String,
    private val coordinator: Coordinator,
    private val errorHandler: ChatErrorHandler,
    private val locationStateModel: LocationStateModel,
    private val isSupportConversation: Boolean
) : MessageEditorWidget.ActionElement {
    /**
     * Reached only from the presenter's selectLocation. The chosen location is not returned here;
     * the presenter sends whatever locationStateModel emits.
     */
    interface Coordinator {
        fun openLocationPicker()
    }

    override fun createView(context: Context): View {
        return LocationIconWidget(context)
    }

    inner class LocationIconWidget(context: Context) : AppCompatImageView(context), WidgetMvpView, MvpView {
        init {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageTintList = ColorStateList.valueOf(context.getCompatColor(CoreUiR.color.shuttle))
            setImageResource(CoreUiR.drawable.ic_location_mirrored)
            // Throttled so rapid taps trigger only one selectLocation; the keyboard is hidden
            // first so it does not cover the picker.
            setThrottledClickListener { v: View ->
                v.hideKeyboard()
                presenter.selectLocation()
            }
        }

        /**
         * Moxy fills this when the child delegate is created in setParentDelegate, so it must not
         * be read before that call.
         */
        @InjectPresenter
        internal lateinit var presenter: LocationMessagePresenter

        @ProvidePresenter
        fun createPresenter(): LocationMessagePresenter {
            return LocationMessagePresenter(
                messageSender, conversationId, coordinator, errorHandler, locationStateModel,
                isSupportConversation
            )
        }

        private var parentMvpDelegate: MvpDelegate<Any>? = null
        private var childMvpDelegate: MvpDelegate<Any>? = null
        /**
         * Allowed once while a parent is held; a second call throws. Creating and attaching the
         * child together lets the presenter's onFirstViewAttach start the location subscription
         * right here.
         */
        override fun setParentDelegate(parentMvpDelegate: MvpDelegate<Any>) {
            if (this.parentMvpDelegate != null) {
                throw IllegalStateException("Parent MVP delegate can be initialised only once.")
            }
            this.parentMvpDelegate = parentMvpDelegate
            // The child delegate ties this view's presenter to the parent's lifecycle.
            val childDelegate = MvpDelegate<Any>(this)
            childDelegate.setParentDelegate(parentMvpDelegate, this::class.java.simpleName)
            childDelegate.onCreate()
            childDelegate.onAttach()
            childMvpDelegate = childDelegate
        }

        /**
         * Does nothing when no parent is held. Otherwise it clears the parent, so
         * setParentDelegate may be called again, and frees the child from it.
         */
        override fun releaseParentDelegate() {
            if (this.parentMvpDelegate != null) {
                this.parentMvpDelegate = null
                childMvpDelegate?.freeParentDelegate()
            }
        }

        /**
         * State is saved before detaching so the presenter can be reattached to it. The null
         * checks skip both steps if no parent was ever set.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            childMvpDelegate?.onSaveInstanceState()
            childMvpDelegate?.onDetach()
        }
    }
}
