/*
 * Shows a user's favorite merchants in a vertical list and relays the Moxy presenter's view
 * callbacks to it. The presenter comes from a component built from the parent fragment's or the
 * activity's dependencies. Content and loading callbacks go to the inner adapter, which stores the
 * latest merchant rows and the loading flag and rebuilds the row list whenever either changes.
 * Empty, network-error and server-error states hide the list and show the error view; the two
 * error states are posted through a debouncer that exists only between onViewCreated and
 * onDestroyView. Retry shows the list again and asks the presenter to refresh.
 */
package app.binding

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.dpToPx
import app.card.viewBoundValue
import app.core.args.ViewDebouncer
import app.core.args.arg
import app.decoration.EdgeSpacingDecoration
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.favorites.ExtraResourceIds
import app.favorites.FavoriteMerchantListComponent
import app.favorites.FavoriteMerchantsEntry.FavoriteMerchantsDependencies
import app.favorites.FavoriteMerchantsEntry.FavoriteMerchantsScreen
import app.favourites.view.FavouritesMerchantsView
import app.holders.FavouriteMerchantDelegate
import app.holders.HeaderDelegate
import app.holders.ItemMerchant
import app.holders.Singleton
import app.navigation8.toRoute
import app.theme3.showEmptyState
import app.theme3.showNetworkErrorState
import app.theme3.showServerErrorState
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.catalog.databinding.FragmentFavoriteMerchantListBinding
import com.ixbevex.favouritemerchants.presentation.FavoriteMerchantListPresenter
import app.route.AppScreen
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class FavoriteMerchantListFragment : BaseFragment(), FavouritesMerchantsView {
  @Inject
  lateinit var uiLocalizator: DateFormatter

  @Inject
  lateinit var appScreen: AppScreen


  /**
   * Null until the first view is created, so error callbacks that arrive before then are dropped
   * by the safe call.
   */
  private var viewDebouncer: ViewDebouncer? = null

  private val layoutId = ExtraResourceIds.resourceValueSlot1

  /**
   * Built on first access and cached; throws if neither the parent fragment nor the activity
   * provides a component of the dependencies type.
   */
  private val component by viewModels<FavoriteMerchantsScreen> {
    viewModelFactoryOf {
      // The parent fragment's component is preferred over the activity's
      FavoriteMerchantListComponent.factory().create(
        (parentFragment as? ComponentProvider)?.component as? FavoriteMerchantsDependencies
          ?: (activity as? ComponentProvider)?.component as? FavoriteMerchantsDependencies
          ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
      )
    }
  }

  private val adapter by lazy { MerchantAdapter() }

  private val presenter by moxyPresenter { component.getPresenter() }

  private val binding by viewBoundValue { FragmentFavoriteMerchantListBinding.bind(requireView()) }

  /**
   * Read from the same argument key that newInstance writes, and null when no parent screen was
   * passed.
   */
  private val parentScreen by arg<AppScreen>("arg_parent_screen", null)

  override fun layoutRes(): Int {
    return layoutId
  }

  override suspend fun check(): Any = appScreen.toRoute()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Accessing the component here builds it before super.onCreate runs.
    component.render(this)
    super.onCreate(savedInstanceState)
  }

  override fun onDestroyView() {
    // Drops pending posted error updates so they cannot touch the binding after the view is gone.
    viewDebouncer?.cancel()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?){
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      toolbar.setNavigationOnClickListener { onBackPressed() }

      val context = requireContext()

      recyclerView.layoutManager =
          LinearLayoutManager(
              context,
              RecyclerView.VERTICAL,
              false,
          )

      // With no animator, and with getChangePayload always returning a payload, changed rows are
      // rebound in place without animation.
      recyclerView.itemAnimator = null

      // Both paddings come from 8dp. At density 2 that is 16px, which gives a 16px inset on every
      // edge of the list and 16px left/right plus 8px top/bottom per item, so neighbouring items
      // end up 16px apart.
      recyclerView.addItemDecoration(
          EdgeSpacingDecoration(
              rootPaddings = context.dpToPx(8f).toInt().let {
                                 Rect(it, it, it, it)
                               },
              itemPaddings = context.dpToPx(8f).toInt().let {
                                 Rect(it, it / 2, it, it / 2)
                               },
              shouldDrawDivider = { true },
          ),
      )

      recyclerView.adapter = adapter

      viewDebouncer = ViewDebouncer(view, 500)

      errorView.currentScreen = parentScreen
      // Visibility is restored before the refresh, so placeholder or new rows appear in the list
      // instead of behind the error view.
      errorView.setRetryClickListener {
        recyclerView.isVisible = true
        errorView.isVisible = false
        presenter.onRefresh()
      }
    }
  }

  override fun onBackPressed() {
    // The toolbar's navigation icon also leads here, so both exits open search after the base
    // handling.
    super.onBackPressed()
    presenter.openSearch()
  }

  override fun showContent(timeZone: String, merchants: List<Merchant>, subscriptionsActive: Boolean) {
    adapter.submitMerchants(timeZone, merchants, subscriptionsActive)
  }

  override fun showLoading(loading: Boolean) {
    adapter.loadingState = loading
  }

  /**
   * Applied at once rather than through the debouncer, and the loading flag is left unchanged.
   */
  override fun showEmptyFavouritesMerchants() {
    binding.recyclerView.isVisible = false
    binding.errorView.isVisible = true
    binding.errorView.showEmptyState()
  }

  override fun showNetworkError() {
    viewDebouncer?.post {
      // Clearing the flag first means a later retry does not show stale placeholder rows.
      adapter.loadingState = false
      with(binding) {
        recyclerView.isVisible = false
        errorView.isVisible = true
        errorView.showNetworkErrorState()
      }
    }
  }

  override fun showServerError() {
    viewDebouncer?.post {
      adapter.loadingState = false
      with(binding) {
        recyclerView.isVisible = false
        errorView.isVisible = true
        errorView.showServerErrorState()
      }
    }
  }

  companion object {

    /**
     * The key must match the one that parentScreen reads.
     */
    fun newInstance(parentScreen: AppScreen?) = FavoriteMerchantListFragment().apply {
      arguments = bundleOf("arg_parent_screen" to parentScreen)
    }
  }

  inner class MerchantAdapter : AsyncListDifferDelegationAdapter<Any>(
      object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
          return when {
            oldItem is ItemMerchant && newItem is ItemMerchant -> oldItem.isSameItem(newItem)
            // Placeholder rows all match one another, so swapping one placeholder set for another
            // causes no insert or remove.
            oldItem is Singleton && newItem is Singleton -> true
            else -> false
          }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
          // Merchant rows count as unchanged only when ItemMerchant equality holds.
          return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any {
          return Any()
        }
      },
    ) {

    // Every assignment rebuilds the rows, even when the value does not change.
    var loadingState: Boolean = false
      set(value) {
          field = value
        updateItems()
      }
    // Kept separately so that a change in loading state can rebuild the rows without new data.
    private var merchantItems: List<ItemMerchant> = emptyList()

    init {
      a.b(HeaderDelegate())
      a.b(FavouriteMerchantDelegate(uiLocalizator, presenter::onMerchantClicked, presenter::onRemoveFromFavoriteClicked))
    }

    // Loading with no merchants gives three placeholder rows. Loading with five stored merchants
    // keeps those five rows visible while the refresh runs. Not loading with no merchants gives an
    // empty list.
    private fun updateItems() {
      val items = ArrayList<Any>()
      // Placeholder rows while loading with nothing to show yet
      if (loadingState && merchantItems.isEmpty()) {
        repeat(3) { items.add(Singleton) }
      } else {
        items.addAll(merchantItems)
      }
      b(items)
    }

    fun submitMerchants(timeZone: String, merchants: List<Merchant>, subscriptionsActive: Boolean) {
      // Each call replaces the earlier merchants completely, and the time zone and subscription
      // flag are copied into every row.
      merchantItems = merchants.map {
        ItemMerchant(it, subscriptionsActive, timeZone, true)
      }
      updateItems()
    }
  }
}
