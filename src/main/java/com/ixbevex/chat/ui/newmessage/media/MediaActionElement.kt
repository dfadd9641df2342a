package com.ixbevex.chat.ui.newmessage.media

import app.resources2.DrawableResources
import app.resources2.MediaSelectorButtons
import app.resources2.MessageStrings
import R6.ResourceIds
import R6.resolveStringId
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget
import app.error2.ErrorCallback
import com.ixbevex.chat.coreui.presentation.editor.WidgetMvpView
import app.ui.binding8.ComposeHostBinding
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import gallery.GalleryPageLoader
import app.compose.LanveViaColors
import app.compose.LanveViaState
import app.compose.lanveVia
import app.media.strip.ChooserView
import app.media.strip.EventChannel
import app.media.strip.LanveViaMapper
import app.media.strip.LanveViaStore
import app.media.strip.MediaUploader
import app.media.strip.RemoteConfig
import w7.iconColor

class MediaActionElement(
    private val permissionResolver: RemoteConfig,
    private val errorHandler: ErrorCallback,
    private val coordinator: MediaActionCoordinator,
    private val mediaActionElementUrisRelay: EventChannel<List<Uri>>,
    private val galleryInteractor: GalleryPageLoader,
    private val messageSender: MediaUploader,
    private val conversationId: String,
    private val textFormatter: TextFormatter,
    private val enabled: Boolean,
    private val lanveViaParamsProvider: LanveViaParamsProvider,
    private val mapper: LanveViaMapper,
    private val reducer: LanveViaStore,
    private val fileUriProvider: FileUriProvider
) : MessageEditorWidget.ExpandViewActionElement {

    private var expandWidget: MediaMessageExpandWidget? = null
    override val isFullHeight: Boolean
        get() = false

    /**
     * Content counts as present exactly while the presenter reports the strip as expanded.
     */
    override val hasContent: Boolean
        get() = expanded

    private var expanded = false

    interface MediaActionCoordinator {
        fun onMediaOpened(currentParentTag: Uri)
        fun onMediaRemoved(tag: Uri)
        fun onMediaCountChanged(itemsCount: Int)
    }

    interface LanveViaParamsProvider {
        fun getStripParams(): @Composable (@Composable () -> Unit) -> Unit
        fun getStripCallbacks(): @Composable () -> LanveViaColors
    }

    interface FileUriProvider {
        suspend fun provideCameraUri(): Uri
        suspend fun provideGalleryUri(): Uri
    }

    override fun createView(context: Context): View =
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageTintList = ColorStateList.valueOf(iconColor())
            setImageResource(DrawableResources.attach)
        }

    override fun createExpandView(context: Context): View =
        MediaMessageExpandWidget(context).also { expandWidget = it }

    override fun reset() {
        val widget = expandWidget
        // The presenter is injected only after a parent delegate is set, so reset before that, or
        // before any expand view exists, does nothing.
        if (widget != null && widget.hasPresenter()) {
            widget.presenter.reset()
        }
    }

    override var onDismissListener: () -> Unit = {}

    override fun collapse() {}

    /**
     * The dismiss listener fires only on a real change of state, so repeated reports of the same
     * expanded value from the presenter are ignored.
     */
    private fun setExpanded(newState: Boolean) {
        if (expanded != newState) {
            expanded = newState
            onDismissListener()
        }
    }

    inner class MediaMessageExpandWidget(context: Context) : FrameLayout(context),
        WidgetMvpView, ChooserView {

        private var parentMvpDelegate: MvpDelegate<Any>? = null
            set(value) {
                // Null clears the field without touching mvpDelegate, which lets
                // releaseParentDelegate drop the parent and then free it from the child delegate.
                if (value == null) {
                    field = null
                    return
                }
                if (field != null) {
                    error("Parent MVP delegate can be initialised only once.")
                }

                field = value
                // The child delegate is created, attached and linked under this class's simple
                // name only on the first non-null assignment; a second non-null value throws, so
                // the presenter is bound once per widget.
                mvpDelegate = MvpDelegate(this).also {
                    it.setParentDelegate(value, MediaMessageExpandWidget::class.java.simpleName)
                    it.onCreate()
                    it.onAttach()
                }
            }

        // Created and attached in the parentMvpDelegate setter; saved and detached manually on detach.
        private var mvpDelegate: MvpDelegate<MediaMessageExpandWidget>? = null

        @InjectPresenter
        internal lateinit var presenter: MediaMessageExpandWidgetPresenter

        @ProvidePresenter
        fun createPresenter() = MediaMessageExpandWidgetPresenter(
            permissionResolver,
            errorHandler,
            coordinator,
            mediaActionElementUrisRelay,
            galleryInteractor,
            messageSender,
            conversationId,
            enabled,
            mapper,
            reducer,
            fileUriProvider
        ) { isExpanded ->
            setExpanded(isExpanded)
        }

        override fun setParentDelegate(mvpDelegate: MvpDelegate<Any>) {
            parentMvpDelegate = mvpDelegate
        }

        override fun showImageOrVideoChooser() {
            AlertDialog.Builder(context)
                .setItems(context.resources.getStringArray(ResourceIds.arrayId(MediaSelectorButtons.common_media_selector_buttons))) { _, which ->
                    when (which) {
                        0 -> {
                            presenter.onImageOptionSelected()
                        }

                        1 -> {
                            presenter.onVideoOptionSelected()
                        }
                    }
                }
                .create()
                .show()
        }

        override fun showCameraPermissionDeniedDescription() {
            AlertDialog.Builder(context)
                .setMessage(context.getString(MessageStrings.common_error_camera_access_denied_description.resolveStringId()))
                .setPositiveButton(ResourceIds.stringId(MessageStrings.common_button_ok)) { _, _ -> }
                .create()
                .show()
        }

        /**
         * The count shown is hard-coded to 10 and formatted by textFormatter for the current
         * locale.
         */
        override fun showMaxNumberOfItemsExceededWarning() {
            Toast.makeText(
                context,
                context.getString(
                    ResourceIds.stringId(MessageStrings.common_media_selector_error_max_media_reached),
                    textFormatter.formatNumber(10)
                ),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        override fun showData(lanveViaState: LanveViaState) {
            // Each call replaces the whole composition content, so the latest state always wins.
            binding.composeView.setContent {
                lanveViaParamsProvider.getStripParams()
                    .invoke {
                        lanveVia(
                            lanveViaState,
                            lanveViaParamsProvider.getStripCallbacks()(),
                            presenter::onCameraClicked,
                            presenter::onAddMediaClicked,
                            {},
                            presenter::onRemoveMediaClicked,
                            Modifier.padding(top = 5.dp, bottom = 12.dp),
                            PaddingValues(
                                horizontal = 12.dp
                            )
                        )
                    }
            }
        }

        private val binding: ComposeHostBinding

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()

            // State is saved before detaching so the presenter can be restored when the view is
            // attached again under the same parent.
            mvpDelegate?.onSaveInstanceState()
            mvpDelegate?.onDetach()
        }

        override fun releaseParentDelegate() {
            // Guarding on the parent keeps a repeated release from freeing the child delegate
            // twice.
            if (parentMvpDelegate != null) {
                parentMvpDelegate = null
                mvpDelegate?.freeParentDelegate()
            }
        }

        fun hasPresenter(): Boolean
        {
            return ::presenter.isInitialized
        }

        /**
         * Inflation attaches the compose host to this layout before any showData call uses
         * binding.
         */
        init {
            binding = ComposeHostBinding.inflate(LayoutInflater.from(context), this)
        }
    }
}
