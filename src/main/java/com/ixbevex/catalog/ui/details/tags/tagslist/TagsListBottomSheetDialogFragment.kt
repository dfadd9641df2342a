/*
 * Shows a bottom sheet that lists the tags held in the injected TagsListStore. When a tag is
 * tapped, it sends a SelectTag action through the coordinator and closes. The Dagger component
 * comes from a ViewModel lookup on this fragment's store, built from dependencies that the parent
 * fragment or the activity exposes. onCreate injects the fields before anything else, and
 * onViewCreated then wires the list and makes the sheet a fixed height that opens expanded.
 */
package com.ixbevex.catalog.ui.details.tags.tagslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.catalog.databinding.BottomSheetTagsListBinding
import com.ixbevex.chat.coreui.ui.view.DividerItemDecoration
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BaseBottomSheetDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class TagsListBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<TagsListDialogFeature.Action>
    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var tagsListStore: TagsListStore

    /**
     * The factory runs only when this fragment's ViewModelStore has no Component yet, so the same
     * instance is reused while the store lives. If neither the parent fragment nor the activity
     * supplies Dependencies, the first access throws.
     */
    private val component: TagsListDialogFeature.Component by createViewModelLazy(
        TagsListDialogFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment first, then from the activity
                    val dependencies = (parentFragment as? ComponentOwner)?.component as? TagsListDialogFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? TagsListDialogFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@TagsListBottomSheetDialogFragment.javaClass.name}")
                    // This unchecked cast works because the lazy always asks for Component::class.
                    return DaggerTagsListDialogFeature_Component.factory().create(dependencies) as VM
                }
            }
        }
    )
    /**
     * This binds to requireView(), so it may only be read after onCreateView has returned the
     * inflated layout.
     */
    private val binding by viewBindings { BottomSheetTagsListBinding.bind(requireView()) }

    companion object {
        /**
         * The value is in dp and is turned into pixels in onViewCreated.
         */
        private const val BOTTOM_SHEET_TOP_MARGIN = 48

        fun create() = TagsListBottomSheetDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading component here builds or fetches it, and injection comes first so the lateinit
        // fields are set before the base class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getTheme() = com.ixbevex.coreui.R.style.Theme_ToYou_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.ixbevex.catalog.R.layout.bottom_sheet_tags_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter takes the list the store holds at this moment, so assigning a new list to
        // tags later does not reach this adapter.
        binding.recyclerView.adapter = TagsListAdapter(tagsListStore.tags, uiLocalizator) { tag ->
            coordinator.execute(TagsListDialogFeature.Action.SelectTag(tag))
            dismiss()
        }
        val dividerDrawable = requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.divider_margin_start)
        val screenHeight = requireContext().getResources().displayMetrics.heightPixels;
        // For example, on a 2000 px tall screen where 48 dp is 144 px, the sheet is 1856 px tall.
        val dialogHeight = screenHeight - requireContext().dpToPx(BOTTOM_SHEET_TOP_MARGIN)

        val dialog = requireDialog()
        // The Material bottom-sheet container inside the dialog gets a fixed height, and the peek
        // height is set to the same value.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val bottomSheetLayoutParameters = bottomSheet.layoutParams
        bottomSheetLayoutParameters.height = dialogHeight
        bottomSheet.layoutParams = bottomSheetLayoutParameters
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = dialogHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging down hides the sheet instead of letting it stop at the peek
        // height.
        behavior.skipCollapsed = true

        // Every position the decoration passes gets the divider, except a null position, which
        // gets none.
        binding.recyclerView.addItemDecoration(DividerItemDecoration { _, position ->
            if (position == null) null else dividerDrawable
        })
        binding.closeImageButton.setThrottledClickListener { dismiss() }
    }
}
