/*
 * Shows a searchable country picker whose data and actions go through a Moxy presenter taken from
 * a DI-built ViewModel. Search box input goes to the presenter, which pushes CountriesData back
 * through showData into the adapter. The adapter flattens that data into a list of headers and
 * country rows. Tapping a row reports the chosen code back to the presenter, and back presses ask
 * the presenter to close.
 */
package ui.choosecountry

import com.ixbevex.coreui.R

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.di.component.ChooseCountryComponent
import app.di.component.ChooseCountryFeature.ChooseCountryDeps
import app.di.component.ChooseCountryFeature.ChooseCountryScreen
import app.di.component.ThemeIds
import app.di.getDeps
import app.mvp2.BaseMvpFragment
import choosecountry.delegate.CountryHeaderDelegate
import choosecountry.delegate.CountryHeaderItem
import com.ixbevex.phoneeditor.ui.choosecountry.delegate.CountryItem
import choosecountry.delegate.CountryItemDelegate
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryView
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.phoneeditor.databinding.FragmentChooseCountryBinding
import countries.CountriesData
import delegateadapter.ListAdapter
import moxy.ktx.moxyPresenter

internal class ChooseCountryFragment :
    BaseMvpFragment(),
    ChooseCountryView {

    companion object {
        internal fun create() = ChooseCountryFragment()
    }

    @LayoutRes
    override fun getLayoutRes() = com.ixbevex.phoneeditor.R.layout.fragment_choose_country

    /**
     * The factory ignores modelClass and casts the built component to T, so it only serves
     * ChooseCountryScreen requests. Through viewModels the component lives as long as the
     * fragment's ViewModel store, and the presenter is read from it.
     */
    private val viewModel by viewModels<ChooseCountryScreen> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return createComponent() as T
            }
        }
    }

    private val adapter = CountryAdapter()

    /**
     * Submitting and each text change both send the current query to the presenter, and both
     * return false.
     */
    private val searchListener = object : ToolbarSearchView.SearchCallback {
        override fun onQueryTextSubmit(query: String): Boolean {
            presenter.onSearchQueryChanged(query)
            return false
        }

        override fun onQueryTextChange(query: String): Boolean {
            presenter.onSearchQueryChanged(query)
            return false
        }

        // Reading this property has a side effect: each read asks the presenter to show all
        // countries, and the value is always false.
        override val isSearchExpanded: Boolean
            get() {
                presenter.showAllCountries()
                return false
            }

        override fun onSearchCollapsed() {
            // Do nothing
        }
    }

    /**
     * The factory reads viewModel, so the DI component is first created when the presenter is
     * first needed.
     */
    private val presenter by moxyPresenter { viewModel.presenter }

    override fun showData(data: CountriesData) {
        adapter.showData(data)
    }

    override fun onBackPressed() {
        presenter.onCloseClicked()
    }

    /**
     * The binding wraps the already inflated view through requireView(), so it can only be used
     * once the view exists, as in onViewCreated.
     */
    private val binding by viewBoundValue { FragmentChooseCountryBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            searchView.setTitle(R.string.choose_country_title)
            searchView.callback = searchListener
            toolbar.setOnBackClick()
            recyclerView.adapter = adapter
        }
    }

    private inner class CountryAdapter :
        ListAdapter<Any>(
            object : DiffUtil.ItemCallback<Any>() {
                // Items are never treated as the same, so every update rebinds them
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = false

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

                override fun getChangePayload(oldItem: Any, newItem: Any): Any = Any()
            },
        ) {

        init {
            delegates.apply {
                addDelegate(CountryHeaderDelegate())
                // A tap on a country row sends that row's code straight to
                // presenter.onCountrySelected.
                addDelegate(CountryItemDelegate { code -> presenter.onCountrySelected(code) })
            }
        }

        // For example, two pinned codes and three sortable codes give seven entries: a pinned
        // header, the two pinned rows in their given order, the title header, then the three rows
        // sorted by name.
        fun showData(data: CountriesData) {
            val list = mutableListOf<Any>()
            list.add(CountryHeaderItem(getString(R.string.pinned_countries_header)))
            list.addAll(data.notSortable.map(::CountryItem))
            list.add(CountryHeaderItem(getString(R.string.choose_country_title)))
            list.addAll(data.sortable.asSequence().sortedBy { it.name }.map(::toItem))
            submitList(list)
        }

        private fun toItem(code: CountryCode) = CountryItem(code)
    }

    /**
     * The component is built from dependencies looked up with getDeps, and viewModels calls this
     * only when it first creates the ViewModel.
     */
    private fun createComponent(): ChooseCountryScreen =
        ChooseCountryComponent
            .create()
            .create(getDeps<ChooseCountryDeps>())

}
