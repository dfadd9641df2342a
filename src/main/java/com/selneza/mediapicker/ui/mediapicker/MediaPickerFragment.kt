/*
 * Runs a media picker screen: a three-column grid with a camera tile followed by gallery images,
 * where the user toggles images up to a limit and sends the chosen URIs to the presenter with the
 * save action. On view creation the current camera and storage permission states go into the
 * adapter's flags. Gallery permission also tells the presenter, and the images then arrive through
 * showGalleryContent. Each flag or list change rebuilds the whole item list and hands it to the
 * async differ. The save menu item starts disabled and follows the selection state through a
 * listener that the adapter calls.
 */
package com.selneza.mediapicker.ui.mediapicker

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.findDependencies
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.decorators.GridLayoutMarginItemDecoration
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.isPermissionGranted
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.mediagallery.entity.MediaInfo
import com.ixbevex.mediagallery.ui.delegates.CameraAdapterDelegate
import com.ixbevex.mediagallery.ui.delegates.CameraPreview
import com.ixbevex.mediagallery.ui.delegates.GalleryItem
import com.ixbevex.mediagallery.ui.delegates.GalleryItemAdapterDelegate
import com.ixbevex.mediagallery.ui.delegates.ImageActionStub
import com.ixbevex.mediagallery.ui.delegates.OnItemClickListener
import com.ixbevex.mediagallery.ui.delegates.StubAdapterDelegate
import com.selneza.mediapicker.R
import com.selneza.mediapicker.databinding.FragmentMediaPickerBinding
import com.selneza.mediapicker.presentation.mediapicker.MediaPickerPresenter
import com.selneza.mediapicker.presentation.mediapicker.MediaPickerView
import com.selneza.mediapicker.ui.mediapicker.PickerFeature.Args
import com.selneza.mediapicker.ui.mediapicker.PickerFeature.Dependencies
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import com.ixbevex.coreui.R as CoreR
import com.ixbevex.mediagallery.R as GalleryR

class MediaPickerFragment : BaseFragment(), MediaPickerView {

    companion object {
        private const val ARG_TYPE = "ARG_TYPE"
        private const val GRID_SPAN_COUNT = 3

        /**
         * The args are stored under ARG_TYPE and read back lazily by the args delegate, so every
         * instance should be built through this factory.
         */
        fun create(
            args: Args
        ) = MediaPickerFragment().apply {
            arguments = bundleOf(ARG_TYPE to args)
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<PickerFeature.Action>

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Suppress("MemberVisibilityCanBePrivate")
    override val layoutRes = R.layout.fragment_media_picker

    //Dependencies
    private val component by components {
        // This component serves both inject in onCreate and the presenter factory below.
        DaggerPickerFeature_Component
            .factory()
            .create(findDependencies<Dependencies>())
    }
    /**
     * A grant is routed to onPermissionGranted and a denial to onPermissionDenied. Each callback
     * receives the permission string that was launched.
     */
    private val requestPermissionLauncher = registerForPermissionResult(
        ::onPermissionGranted,
        ::onPermissionDenied
    )
    /**
     * Bound through requireView, so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding by viewBindings { FragmentMediaPickerBinding.bind(requireView()) }
    private val args by argument<Args>(ARG_TYPE)

    //Presenter
    private val presenter: MediaPickerPresenter by moxyPresenter {
        component.getPresenter()
    }

    // UI
    private var saveMenuItem: MenuItem? = null
    /**
     * Created on first access, which is configureRecyclerView, because requireContext needs an
     * attached fragment. hasCameraFeature is read once at that point. Stub clicks dispatch on the
     * stub type, and any other type is ignored. The selection listener can safely read adapter
     * itself, since by click time the lazy value already exists.
     */
    private val adapter: Adapter by lazy(LazyThreadSafetyMode.NONE) {
        Adapter(
            stubClickListener = {
                when (it.type) {
                    ImageActionStub.Type.CAMERA -> onCameraStubClicked()
                    ImageActionStub.Type.GALLERY -> onGalleryStubClicked()
                    else -> Unit
                }
            },
            cameraClickListener = { presenter.onTakePictureClicked() },
            galleryItemsSelectedListener = {
                saveMenuItem?.isEnabled = adapter.hasSelectedItems
            },
            hasCameraFeature = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any
        // base-class setup in that call uses them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        configureRecyclerView()
        // Each update call rebuilds the adapter items. When storage is already granted, the
        // gallery call also asks the presenter for content.
        updateGalleryStub(
            hasPermission = isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        )
        updateCameraStub(
            hasPermission = isPermissionGranted(Manifest.permission.CAMERA)
        )
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, not the view, so it is unhooked here. A
        // recreated view re-attaches the same adapter with its images and selections intact.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun configureToolbar() {
        binding.toolbar.apply {
            setTitle(args.titleRes)
            setNavigationOnClickListener { presenter.onBackClicked() }
            inflateMenu(R.menu.menu_media_picker)
            // The item is kept in saveMenuItem so the adapter's selection listener can toggle it.
            // It stays disabled until something is selected.
            menu.findItem(R.id.save).apply {
                saveMenuItem = this
                setTitle(args.buttonTextRes)
                isEnabled = false
            }
            setThrottledOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.save -> {
                        // Selected URIs are collected in grid order. An empty selection sends
                        // nothing, but the click is still reported as handled.
                        val uris = (binding.recyclerView.adapter as Adapter)
                            .images
                            .filter { item -> item.selected }
                            .map { item -> item.uri }

                        if (uris.isNotEmpty()) {
                            presenter.onSaveClicked(uris)
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun configureRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@MediaPickerFragment.adapter
            layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // All margins are 2dp. The edge rect has no top offset, and offsetCondition returns
            // true for every position, so the decoration applies to each item.
            val edgeMarginPx = context.dpToPx(2f).toInt()
            val insideMarginPx = context.dpToPx(2f).toInt()
            addItemDecoration(
                GridLayoutMarginItemDecoration(
                    edgeMargin = Rect(edgeMarginPx, 0, edgeMarginPx, insideMarginPx),
                    insideMargin = Rect(insideMarginPx, insideMarginPx, insideMarginPx, insideMarginPx),
                    offsetCondition = { position ->
                        true
                    }
                )
            )
            val horizontalPaddingPx = context.dpToPx(2f).toInt()
            setPadding(
                horizontalPaddingPx,
                0,
                horizontalPaddingPx,
                0
            )
            setHasFixedSize(true)
        }
    }

    // User actions
    private fun onCameraStubClicked() {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onGalleryStubClicked() {
        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> updateGalleryStub(hasPermission = true)
            Manifest.permission.CAMERA -> updateCameraStub(hasPermission = true)
        }
    }

    private fun onPermissionDenied(permission: String) {
        when {
            // When the system suggests a rationale, nothing is shown here. Otherwise, such as
            // after the user chose not to be asked again, an explanatory dialog appears.
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission) -> Unit
            else -> {
                showPermissionDeniedDescription(permission)
            }
        }
    }

    // View
    override fun onBackPressed() { presenter.onBackClicked() }

    private fun updateCameraStub(hasPermission: Boolean) {
        // The setter rebuilds the items, so the camera stub is swapped for the live preview tile.
        adapter.hasCameraPermission = hasPermission
    }

    private fun updateGalleryStub(hasPermission: Boolean) {
        if (hasPermission) {
            // Loading is left to the presenter, and the image list comes back through
            // showGalleryContent.
            presenter.onGalleryPermissionGranted()
        }
        adapter.hasGalleryPermission = hasPermission
    }

    override fun showGalleryContent(infos: List<MediaInfo>) {
        // The whole list is replaced, so any selection held in the previous list is dropped and
        // the save button state is not recomputed here.
        adapter.images = infos
            .map { GalleryItem(it.uri, it.isVideo) }
            .toMutableList()
    }

    private fun showPermissionDeniedDescription(permission: String) {
        // Only storage and camera are ever launched from this screen, so the throwing branch is
        // not reached by its own requests.
        val message = when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE ->
                getString(CoreR.string.common_error_photo_library_access_denied_description)
            Manifest.permission.CAMERA ->
                getString(CoreR.string.common_error_camera_access_denied_description)
            else -> throw Error("Error show denied description: unsupported permission")
        }

        // An empty resource string shows no dialog.
        if (message.isNotEmpty()) {
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(CoreR.string.common_button_ok) {_, _ -> }
                .show()
        }
    }

    // Adapter
    internal inner class Adapter(
        private val stubClickListener: (ImageActionStub) -> Unit,
        private val cameraClickListener: () -> Unit,
        private val galleryItemsSelectedListener: () -> Unit,
        private val hasCameraFeature: Boolean
    ) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity rules: stubs match by type, the camera preview is a single object that always
         * matches itself, and gallery items match by URI. Any mix of kinds never matches.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is ImageActionStub && newItem is ImageActionStub -> {
                    oldItem.type == newItem.type
                }
                oldItem is CameraPreview && newItem is CameraPreview -> true
                oldItem is GalleryItem && newItem is GalleryItem -> {
                    oldItem.uri == newItem.uri
                }
                else -> false
            }
        }

        /**
         * Gallery items fall through to equals. A toggled item is a copy with a different selected
         * value, so it counts as changed and gets rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is CameraPreview && newItem is CameraPreview -> {
                    true
                }
                oldItem is ImageActionStub && newItem is ImageActionStub -> {
                    oldItem.type == newItem.type
                }
                else -> oldItem == newItem
            }
        }

        /**
         * A non-null payload on every change lets the item animator reuse the same holder and bind
         * it with a payload, instead of cross-fading to a new holder.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any {
            return Any()
        }
    }) {

        // Besides this setter, the list is also edited in place by setUriSelected, which then
        // calls updateItems itself.
        var images = mutableListOf<GalleryItem>()
            set(value) {
                field = value
                updateItems()
            }

        var hasCameraPermission: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        var hasGalleryPermission: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        // Drives whether the save menu item is enabled.
        val hasSelectedItems: Boolean get() = images.any { it.selected }

        init {
            delegatesManager.addDelegate(StubAdapterDelegate(stubClickListener))
            delegatesManager.addDelegate(CameraAdapterDelegate(cameraClickListener))
            delegatesManager.addDelegate(GalleryItemAdapterDelegate(object : OnItemClickListener {
                override fun onItemClicked(uri: String) = setUriSelected(uri)
            }))
        }

        // Example: with a maximum of 10 and 3 picked earlier, the limit here is 7. With 7
        // selected, tapping an unselected image shows the error, while tapping a selected one
        // still deselects it. The item is replaced by a copy rather than mutated, so the differ's
        // old list still holds the old object and the change is detected. An unknown URI toggles
        // nothing, but the listener and rebuild still run.
        private fun setUriSelected(uri: String) {
            val index = images
                .indexOfFirst { it.uri == uri }

            if (index != -1) {
                val item = images[index]
                val haveSelectedItems = images.count { it.selected }
                // Selection limit reached: show an error instead of selecting one more item
                if (haveSelectedItems == args.maxPickedImagesQuantity - args.pickedEarlierImagesQuantity && !item.selected) {
                    notificationManager.notify(
                        Notification.Error(
                            resourceManager.getString(
                                stringId = args.errorTextRes,
                                uiLocalizator.formatNumber(args.maxPickedImagesQuantity)
                            )
                        )
                    )
                } else {
                    images.removeAt(index)
                    images.add(
                        index,
                        item.copy(selected = !item.selected)
                    )
                }
            }
            galleryItemsSelectedListener()
            updateItems()
        }

        // Order is fixed. The camera tile comes first, only on devices with a camera: the preview
        // with permission, otherwise a stub. Then come the images, or a gallery stub. Example: a
        // camera device with no camera permission and storage granted with 5 images gives 6 items,
        // the stub plus 5 images.
        private fun updateItems() {
            val items = mutableListOf<Any>()
            if (hasCameraFeature) {
                if (hasCameraPermission) {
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

            // Each call submits a fresh outer list, so the differ compares it against the previous
            // one asynchronously.
            setItems(items)
        }
    }
}
