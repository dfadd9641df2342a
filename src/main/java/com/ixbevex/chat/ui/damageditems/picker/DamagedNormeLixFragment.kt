/*
 * Shows a picker screen where the user collects photos of damaged items, up to a limit passed in
 * through the fragment arguments. The fragment is a passive Moxy view. Clicks on the list tiles,
 * the close and select buttons, the background and the system back action are all forwarded to
 * DamagedNormeLixPresenter. The presenter pushes state back through showContent, showProgress and
 * showExitConfirmation. Its Dagger component is built lazily inside a ViewModel, from dependencies
 * exposed by the parent fragment or the activity, and it must be injected before super.onCreate
 * runs.
 */
package com.ixbevex.chat.ui.damageditems.picker

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentDamagedNormeLixBinding
import com.ixbevex.chat.presentation.damageditems.picker.DamagedNormeLixPresenter
import com.ixbevex.chat.presentation.damageditems.picker.DamagedNormeLixView
import com.ixbevex.chat.ui.damageditems.picker.delegates.DamagedProductPhotoAdapterDelegate
import com.ixbevex.chat.ui.damageditems.picker.delegates.DamagedProductPhotoItem
import com.ixbevex.chat.ui.damageditems.picker.delegates.SelectDamagedProductPhotoAdapterDelegate
import com.ixbevex.chat.ui.damageditems.picker.delegates.SelectDamagedProductPhotoItem
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ixbevex.coreui.R as CoreUiR
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import moxy.ktx.moxyPresenter

class DamagedNormeLixFragment : BaseFragment(), DamagedNormeLixView {

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * The component lives in a ViewModel, so it survives configuration changes, and the presenter
     * it supplies is not rebuilt on rotation. If neither the parent fragment nor the activity
     * exposes DamagedNormeLixFeature.Dependencies, the first access throws.
     */
    private val component: DamagedNormeLixFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                val factory = DaggerDamagedNormeLixFeature_Component.factory()
                // Dependencies come from the parent fragment first, then from the activity
                val dependencies =
                    ((parentFragment as? ComponentOwner)?.component as? DamagedNormeLixFeature.Dependencies)
                        ?: ((activity as? ComponentOwner)?.component as? DamagedNormeLixFeature.Dependencies)
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                return factory.create(dependencies) as VM
            }
        }
    }

    /**
     * Moxy calls this lambda only when it needs a new presenter instance, so the component is
     * touched lazily here as well.
     */
    private val presenter: DamagedNormeLixPresenter by moxyPresenter { component.presenter }

    private val binding by viewBindings { FragmentDamagedNormeLixBinding.bind(requireView()) }
    /**
     * No synchronization is used, so the adapter must only be touched from the main thread, as all
     * the callbacks here are.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { DamagedItemsAdapter() }
    /**
     * This is read from the bundle written by create, so the fragment must be built through that
     * factory.
     */
    private val maxPhotosQuantity: Int by argument(ARG_MAX_PHOTO_QUANTITY)

    override val layoutRes: Int = R.layout.fragment_damaged_items_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that uiLocalizator is ready before any
        // base-class lifecycle work can reach the view code.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            damagedPhotoRecyclerView.layoutManager = LinearLayoutManager(
                requireActivity(), RecyclerView.HORIZONTAL, false
            )
            // This adds a 6dp right margin after each item, and the always-true predicate applies
            // it to every position.
            damagedPhotoRecyclerView.addItemDecoration(
                LinearLayoutMarginItemDecoration(
                    Rect(),
                    Rect(
                        0,
                        0,
                        damagedPhotoRecyclerView.context.dpToPx(6.0f).toInt(),
                        0
                    )
                ) { true }
            )
            damagedPhotoRecyclerView.adapter = adapter

            // A tap on the background behaves like back, so the presenter can decide whether to
            // close directly or ask for confirmation.
            rootView.setThrottledClickListener {
                presenter.onBackClick()
            }

            closeImageView.setThrottledClickListener {
                presenter.onBackClick()
            }

            damagedSelectButton.setThrottledClickListener {
                presenter.onSendClick()
            }

            damagedMaxCountTextView.text =
                uiLocalizator.formatNumber(maxPhotosQuantity)

            damagedTitleCountTextView.text =
                getString(
                    CoreUiR.string.messages_damaged_items_max_quantity_photos,
                    uiLocalizator.formatNumber(maxPhotosQuantity)
                )
        }
    }

    /**
     * The photo list is the single source of truth: the tiles, the enabled state of the select
     * button and the selected counter are all derived from it on every call.
     */
    override fun showContent(photos: List<String>) {
        adapter.updateItems(photos)

        with(binding) {
            damagedSelectButton.isEnabled = photos.isNotEmpty()
            damagedSelectedCountTextView.text = uiLocalizator.formatNumber(photos.size)
        }
    }

    override fun showExitConfirmation() {
        AlertDialog.Builder(requireContext())
            .setMessage(CoreUiR.string.messages_damaged_items_discard_selected_photos)
            .setPositiveButton(CoreUiR.string.common_button_yes) { _, _ ->
                presenter.onExit()
            }
            .setNegativeButton(CoreUiR.string.common_button_no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The select button is blocked while sending. When progress ends it is re-enabled without
     * looking at the photo count.
     */
    override fun showProgress(isShow: Boolean) {
        with(binding) {
            damagedSelectButton.isEnabled = !isShow
        }
    }

    override fun onBackPressed() {
        presenter.onBackClick()
    }

    private inner class DamagedItemsAdapter : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {

            /**
             * At most one select tile exists, so any two select tiles count as the same item.
             * Photo items defer to isTheSame, and mixed kinds never match.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is SelectDamagedProductPhotoItem && newItem is SelectDamagedProductPhotoItem -> true
                    oldItem is DamagedProductPhotoItem && newItem is DamagedProductPhotoItem -> oldItem.isTheSame(newItem)
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }

            /**
             * Returning a non-null payload makes RecyclerView rebind the existing holder for
             * changed items instead of cross-fading to a new one.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any): Any =
                Object()
        }
    ) {

        init {
            delegatesManager.addDelegate(
                SelectDamagedProductPhotoAdapterDelegate(
                    onClickListener = presenter::onSelectPhotoClick
                )
            )
            delegatesManager.addDelegate(
                DamagedProductPhotoAdapterDelegate(
                    onRemoveClickListener = presenter::onRemovePhotoClick
                )
            )
        }

        fun updateItems(photos: List<String>) {
            val newItems = mutableListOf<Any>()

            // With a limit of 5 and 3 photos, the list holds the select tile plus 3 photos, 4
            // items in all. Once 5 photos are present the select tile disappears, so no more can
            // be added.
            if(photos.size < maxPhotosQuantity) {
                newItems.add(SelectDamagedProductPhotoItem())
            }

            // The select tile, when present, always stays first, ahead of the photos in the order
            // the presenter gave them.
            newItems.addAll(photos.map { DamagedProductPhotoItem(photoUri = it) })

            // Setting items starts an asynchronous diff through AsyncListDiffer, so the display
            // updates after the diff completes, not immediately.
            items = newItems
        }
    }

    companion object {
        private const val ARG_MAX_PHOTO_QUANTITY = "arg_max_photo_quantity"

        /**
         * This is the only place the photo limit is put into the arguments, and the
         * maxPhotosQuantity delegate reads it back from there.
         */
        fun create(maxPhotosQuantity: Int): DamagedNormeLixFragment {
            return DamagedNormeLixFragment().apply {
                arguments = bundleOf(
                    ARG_MAX_PHOTO_QUANTITY to maxPhotosQuantity
                )
            }
        }
    }
}
