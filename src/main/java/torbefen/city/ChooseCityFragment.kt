/*
 * Hosts a searchable city (operation area) picker: a Moxy presenter, created from a
 * view-model-scoped component, pushes loading, list or error states into this view, and the inner
 * adapter turns them into RecyclerView rows. The component's listener comes from a parent fragment
 * or the activity, and it is injected in onCreate before any of this runs. Search input and row
 * taps go back to the presenter. Error layouts are posted through an ActionDelayer that is rebuilt
 * with each view and cancelled when the view is destroyed.
 */
package torbefen.city

import torbefen.ChooseCityComponent
import torbefen.ChooseCityViewModelFactory
import torbefen.R
import com.ixbevex.more.databinding.FragmentChooseCitysBinding
import components.ParentComponentProvider
import app.route.AppScreen
import app.navigation8.toRoute
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.argument
import app.card.setOnBackClick
import app.theme3.ErrorViews
import localization.R as L10n
import ui.BaseFragment
import app.card.viewBoundValue
import com.ixbevex.more.presentation.city.ChooseCityView
import app.util.singleton.EmptyHolder
import app.holders.HeaderDelegate
import app.threeds.HeaderItem
import delegates.LoadingDelegate
import delegates.OperationAreaDelegate
import delegates.OperationAreaItem
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.analytics.events.CityChangedSource
import adapter.ListAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import android.os.Bundle
import android.view.View
import kotlin.properties.Delegates
import moxy.ktx.moxyPresenter

class ChooseCityFragment : BaseFragment(), ChooseCityView {
    override val layoutRes: Int = R.layout.fragment_choose_citys

    // Set when the list should jump to the top once the next diff is committed
    private var shouldScrollToTop: Boolean = false

    private val source by argument<CityChangedSource>("arg_city_change_source")
    private val parentScreen by argument<AppScreen?>("arg_parent_screen")
    private val applySelectedWelleLor by argument<Boolean>("arg_apply_selected_operation_area")

    private var actionDelayer: ActionDelayer by Delegates.notNull()

    private val viewModel: ChooseCityComponent.ChooseCityViewModel by viewModels { viewModelFactoryOf { createComponent() } }
    private val presenter by moxyPresenter { viewModel.providePresenter() }

    private val binding by viewBoundValue { FragmentChooseCitysBinding.bind(requireView()) }

    private val adapter = CityAdapter()

    /**
     * Each search event forwards the query to the presenter. A submitted null or empty query, or
     * expanding the search, arms the scroll-to-top flag so the rebuilt full list starts at its
     * first row.
     */
    private val callback = object : ToolbarSearchView.SearchCallback {
        override fun onQueryTextSubmit(query: String?): Boolean {
            if (query.isNullOrEmpty()) {
                shouldScrollToTop = true
            }
            presenter.search(query)
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            presenter.search(newText)
            return false
        }

        override fun isSearchExpanded(): Boolean {
            shouldScrollToTop = true
            presenter.resetSearch()
            return false
        }

        override fun onSearchCollapsed() = Unit
    }

    override suspend fun check(): Any = AppScreen.MORE_CHANGE_CITY.toRoute()

    override fun showOperationAreas(operationAreas: List<WelleLor>, recentWelleLorIds: List<String>) {
        binding.recyclerView.isVisible = true
        binding.errorView.isVisible = false
        // The search button shows only while the search view is iconified, so it stays hidden when
        // search is already open.
        binding.searchView.setSearchButtonVisible(binding.searchView.isIconified)
        adapter.updateOperationAreas(operationAreas, recentWelleLorIds)
    }

    /**
     * The server-error layout is posted through the delayer instead of being applied at once. It
     * is dropped if the view is destroyed first.
     */
    override fun showError() {
        actionDelayer.post(action = ::showErrorLayout)
    }

    /**
     * Same as showError, but the error view shows the network-error state.
     */
    override fun showErrorMessage() {
        actionDelayer.post(action = ::showErrorLayoutSilently)
    }

    override fun showLoading() {
        binding.recyclerView.isVisible = true
        binding.errorView.isVisible = false
        binding.searchView.setSearchButtonVisible(false)
        adapter.showLoadingItems()
    }

    private fun showErrorLayout() {
        binding.recyclerView.isVisible = false
        binding.errorView.isVisible = true
        binding.searchView.setSearchButtonVisible(false)
        ErrorViews.showServerError(binding.errorView)
    }

    private fun showErrorLayoutSilently() {
        binding.recyclerView.isVisible = false
        binding.errorView.isVisible = true
        binding.searchView.setSearchButtonVisible(false)
        ErrorViews.showNetworkError(binding.errorView)
    }

    private fun createComponent(): ChooseCityComponent.ChooseCityViewModel = ChooseCityViewModelFactory.builder()
        .create(source, findListener())

    /**
     * Looks for the listener on the parent fragment first, then on the activity. If neither
     * provides a CartListener, it throws, which fails view-model creation.
     */
    private fun findListener(): ChooseCityComponent.CartListener =
        (parentFragment as? ParentComponentProvider)?.provide() as? ChooseCityComponent.CartListener
            ?: (activity as? ParentComponentProvider)?.provide() as? ChooseCityComponent.CartListener
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    private fun selectWelleLor(item: OperationAreaItem) {
        presenter.selectWelleLor(item.area, applySelectedWelleLor)
    }

    inner class CityAdapter : ListAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        /**
         * Area rows match by isSameArea, and all loading placeholders match each other. Any other
         * pairing, such as a header against a row, counts as a different item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is OperationAreaItem && newItem is OperationAreaItem -> oldItem.isSameArea(newItem)
            oldItem is EmptyHolder && newItem is EmptyHolder -> true
            else -> false
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? = Any()
    }) {

        // Four placeholder rows shown while loading. Because placeholders always match, showing
        // loading again while placeholders are visible produces no inserts.
        private val items: List<Any> = listOf(EmptyHolder, EmptyHolder, EmptyHolder, EmptyHolder)

        private val scrollToTopAction: () -> Unit = { scrollToTopIfNeeded() }

        init {
            registry.apply {
                register(OperationAreaDelegate(::selectWelleLor))
                register(HeaderDelegate())
                register(LoadingDelegate())
            }
        }

        private fun scrollToTopIfNeeded() {
            if (shouldScrollToTop) {
                shouldScrollToTop = false
                // The binding is read inside runCatching, so a callback that arrives after the
                // view is gone is ignored rather than throwing.
                runCatching { binding.recyclerView }.onSuccess { it.scrollToPosition(0) }
            }
        }

        private fun runAction(action: () -> Unit) = action()

        // The scroll check runs only after the differ commits the new list, so it scrolls to the
        // top of the new content rather than the old.
        override fun submitList(items: List<Any>?) {
            differ.submitList(items) { runAction(scrollToTopAction) }
        }

        // Recent ids are resolved in their given order, and ids with no matching area are dropped.
        // For example, areas [A, B, C] with recent ids [c, x] give a "recently selected" header, C
        // marked true, an "all cities" header, then A and B sorted by name. With no resolved
        // recents, no headers are added and every area appears once, sorted.
        fun updateOperationAreas(operationAreas: List<WelleLor>, recentWelleLorIds: List<String>) {
            val recentAreas = recentWelleLorIds.mapNotNull { id ->
                operationAreas.find { welleLor -> welleLor.id == id }
            }
            // removeAll uses equals on WelleLor, so recent areas are not listed twice.
            val otherAreas = operationAreas.toMutableList().apply { removeAll(recentAreas) }

            val result = mutableListOf<Any>()
            if (recentAreas.isNotEmpty()) {
                result.add(HeaderItem(getString(L10n.string.recently_selected_cities)))
            }
            for (area in recentAreas) {
                result.add(OperationAreaItem(area, true))
            }
            if (recentAreas.isNotEmpty()) {
                result.add(HeaderItem(getString(L10n.string.all_cities)))
            }
            for (area in otherAreas.sortedWith(WelleLorComparator())) {
                result.add(OperationAreaItem(area, false))
            }
            submitList(result)
        }

        fun showLoadingItems() {
            submitList(items)
        }

        private class WelleLorComparator : Comparator<WelleLor> {

            /**
             * Orders by name using compareValues, which places a null name before any non-null
             * one.
             */
            override fun compare(o1: WelleLor, o2: WelleLor): Int = compareValues(o1.name, o2.name)
        }
    }

    override fun onBackPressed() {
        presenter.dispatchCityChangedEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so whatever it sets up exists before the base
        // class's creation logic and the presenter delegate run.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops pending error-layout posts from touching the binding of a
        // destroyed view.
        actionDelayer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delayer is tied to this view instance and must exist before any presenter call to
        // showError or showErrorMessage.
        actionDelayer = ActionDelayer(view, 500L)

        binding.recyclerView.adapter = adapter

        binding.errorView.apply {
            setCurrentScreen(parentScreen)
            setRetryClickListener {
                // Retry asks the presenter to reload, and it answers through showLoading and then
                // a list or error state.
                presenter.refresh()
            }
        }

        binding.searchView.setTitle(L10n.string.choose_city_title)
        binding.searchView.callback = callback
        binding.toolbar.setOnBackClick()
    }

    companion object {

        /**
         * Argument keys must match the argument delegates above. The source and
         * applySelectedWelleLor are read without null fallbacks, while parentScreen may be null.
         */
        fun newInstance(source: CityChangedSource, parentScreen: AppScreen?, applySelectedWelleLor: Boolean) = ChooseCityFragment().apply {
            arguments = bundleOf(
                "arg_city_change_source" to source,
                "arg_parent_screen" to parentScreen,
                "arg_apply_selected_operation_area" to applySelectedWelleLor
            )
        }
    }
}
