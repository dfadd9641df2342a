/*
 * Shows a list of Media in a full-screen dialog, paging through it with a MediaViewController and
 * letting a vertical drag dismiss it. The current page index and whether the system bars are shown
 * are kept in fields, restored in onViewCreated and saved in onSaveInstanceState. A single tap
 * toggles the system bars and the playback controls together, and an insets listener shows or
 * hides the toolbar as the bars appear or go. Toolbar actions and drawables come from
 * MediaViewerFeature in onCreate, before any view exists, and every action is torn down in
 * onDestroy.
 */
package com.ixbevex.mediaviewer.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ixbevex.mediaviewer.MediaViewerFeature
import com.ixbevex.mediaviewer.R
import com.ixbevex.mediaviewer.databinding.FragmentGalleryBinding
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.model.ToolbarAction
import kotlinx.coroutines.launch
import kotlin.math.abs

class GalleryFragment : DialogFragment() {

    companion object {
        private const val ARG_LIST_OF_MEDIA = "arg_list_of_media"
        private const val ARG_INITIALLY_CHECKED_ITEM_INDEX = "arg_initially_checked_item_index"
        private const val ARGS_ADDITIONAL_PARAMS = "args_additional_params"
        private const val STATE_LAST_CHECKED_ITEM_INDEX =
            "state_last_checked_item_index"
        private const val STATE_SYSTEM_UI_VISIBILITY = "state_system_ui_visibility"

        /**
         * The list is copied into an ArrayList so it can be stored as a Serializable; the extra
         * bundle is stored only when non-null, so additionalParams reads back null otherwise.
         */
        fun create(
            listOfMedia: List<Media>,
            initiallyCheckedItemIndex: Int,
            additionalParams: Bundle?
        ) = GalleryFragment()
            .apply {
                arguments = Bundle()
                    .apply {
                        putSerializable(ARG_LIST_OF_MEDIA, ArrayList(listOfMedia))
                        putInt(ARG_INITIALLY_CHECKED_ITEM_INDEX, initiallyCheckedItemIndex)
                        if (additionalParams != null) {
                            putBundle(ARGS_ADDITIONAL_PARAMS, additionalParams)
                        }
                    }
            }
    }

    private val mediaList: ArrayList<Media> by lazy {
        // The double-bang throws if the fragment was not built through create.
        requireArguments().getSerializable(ARG_LIST_OF_MEDIA)!! as ArrayList<Media>
    }

    private val initiallyCheckedItemIndex: Int by lazy {
        requireArguments().getInt(ARG_INITIALLY_CHECKED_ITEM_INDEX)
    }

    private val additionalParams: Bundle? by lazy {
        requireArguments().getBundle(ARGS_ADDITIONAL_PARAMS)
    }

    /**
     * Starts false, so a fresh gallery opens with the system bars hidden.
     */
    private var isSystemUiShown: Boolean = false
    private var lastCheckedItemIndex: Int = 0
    private var binding: FragmentGalleryBinding? = null
    /**
     * Holds -1 until onResume records the activity's orientation, which onPause puts back.
     */
    private var initiallyScreenOrientation: Int = -1
    private var forceEnableAutoRotation = false
    /**
     * Read at call time, so a toolbar click gets the item on screen when tapped, not when the icon
     * was built.
     */
    private val displayedMedia
        get() = mediaList[lastCheckedItemIndex]
    private lateinit var toolbarActions: List<ToolbarAction>

    private var loadingDrawable: Drawable? = null
    private var errorDrawable: Drawable? = null
    /**
     * Pixel distance a drag must pass on release to dismiss; the fade uses three times this value.
     */
    internal val dismissPathLength: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dismiss_path_length)
    }

    private lateinit var mediaViewController: MediaViewController

    override fun onCreate(savedInstanceState: Bundle?) {
        initWithDependencies()
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, which comes before the dialog is built, so the dialog gets
        // the MediaViewer theme.
        setStyle(STYLE_NORMAL, R.style.Theme_MediaViewer)
    }


    private fun initWithDependencies() {
        val dependencies = MediaViewerFeature.getDependencies()

        // onEach returns the same list, so the stored actions are the ones given this fragment and
        // the extra bundle; each is torn down in onDestroy.
        toolbarActions = dependencies.getToolbarActions().onEach {
            it.init(this, additionalParams)
        }
        // mutate gives these drawables their own state, so changes made while showing them do not
        // reach other users of the same drawable.
        loadingDrawable = dependencies.getLoadingDrawable().mutate()
        errorDrawable = dependencies.getErrorDrawable().mutate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGalleryBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved index wins over the one given to create, so rotation keeps the page the user had
        // reached.
        lastCheckedItemIndex =
            savedInstanceState?.getInt(STATE_LAST_CHECKED_ITEM_INDEX) ?: initiallyCheckedItemIndex
        savedInstanceState?.apply {
            isSystemUiShown = getBoolean(STATE_SYSTEM_UI_VISIBILITY)
        }

        val binding = binding!!

        // Page changes update lastCheckedItemIndex, which feeds displayedMedia and the saved
        // state, and set the playback controls to match the system bars. While an image is zoomed,
        // dragging is switched off so panning does not start a dismiss.
        mediaViewController = MediaViewController(
            viewPager = binding.viewPager,
            onCurrentItemChangeListener = { newCurrentIndex ->
                lastCheckedItemIndex = newCurrentIndex
                if (isSystemUiShown) {
                    mediaViewController.changePlaybackControllerVisibility(true)
                } else {
                    mediaViewController.changePlaybackControllerVisibility(false)
                }
            },
            onImageZoomListener = { status ->
                binding.dragLayout.setDraggingIsEnabled(!status)
            },
            singleTapListener = {
                if (isSystemUiShown) {
                    hideSystemUI()
                    mediaViewController.changePlaybackControllerVisibility(false)
                } else {
                    showSystemUI()
                    mediaViewController.changePlaybackControllerVisibility(true)
                }
            },
            loadingDrawable = loadingDrawable,
            errorDrawable = errorDrawable
        )

        ViewCompat.setOnApplyWindowInsetsListener(view, CustomOnApplyWindowInsetsListener(binding))
        if (SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, lets the window draw into the display cutout on short edges.
            dialog?.window?.attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val toolbar = binding.toolbar
        toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_tinted)
        val toolbarIconSize: Int = dpToPx(40.0f)
        val toolbarIconPadding: Int = dpToPx(8.0f)

        // Only actions whose shouldShow is true get an icon; each is a 40 dp square with 8 dp
        // padding, added at the end of the toolbar in list order.
        toolbarActions
            .filter {
                it.shouldShow()
            }
            .forEach {
                val iconView = ImageView(requireContext())
                @SuppressLint("InlinedApi")
                iconView.setBackgroundResource(
                    resolveResourceAttr(android.R.attr.selectableItemBackground)
                )
                iconView.setImageDrawable(it.icon)
                iconView.setOnClickListener { _ ->
                    it.onIconClicked(displayedMedia)
                }
                iconView.layoutParams = Toolbar.LayoutParams(
                    toolbarIconSize,
                    toolbarIconSize,
                    Gravity.END
                )
                iconView.setPadding(
                    toolbarIconPadding,
                    toolbarIconPadding,
                    toolbarIconPadding,
                    toolbarIconPadding
                )
                toolbar.addView(iconView)
            }

        toolbar.setNavigationOnClickListener { dismiss() }
        // Sets the starting visibility only; after this the insets listener follows the system
        // bars.
        toolbar.visibility = if (isSystemUiShown) View.VISIBLE else View.GONE

        // Fades the background as the drag grows and moves the pager against the drag value. With
        // a dismissPathLength of 100 px, a drag of 150 gives alpha 1 - 150/300 = 0.5; from 300 on,
        // the ratio is capped at 1, so alpha stays at 0.
        binding.dragLayout.setOnDragListener { dragPath ->
            binding.backgroundColorView.alpha =
                1.0f - abs(dragPath / (dismissPathLength * 3)).coerceAtMost(1.0f)
            binding.viewPager.translationY = -dragPath
        }
        binding.dragLayout.setOnReleaseDragListener { dragPath ->
            val isViewFar = abs(dragPath) > dismissPathLength
            if (isViewFar) {
                binding.viewPager.visibility = View.GONE
                dismiss()
            } else {
                binding.backgroundColorView.alpha = 1.0f
                binding.viewPager.translationY = 0f
            }
        }

        // Content is laid out behind the system bars, and the restored visibility is then applied
        // to the window.
        applyWindowFullscreenStyle()
        if (isSystemUiShown) showSystemUI() else hideSystemUI()

        // The list is bound before the index is set, so the restored index points into loaded
        // items.
        lifecycleScope.launch {
            showItems(mediaList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view; later binding!! calls would throw until a new view is made.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_LAST_CHECKED_ITEM_INDEX, lastCheckedItemIndex)
        outState.putBoolean(STATE_SYSTEM_UI_VISIBILITY, isSystemUiShown)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        activity?.let {
            // Recorded before any forced change, so onPause can put back the activity's own
            // orientation.
            initiallyScreenOrientation = it.requestedOrientation
            if (forceEnableAutoRotation) it.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        super.onResume()
    }

    override fun onPause() {
        // mediaViewController is set in onViewCreated, so playback is paused here whenever the
        // fragment leaves the foreground.
        activity?.requestedOrientation = initiallyScreenOrientation
        mediaViewController.pause()
        super.onPause()
    }

    private fun showItems(list: List<Media>) {
        mediaViewController.bind(list)
        mediaViewController.setCurrentItemIndex(lastCheckedItemIndex)
    }

    private fun applyWindowFullscreenStyle() {
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
    }

    private fun hideSystemUI() {
        dialog?.window?.let { window ->
            if (SDK_INT < Build.VERSION_CODES.R) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller?.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // A swipe brings the bars back only briefly, without changing isSystemUiShown.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                // The flag changes only inside this block, so it is left as it was when no
                // controller is returned.
                isSystemUiShown = false
            }
        }


    }

    private fun showSystemUI() {
        dialog?.window?.let { window ->
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller?.apply {
                show(WindowInsetsCompat.Type.systemBars())
                // Set only when a controller exists, like the flag in hideSystemUI.
                isSystemUiShown = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        toolbarActions.forEach {
            it.tearUp()
        }
    }

    /**
     * The toolbar's top margin follows the bar height ignoring visibility, so its position stays
     * the same whether the bars are shown or hidden. Visibility is changed only when the visible
     * top inset moves between zero and a positive value.
     */
    private class CustomOnApplyWindowInsetsListener(
        private val binding: FragmentGalleryBinding
    ) : OnApplyWindowInsetsListener {
        private var previousSystemInsets: Insets? = null
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemInsets = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
            val eventSystemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // With no earlier event the previous top reads -1, so the first event never changes
            // the toolbar's visibility. From 0 to 24 it shows the toolbar, and from 24 to 0 it
            // hides it.
            val previousSystemInsetsTop = previousSystemInsets?.top ?: -1
            val currentSystemInsetsTop = eventSystemInsets.top

            binding.toolbar.updateLayoutParams<MarginLayoutParams> {
                topMargin = systemInsets.top
            }

            // Follow the system bars: show the toolbar when they appear, hide it when they disappear
            if (previousSystemInsetsTop == 0 && currentSystemInsetsTop > 0) {
                binding.toolbar.visibility = View.VISIBLE
            }
            if (previousSystemInsetsTop > 0 && currentSystemInsetsTop == 0) {
                binding.toolbar.visibility = View.GONE
            }

            previousSystemInsets = eventSystemInsets

            // The insets are returned unconsumed, so child views still receive them.
            return insets
        }

    }

}
