/*
 * Shows a horizontal media strip under the message editor's attach icon and sends the chosen media
 * to one conversation. MediaActionElement is the editor-facing part: it builds the icon and the
 * expand view, and routes the editor's content checks and send requests to that view. The inner
 * MediaMessageExpandWidget holds the gallery items, the selection flags and the two permission
 * flags, and rebuilds the adapter list each time one of them changes. A Moxy presenter, bound once
 * the editor hands over its MvpDelegate, requests permissions, supplies gallery media, starts the
 * camera through Coordinator and performs the sending.
 */
package com.ixbevex.chat.ui.newmessage.media

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.coreui.presentation.editor.WidgetMvpView
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.coreui.R as CoreR
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.mediagallery.R as GalleryR
import com.ixbevex.mediagallery.entity.MediaInfo
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import com.ixbevex.mediagallery.ui.delegates.CameraAdapterDelegate
import com.ixbevex.mediagallery.ui.delegates.CameraPreview
import com.ixbevex.mediagallery.ui.delegates.GalleryItem
import com.ixbevex.mediagallery.ui.delegates.GalleryItemAdapterDelegate
import com.ixbevex.mediagallery.ui.delegates.ImageActionStub
import com.ixbevex.mediagallery.ui.delegates.OnItemClickListener
import com.ixbevex.mediagallery.ui.delegates.StubAdapterDelegate
import moxy.MvpDelegate
import moxy.ktx.MoxyKtxDelegate

/**
 * Action element of the message editor that opens a strip with the camera (or its stub) and the
 * gallery's media (or its stub); the selected media are sent to conversationId when the editor's
 * send button is pressed, and pictures / videos made with the camera are sent as they arrive.
 */
class MediaActionElement(
    private val permissionResolver: PermissionResolver,
    private val errorHandler: ChatErrorHandler,
    private val coordinator: Coordinator,
    private val takenPictureStateModel: MediaUriStateModel,
    private val madeVideoStateModel: MediaUriStateModel,
    private val galleryInteractor: GalleryInteractor,
    private val messageSender: MediaMessageSender,
    private val conversationId: String,
    private val textFormatter: TextFormatter,
    private val isSupportConversation: Boolean
) : MessageEditorWidget.ExpandViewActionElement {

    /**
     * Null until createExpandView runs, so hasContent returns false and clearContent does nothing
     * before the strip has been created.
     */
    private var expandWidget: MediaMessageExpandWidget? = null

    /**
     * Starts as a no-op so the widget can call it before the editor registers a listener.
     */
    private var onDismissListener: () -> Unit = {}

    /**
     * Passed unchanged to the presenter, which uses it to start picture or video capture outside
     * this widget.
     */
    interface Coordinator {
        fun takePicture()
        fun makeVideo()
    }

    override fun createView(context: Context): View =
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageTintList = ColorStateList.valueOf(context.getCompatColor(CoreR.color.shuttle))
            setImageResource(R.drawable.ic_attach)
        }

    /**
     * Only the most recently created widget is kept, so content checks and sends always go to that
     * instance.
     */
    override fun createExpandView(context: Context): View =
        MediaMessageExpandWidget(context).also { expandWidget = it }

    /**
     * Counts only selected gallery items, so showing the strip without selecting anything leaves
     * the editor with no media content.
     */
    override fun hasContent(): Boolean = expandWidget?.selectedUris()?.isNotEmpty() == true

    /**
     * Called by the editor's send button while media are selected: they are sent, and the
     * selection is cleared once every message is created.
     */
    override fun clearContent() {
        expandWidget?.sendSelectedMedia()
    }

    override fun isFullHeight(): Boolean = false

    override fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun collapse() {}

    inner class MediaMessageExpandWidget(context: Context) : FrameLayout(context),
        WidgetMvpView, MediaMessageView {

        private var parentMvpDelegate: MvpDelegate<Any>? = null
            set(value) {
                if (value == null) {
                    field = null
                    return
                }
                // The editor hands its delegate over each time the strip is shown, so a second
                // non-null value is ignored.
                if (field != null) {
                    return
                }

                field = value
                // The child delegate is attached and linked under this class's simple name only
                // on the first non-null assignment, so the presenter is bound once per widget.
                mvpDelegate.also {
                    it.setParentDelegate(value, MediaMessageExpandWidget::class.java.simpleName)
                    it.onCreate()
                    it.onAttach()
                }
            }

        /**
         * Created with the widget so the presenter field can be registered on it; it joins the
         * editor's delegate in the parentMvpDelegate setter.
         */
        private val mvpDelegate = MvpDelegate<MediaMessageExpandWidget>(this)

        /**
         * The presenter is registered on mvpDelegate under the presenter class name plus
         * ".presenter", and its factory receives the outer element's constructor values. The
         * adapter's click handlers read it only when a cell is tapped.
         */
        private val presenter: MediaMessagePresenter by MoxyKtxDelegate(
            mvpDelegate,
            MediaMessagePresenter::class.java.name + ".presenter"
        ) {
            MediaMessagePresenter(
                permissionResolver,
                errorHandler,
                coordinator,
                takenPictureStateModel,
                madeVideoStateModel,
                galleryInteractor,
                messageSender,
                conversationId,
                isSupportConversation
            )
        }

        /**
         * Checked once per widget. Without the feature, updateItems adds no camera cell at all,
         * not even a stub.
         */
        private val hasCameraFeature =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

        /**
         * Together with the two permission flags below, this is the only state updateItems reads.
         * Both flags stay false until the presenter reports otherwise, so stubs are shown at
         * first.
         */
        private var images: List<GalleryItem> = emptyList()
        private var hasCameraPermission = false
        private var hasGalleryPermission = false

        /**
         * Stub taps are routed by stub type to the matching permission request, the camera cell
         * asks the presenter to open the camera, and gallery taps toggle that item's selection.
         */
        private val adapter = ListDelegationAdapter<List<Any>>(
            StubAdapterDelegate { stub ->
                when (stub.type) {
                    ImageActionStub.Type.CAMERA -> presenter.requestCameraPermission()
                    ImageActionStub.Type.GALLERY -> presenter.requestGalleryPermission()
                }
            },
            CameraAdapterDelegate { presenter.onCameraClick() },
            GalleryItemAdapterDelegate(object : OnItemClickListener {
                override fun onItemClicked(uri: String) = setUriSelected(uri)
            })
        )

        init {
            // The list fills the widget's width and wraps its height, and scrolls horizontally.
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = adapter
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        fun selectedUris(): List<String> = images.filter { it.selected }.map { it.uri }

        fun sendSelectedMedia() {
            // With nothing selected, the presenter is not called, so pressing send creates no
            // media message.
            selectedUris().takeIf { it.isNotEmpty() }?.let { presenter.sendMedia(it) }
        }

        private fun setUriSelected(uri: String) {
            // Toggles only items whose uri matches. For example, with a unselected and b selected,
            // tapping a leaves both selected, and selectedUris returns [a, b].
            images = images.map { if (it.uri == uri) it.copy(selected = !it.selected) else it }
            updateItems()
            // Called after every toggle, whether the item was selected or deselected.
            onDismissListener()
        }

        // Rebuilds the whole list on every state change: the camera cell first (only on devices
        // with a camera), then either the gallery items or a single gallery stub.
        private fun updateItems() {
            val items = mutableListOf<Any>()
            if (hasCameraFeature) {
                if (hasCameraPermission) {
                    // Example: with a camera, no camera permission and gallery permission with 3
                    // images, the list is [camera stub, 3 items], 4 entries. Without a camera or
                    // gallery permission, it is a single gallery stub.
                    items.add(CameraPreview)
                } else {
                    items.add(
                        ImageActionStub(
                            GalleryR.drawable.ic_camera_stub,
                            CoreR.color.cerulean,
                            CoreR.string.common_media_selector_no_access_to_camera,
                            type = ImageActionStub.Type.CAMERA
                        )
                    )
                }
            }
            if (hasGalleryPermission) {
                items.addAll(images)
            } else {
                items.add(
                    ImageActionStub(
                        CoreR.drawable.ic_gallery_stub,
                        CoreR.color.cerulean,
                        CoreR.string.common_media_selector_no_access_to_photo_library,
                        type = ImageActionStub.Type.GALLERY
                    )
                )
            }
            // The adapter gets a new list and a full refresh each time, so no per-item diffing is
            // needed.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        override fun updateCameraStub(hasPermission: Boolean) {
            hasCameraPermission = hasPermission
            updateItems()
        }

        override fun updateGalleryStub(hasPermission: Boolean) {
            hasGalleryPermission = hasPermission
            updateItems()
        }

        override fun setGalleryMedia(infos: List<MediaInfo>) {
            // Items are rebuilt from infos without carrying over selected flags, so a new media
            // list drops the earlier selection.
            images = infos.map { GalleryItem(it.uri, it.isVideo) }
            updateItems()
        }

        override fun clearSelection() {
            // Used after sending: every flag is reset, the list is redrawn, and the dismiss
            // listener is notified.
            images = images.map { it.copy(selected = false) }
            updateItems()
            onDismissListener()
        }

        override fun showPermissionDeniedDescription(permission: String) {
            // Any permission other than CAMERA gets the photo library text.
            val message = when (permission) {
                Manifest.permission.CAMERA ->
                    context.getString(CoreR.string.common_error_camera_access_denied_description)
                else ->
                    context.getString(CoreR.string.common_error_photo_library_access_denied_description)
            }
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(CoreR.string.common_button_ok) { _, _ -> }
                .create()
                .show()
        }

        /**
         * Goes through the parentMvpDelegate setter, so only the first non-null delegate binds the
         * presenter.
         */
        override fun setParentDelegate(mvpDelegate: MvpDelegate<Any>) {
            parentMvpDelegate = mvpDelegate
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()

            // The state is saved before detaching, and the parent link is kept, so a repeated
            // setParentDelegate with a non-null delegate still does nothing.
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }

        override fun releaseParentDelegate() {
            // Clearing the field through the setter lets a later setParentDelegate attach, create
            // and bind the child delegate again.
            if (parentMvpDelegate != null) {
                parentMvpDelegate = null
                mvpDelegate.freeParentDelegate()
            }
        }
    }
}
