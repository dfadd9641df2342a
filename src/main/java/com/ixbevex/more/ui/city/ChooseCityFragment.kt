/*
 * Shows a searchable list of cities (WelleLor) and forwards row clicks, search text, retry and
 * back presses to a Moxy presenter, which drives the screen through showLoading, showData and the
 * two error methods. The Dagger component is kept in the fragment's ViewModelStore and supplies
 * both the injected members and the presenter. Lists go to the inner adapter, which builds an
 * optional recent section plus an alphabetical section and diffs them asynchronously. Error
 * screens run through an ActionDelayer tied to the current view. Closing or clearing the search
 * sets a flag so the next applied list scrolls to the top.
 */
package com.ixbevex.more.ui.city

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import app.route.AppScreen
import com.ixbevex.analytics.events.CityChangedSource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.WelleLor
import ui.BaseFragment
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.more.ChooseCityFeature
import com.ixbevex.more.DaggerChooseCityFeature_Component
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentChooseCitysBinding
import com.ixbevex.more.presentation.city.ChooseCityPresenter
import com.ixbevex.more.presentation.city.ChooseCityView
import com.ixbevex.more.ui.city.delegates.CityAdapterDelegate
import com.ixbevex.more.ui.city.delegates.CityHeaderAdapterDelegate
import com.ixbevex.more.ui.city.delegates.CityHeaderItem
import com.ixbevex.more.ui.city.delegates.CityItem
import com.ixbevex.more.ui.city.delegates.CityLoadingDelegate
import com.ixbevex.more.ui.city.delegates.CityLoadingItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlin.properties.Delegates
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class ChooseCityFragment : BaseFragment(), ChooseCityView {

    companion object {
        private const val ERROR_DELAY_MS = 500L

        private const val ARG_CITY_CHANGE_SOURCE = "arg_city_change_source"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"

        /**
         * parentScreen may be null; the null entry is read back as null by the parentScreen
         * delegate.
         */
        fun create(source: CityChangedSource, parentScreen: AppScreen?) =
            ChooseCityFragment().apply {
                arguments = bundleOf(
                    ARG_CITY_CHANGE_SOURCE to source,
                    ARG_PARENT_SCREEN to parentScreen
                )
            }
    }

    override val layoutRes = R.layout.fragment_choose_citys

    /**
     * A value of another type throws ClassCastException, and a missing argument fails the cast to
     * the non-null type, so create must always be used.
     */
    private val source: CityChangedSource by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_CITY_CHANGE_SOURCE)
        if (value != null && value !is CityChangedSource) {
            throw ClassCastException("Property $ARG_CITY_CHANGE_SOURCE has different class type")
        }
        value as CityChangedSource
    }
    /**
     * Unlike source, a missing or null entry is allowed and yields null.
     */
    private val parentScreen: AppScreen? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PARENT_SCREEN)
        if (value != null && value !is AppScreen) {
            throw ClassCastException("Property $ARG_PARENT_SCREEN has different class type")
        }
        value
    }

    /**
     * Keeping the component in the ViewModelStore builds it once per store, and the factory
     * resolves Dependencies only at that first access; it throws if neither the parent fragment
     * nor the activity provides them.
     */
    private val componentLazy = createViewModelLazy(
        viewModelClass = ChooseCityFeature.Component::class,
        storeProducer = { viewModelStore }
    ) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return DaggerChooseCityFeature_Component.factory().create(
                    source,
                    // Dependencies come from the parent fragment, otherwise from the activity
                    (parentFragment as? ComponentOwner)?.component as? ChooseCityFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? ChooseCityFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@ChooseCityFragment.javaClass.name}")
                ) as VM
            }
        }
    }
    private val component get() = componentLazy.value

    /**
     * Set in onViewCreated; reading it earlier throws IllegalStateException.
     */
    private var actionDelayer: ActionDelayer by Delegates.notNull()

    /**
     * Created with the fragment, so it outlives each view and is reattached to the new
     * RecyclerView in onViewCreated.
     */
    private val adapter: ChooseCityAdapter = ChooseCityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // First access of component, so the Dependencies lookup and any failure happen here, with
        // the fragment already attached.
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new delayer per view, released in onDestroyView, so delayed error actions belong to
        // the current view.
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
        binding.recyclerView.adapter = adapter

        binding.errorView.setCurrentScreen(parentScreen)
        binding.errorView.setRetryClickListener {
            presenter.onReloadClicked()
        }

        binding.toolbarSearchView.apply {
            setTitle(CoreUiR.string.more_city_selector_title)

            setCallback(toolbarSearchCallback)
        }

        binding.toolbar.setThrottledNavigationOnClickListener {
            presenter.onBackClicked()
        }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        actionDelayer.release()
    }

    override fun showData(
        operationAreas: List<WelleLor>,
        recentWelleLorIds: List<String>
    ) {
        binding.recyclerView.isVisible = true
        binding.errorView.isVisible = false
        // The search button shows only while the search view is collapsed; loading and error
        // states always hide it.
        binding.toolbarSearchView.isSearchButtonVisible(binding.toolbarSearchView.isIconified)

        adapter.setData(operationAreas, recentWelleLorIds)
    }

    override fun showServerError() {
        // Error states are deferred through the 500 ms delayer, while showData and showLoading
        // apply immediately.
        actionDelayer.set {
            binding.recyclerView.isVisible = false
            binding.errorView.isVisible = true
            binding.toolbarSearchView.isSearchButtonVisible(false)

            binding.errorView.showServerError()
        }
    }

    override fun showNetworkError() {
        actionDelayer.set {
            binding.recyclerView.isVisible = false
            binding.errorView.isVisible = true
            binding.toolbarSearchView.isSearchButtonVisible(false)

            binding.errorView.showNetworkError()
        }
    }

    override fun showLoading() {
        binding.recyclerView.isVisible = true
        binding.errorView.isVisible = false
        binding.toolbarSearchView.isSearchButtonVisible(false)

        // Loading keeps the list visible and fills it with four placeholder rows instead of a
        // separate spinner.
        adapter.showLoading()
    }

    private fun onCityItemClicked(cityItem: CityItem) {
        presenter.onWelleLorSelected(cityItem.welleLor)
    }

    @Suppress("MoxyPresenterApi")
    private val presenter by moxyPresenter {
        component.presenter
    }

    private val binding by viewBindings {
        FragmentChooseCitysBinding.bind(requireView())
    }

    /**
     * Set by the search callback and cleared by itemsChangedCallback once the next submitted list
     * is committed.
     */
    private var isScrollToTopAfterDataChanged: Boolean = false

    private val toolbarSearchCallback = object : ToolbarSearchView.Callback {
        override fun onSearchClicked() {}

        // Returning false leaves the search view's default close handling in place.
        override fun onCloseClicked(): Boolean {
            isScrollToTopAfterDataChanged = true
            presenter.onCloseSearchClicked()
            return false
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            presenter.onSearchQueryChanged(query)
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // newText is a non-null String, so this is an empty check; clearing the query brings
            // back the full list from its top.
            if (newText.isNullOrEmpty()) {
                isScrollToTopAfterDataChanged = true
            }

            presenter.onSearchQueryChanged(newText)
            return false
        }
    }

    /**
     * Loading placeholders all match one another, while header items never match anything, so
     * headers are removed and reinserted on every diff.
     */
    private inner class ChooseCityAdapter : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is CityItem && newItem is CityItem) {
                        oldItem.isSame(newItem)
                    } else {
                        oldItem is CityLoadingItem && newItem is CityLoadingItem
                    }
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return oldItem == newItem
                }

                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    // Any non-null payload makes RecyclerView rebind changed rows in place instead
                    // of running its default change cross-fade.
                    return Any()
                }
            }) {

        // Four references to the same object, giving four placeholder rows.
        private val loadingItems = listOf(
            CityLoadingItem,
            CityLoadingItem,
            CityLoadingItem,
            CityLoadingItem
        )

        // Scrolls back to the top once the new list has been applied, if requested
        private val itemsChangedCallback: () -> Unit = {
            if (isScrollToTopAfterDataChanged) {
                isScrollToTopAfterDataChanged = false
                // The commit callback can arrive after the view is destroyed, when binding's
                // requireView throws; runCatching skips the scroll then.
                runCatching { binding.recyclerView }.onSuccess { recyclerView ->
                    recyclerView.scrollToPosition(0)
                }
            }
        }

        init {
            delegatesManager.addDelegate(
                CityAdapterDelegate(::onCityItemClicked)
            )
            delegatesManager.addDelegate(
                CityLoadingDelegate()
            )
            delegatesManager.addDelegate(
                CityHeaderAdapterDelegate()
            )
        }

        override fun setItems(items: List<Any>?) {
            // The callback runs only after the differ has applied the new list, so scrolling sees
            // the final positions.
            differ.submitList(items, itemsChangedCallback)
        }


        fun showLoading() {
            setItems(loadingItems)
        }

        fun setData(
            operationAreas: List<WelleLor>,
            recentWelleLorIds: List<String>
        ) {
            // Example: areas Oslo, Bergen and Alta with recent ids for Bergen and an unknown id
            // give recent = [Bergen], then items: recent header, Bergen, cities header, Alta,
            // Oslo.
            val recentOperationAreas = mutableListOf<WelleLor>()

            // Recent cities keep the order of recentWelleLorIds, not name order. Ids with no
            // matching area are skipped, so stale ids drop out silently.
            recentWelleLorIds.forEach { id ->
                val welleLor = operationAreas.firstOrNull { it.id == id }

                if (welleLor != null) {
                    recentOperationAreas.add(welleLor)
                }
            }

            // Cities listed under the recent header are removed from the alphabetical section, so
            // no city appears twice. removeAll relies on WelleLor equality.
            operationAreas.toMutableList().apply {
                removeAll(recentOperationAreas)
            }.also { remainingOperationAreas ->
                val items = mutableListOf<Any>().apply {
                    if (recentOperationAreas.isNotEmpty()) {
                        add(
                            CityHeaderItem(
                                getString(CoreUiR.string.more_city_selector_recent)
                            )
                        )
                    }

                    // The true flag marks rows shown in the recent section.
                    addAll(recentOperationAreas.map { CityItem(it, true) })

                    // With no recent cities both headers are left out and the list is only the
                    // sorted cities.
                    if (recentOperationAreas.isNotEmpty()) {
                        add(
                            CityHeaderItem(
                                getString(CoreUiR.string.more_city_selector_cities)
                            )
                        )
                    }

                    addAll(
                        remainingOperationAreas
                            .sortedBy { it.name }
                            .map { CityItem(it, false) }
                    )
                }

                setItems(items)
            }
        }
    }
}
