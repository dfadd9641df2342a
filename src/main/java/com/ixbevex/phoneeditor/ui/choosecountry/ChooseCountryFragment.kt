/*
 * Shows a searchable country picker whose Dagger component is kept in the fragment's ViewModel
 * store and supplies the Moxy presenter. Toolbar search input, toolbar and system back, and
 * country taps are forwarded to the presenter. The presenter pushes CountriesData back through
 * showData. The adapter flattens that data into header and country rows and hands them to an async
 * differ.
 */
package com.ixbevex.phoneeditor.ui.choosecountry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.phoneeditor.ChooseCountryFeature
import com.ixbevex.phoneeditor.DaggerChooseCountryFeature_Component
import com.ixbevex.phoneeditor.R
import com.ixbevex.phoneeditor.databinding.FragmentChooseCountryBinding
import com.ixbevex.phoneeditor.entity.CountriesData
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryPresenter
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryView
import com.ixbevex.phoneeditor.ui.choosecountry.delegate.CountryDelegate
import com.ixbevex.phoneeditor.ui.choosecountry.delegate.CountryHeaderAdapterDelegate
import com.ixbevex.phoneeditor.ui.choosecountry.delegate.CountryHeaderItem
import com.ixbevex.phoneeditor.ui.choosecountry.delegate.CountryItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class ChooseCountryFragment : BaseFragment(), ChooseCountryView {

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChooseCountryFeature.Action>

    override val layoutRes = R.layout.fragment_choose_country

    /**
     * The factory ignores modelClass and always returns a new component. The unchecked cast holds
     * only because viewModels requests ChooseCountryFeature.Component itself. A stored component
     * is reused while the ViewModel store lives, so createComponent runs only when none exists
     * yet.
     */
    private val component by viewModels<ChooseCountryFeature.Component> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createComponent() as T
            }
        }
    }

    /**
     * The adapter is built with the fragment, but it only touches the presenter when a country is
     * clicked. It only reads resources inside setData.
     */
    private val adapter = ChooseCountryAdapter()

    private val toolbarSearchCallback = object : ToolbarSearchView.Callback {
        // Submit and text change call the same presenter method, so a submitted query is handled
        // as just another query change.
        override fun onQueryTextSubmit(query: String): Boolean {
            presenter.onSearchQueryChanged(query)
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            presenter.onSearchQueryChanged(newText)
            return false
        }

        override fun onSearchClicked() {
            /* not needed */
        }

        override fun onCloseClicked(): Boolean {
            presenter.onCloseSearchClicked()
            return false
        }
    }

    /**
     * Reading presenter for the first time reads component, which builds it through
     * createComponent and parentComponent if the store has none.
     */
    private val presenter by moxyPresenter { component.presenter }
    /**
     * Binds to requireView(), so binding may only be read while the fragment has a view, from
     * onViewCreated until the view is destroyed.
     */
    private val binding by viewBindings { FragmentChooseCountryBinding.bind(requireView()) }

    private fun createComponent(): ChooseCountryFeature.Component {
        return DaggerChooseCountryFeature_Component.factory()
            .create(parentComponent())
    }

    // Dependencies come from the parent fragment first, then from the host activity
    private fun parentComponent(): ChooseCountryFeature.Dependencies {
        // If neither the parent fragment nor the activity owns a component implementing
        // Dependencies, a plain Exception is thrown the first time the component is needed.
        return (parentFragment as? ComponentOwner)?.component as? ChooseCountryFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? ChooseCountryFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarSearchView.apply {
            setTitle(com.ixbevex.coreui.R.string.common_country_selector_title)
            setCallback(toolbarSearchCallback)
        }
        // The toolbar's navigation icon and the system back press below both end in
        // presenter.onBackClicked, so they behave the same.
        binding.toolbar.setThrottledNavigationOnClickListener {
            presenter.onBackClicked()
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun showData(data: CountriesData) {
        adapter.setData(data)
    }

    private inner class ChooseCountryAdapter :
        AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
            // Items are never matched, so every update rebinds the whole list
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: Any, newItem: Any): Any {
                return Any()
            }
        }) {
        init {
            delegatesManager.addDelegate(CountryHeaderAdapterDelegate())
            delegatesManager.addDelegate(CountryDelegate { presenter.onCountryClicked(it) })
        }

        // Builds the list in a fixed order: the recent header, the notSortable countries as given,
        // then the all-countries header, then the sortable countries ordered by name. For example,
        // notSortable [A] and sortable [Zambia, Chad] become: recent header, A, all header, Chad,
        // Zambia. Both headers are added even when their section is empty. getString needs the
        // fragment to be attached to a context.
        fun setData(data: CountriesData) {
            val items = mutableListOf<Any>()
            val recentTitle = getString(CoreUiR.string.more_city_selector_recent)
            items.add(CountryHeaderItem(recentTitle))
            items.addAll(data.notSortable.map { CountryItem(it) })
            val allTitle = getString(CoreUiR.string.common_country_selector_title)
            items.add(CountryHeaderItem(allTitle))
            items.addAll(data.sortable.asSequence()
                .sortedBy { countryItem -> countryItem.name }.map { CountryItem(it) }.toList())
            setItems(items)
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets all its input from the injected parent
         * component and the presenter.
         */
        fun create(): ChooseCountryFragment = ChooseCountryFragment()
    }
}
