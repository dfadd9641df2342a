/*
 * Shows the regular and digital order lists for one list mode (active or history) as two pages of
 * a pager that only the tab row can change. A component is built from parent dependencies and
 * injected before super.onCreate, and it also serves as the navigation host. The shared
 * OrderListViewModel receives commands, back presses, tab changes and menu clicks. Its state flow
 * is watched to open notification settings. In onViewCreated the header is set first, then the
 * pager adapter and start page, then the tabs.
 */
package app.di12

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.R
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.core.viewmodel.BaseComponentActivity
import app.databinding.FragmentCompoundOrderListsBinding
import app.navigation9.BackPressable
import app.order.list.OrderListEffect
import app.order.list.OrderListViewModel
import app.orders.ListMode
import app.orders.OrderTab
import app.orders.di.OrderHistoryModule
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.NotificationSettingsDialog
import app.ui.StubNavContainerFragment
import app.ui.compound.CompoundOrderListsFeature.Args.CompoundOrderListByType
import app.ui.compound.CompoundOrderListsFeature.CompoundComponent
import app.ui.compound.CompoundOrderListsFeature.ParentDependencies
import injection.ActiveOrdersDi
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * Compound fragment that hosts orders list + digital orders list
 */
class CompoundOrderListFragment : StubNavContainerFragment() {

    override val layoutRes: Int = R.layout.fragment_compound_order_lists

    /**
     * The create function stores these arguments in the bundle under the qualified name of
     * CompoundOrderListByType.
     */
    private val args: CompoundOrderListByType by args()

    /**
     * Built by createComponent, and returned both as ciceroneHost and from provideComponent.
     */
    private val viewModel: CompoundComponent by viewModelsFactory {
        createComponent(owner = this)
    }
    /**
     * The shared view model is created by the component, so the component must be available when
     * this is first read.
     */
    private val sharedViewModel by pagedViewModel<OrderListViewModel> { viewModel.createOrderListViewModel() }
    private val binding by viewBoundValue { FragmentCompoundOrderListsBinding.bind(requireView()) }

    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    override fun onCommand(action: SimpleCommand) {
        sharedViewModel.dispatchAction(action)
    }

    override fun onBackPressed() {
        // Takes the first visible child fragment whose view is inside the pager, so the page on
        // screen handles back first.
        val pagerFragment = childFragmentManager.fragments
            .firstOrNull { f ->
                f.isVisible && f.isInPager()
            }

        if (pagerFragment is BackPressable) {
            pagerFragment.onBackPressed()
        } else {
            sharedViewModel.onBackClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's creation logic runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)

        // Collection runs in the fragment's lifecycle scope and opens the settings dialog on each
        // OpenSettings value.
        lifecycleScope.launch {
            sharedViewModel.state.collect {
                when (it) {
                    OrderListEffect.OpenSettings -> NotificationSettingsDialog(requireContext()).openNotificationSettings()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (args.listMode) {
            ListMode.ACTIVE -> showActiveHeader(binding)
            ListMode.HISTORY -> showHistoryHeader(binding)
        }
        binding.pager.adapter = OrderPagerAdapter(this, pageType = args.listMode)
        // With two tabs, a limit of 1 keeps the page that is not shown alive.
        binding.pager.offscreenPageLimit = 1
        // Swiping is off, so pages change only through tab selection.
        binding.pager.isUserInputEnabled = false
        // Uses the enum ordinal as the page index, which matches because the adapter builds pages
        // in OrderTab.values() order; false means no scroll animation.
        binding.pager.setCurrentItem(args.tab.ordinal, false)
        // Must run after the adapter is set, because TabLayoutMediator.attach throws if the pager
        // has no adapter.
        setupTabs(binding)
    }

    override fun provideComponent(): Any = ciceroneHost

    private fun Fragment.isInPager(): Boolean {
        // Walks up the view parent chain; a fragment with no view, or one outside the pager,
        // returns false.
        var parent = view?.parent
        while (parent != null) {
            if (parent == binding.pager) return true
            parent = parent.parent
        }
        return false
    }

    private fun setupTabs(binding: FragmentCompoundOrderListsBinding) {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    binding.pager.setCurrentItem(position, false)
                    // The same position moves the pager and is reported with the current list
                    // mode.
                    sharedViewModel.onOrderListTabSelected(args.listMode, position)
                }
            }
        })

        // autoRefresh and smoothScroll are both false; one tab is built for each pager page,
        // titled from OrderTab.titleRes.
        TabLayoutMediator(binding.tabs, binding.pager, false, false) { tab, position ->
            tab.configureTab(position)
        }.attach()
    }

    private fun TabLayout.Tab.configureTab(position: Int) {
        text = getString(OrderTab.titleRes(position))
    }

    private fun setupToolbarMenu(binding: FragmentCompoundOrderListsBinding, isActiveList: Boolean) {
        with(binding.toolbar) {
            // The help item shows only on the active list.
            menu.findItem(R.id.menu_help).setVisible(isActiveList)
            setDebouncedMenuItemClick { onMenuItemSelected(it) }
        }
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> sharedViewModel.onHelpClicked()
            R.id.menu_active_orders -> sharedViewModel.onActiveOrdersClicked()
        }

        // Returns true for every item, including ones not matched above.
        return true
    }

    private fun showActiveHeader(binding: FragmentCompoundOrderListsBinding) {
        with(binding.toolbar) {
            title = getString(ResourceIds.activeOrdersTitle)
        }
        setupToolbarMenu(binding, isActiveList = true)
    }

    private fun showHistoryHeader(binding: FragmentCompoundOrderListsBinding) {
        with(binding.toolbar) {
            title = getString(ResourceIds.orderHistoryTitle)
            setNavigationIcon(DrawableIds.backArrow)
        }
        setupToolbarMenu(binding, isActiveList = false)
        // Only the history header gets a back arrow and back handling.
        binding.toolbar.setOnBackClick()
    }

    companion object {

        fun create(args: CompoundOrderListByType): Fragment =
            CompoundOrderListFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(CompoundOrderListByType::class.qualifiedName, args)
                }
            }

        @Suppress("DEPRECATION")
        private fun Fragment.createComponent(owner: Fragment): CompoundComponent {
            val componentFactory = createFactory()
            // Looks in the parent fragment first, then the activity, and throws if neither
            // provides ParentDependencies.
            val parentDeps = owner.parentFragment.provide<ParentDependencies>()
                ?: activity.provide<ParentDependencies>()
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            return componentFactory.create(parentDeps)
        }
    }

    private class OrderPagerAdapter(fragment: Fragment, private val pageType: ListMode) : FragmentStateAdapter(fragment) {

        /**
         * One page per OrderTab constant, so position 0 is the first constant.
         */
        override fun getItemCount(): Int = OrderTab.values().size

        override fun createFragment(position: Int): Fragment {
            val tab = OrderTab.values()[position]
            // Tab and list mode together pick one of four fragment factories, for example
            // DIGITAL_ORDERS with HISTORY gives historyOrdersFragment.
            return when (tab) {
                OrderTab.REGULAR_ORDERS -> when (pageType) {
                    ListMode.ACTIVE -> ActiveOrdersDi.createFragment()
                    ListMode.HISTORY -> OrderHistoryModule.createFragment()
                }
                OrderTab.DIGITAL_ORDERS -> when (pageType) {
                    ListMode.ACTIVE -> OrdersFactory.activeOrdersFragment()
                    ListMode.HISTORY -> OrdersFactory.historyOrdersFragment()
                }
            }
        }
    }
}
