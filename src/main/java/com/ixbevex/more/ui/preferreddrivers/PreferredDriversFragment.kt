/*
 * Shows the user's preferred drivers as the Moxy view of PreferredDriversPresenter. It builds its
 * Dagger component in its own ViewModelStore and injects itself in onCreate. The presenter then
 * drives the screen through showLoading, showContent and the three error callbacks. The adapter
 * switches between ten placeholder rows and one row per driver. Error states go through an
 * ActionDelayer that exists only between onViewCreated and onDestroyView, so the error callbacks
 * depend on a live view.
 */
package com.ixbevex.more.ui.preferreddrivers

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
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreui.decorators.DividerItemDecoration
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showNoPreferredDrivers
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentPreferredDriverListBinding
import com.ixbevex.more.presentation.preferreddrivers.PreferredDriversPresenter
import com.ixbevex.more.presentation.preferreddrivers.PreferredDriversView
import com.ixbevex.more.ui.preferreddrivers.delegates.PreferredDriverDelegate
import com.ixbevex.more.ui.preferreddrivers.delegates.PreferredDriverItem
import com.ixbevex.more.ui.preferreddrivers.delegates.PreferredDriverLoadingDelegate
import com.ixbevex.more.ui.preferreddrivers.delegates.PreferredDriverLoadingItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import moxy.ktx.moxyPresenter

class PreferredDriversFragment : BaseFragment(), PreferredDriversView {
    /**
     * Assigned in onViewCreated. Any error callback that arrives before then throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var actionDelayer: ActionDelayer

    override val layoutRes = R.layout.fragment_preferred_driver_list
    @Inject internal lateinit var uiLocalizator: UiLocalizator

    // The component lives in this fragment's ViewModelStore; its dependencies come
    // from the parent fragment or, failing that, from the activity.
    private val component: PreferredDriversFeature.Component by createViewModelLazy(
        PreferredDriversFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The generated component is returned as the generic VM type, so the cast cannot
                 * be checked.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val factory = DaggerPreferredDriversFeature_Component.factory()
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? PreferredDriversFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? PreferredDriversFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@PreferredDriversFragment.javaClass.name}"
                            )
                    return factory.create(dependencies) as VM
                }
            }
        }
    )

    /**
     * Built on first access, which happens in onViewCreated, after onCreate has injected
     * uiLocalizator. NONE skips locking because all access is on the main thread.
     */
    private val adapter: PreferredDriversAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PreferredDriversAdapter(uiLocalizator)
    }

    /**
     * Resolving the presenter also creates the component lazily if onCreate has not done so yet.
     */
    private val presenter by moxyPresenter { component.presenter }

    private val binding: FragmentPreferredDriverListBinding by viewBindings {
        FragmentPreferredDriverListBinding.bind(requireView())
    }

    /**
     * Yields null when there are no arguments or no entry under the key. A stored value of any
     * other type throws ClassCastException rather than being ignored.
     */
    private val parentScreen: AppScreen? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PARENT_SCREEN)
        if (value != null && value !is AppScreen) {
            throw ClassCastException("Property $ARG_PARENT_SCREEN has different class type")
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiLocalizator is set before the base class's
        // onCreate and before the adapter is first built.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setThrottledNavigationOnClickListener { presenter.onBackClicked() }

            errorView.setCurrentScreen(parentScreen)
            // The list is made visible again before the reload, so the placeholder rows from a
            // later showLoading can be seen.
            errorView.setRetryClickListener {
                recyclerView.isVisible = true
                errorView.isVisible = false
                presenter.onReloadClicked()
            }

            recyclerView.adapter = adapter
            val divider = requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.divider_full)
            recyclerView.addItemDecoration(
                DividerItemDecoration { _, _ -> divider }
            )
        }

        // A new delayer is made for each view, bound to that view and to ERROR_DELAY_MS (500 ms).
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
    }

    override fun onDestroyView() {
        // Released together with the view it was built on.
        actionDelayer.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Clearing isLoading first submits the previously held drivers. A non-empty list then submits
     * the new ones. An empty list keeps the old drivers in the adapter and shows the no-drivers
     * state instead. For example, a load that returns 0 drivers ends on the error view.
     */
    override fun showContent(drivers: List<Driver>) {
        adapter.isLoading = false

        if (drivers.isNotEmpty()) {
            adapter.drivers = drivers
            return
        }

        with(binding) {
            errorView.showNoPreferredDrivers()
            recyclerView.isVisible = false
            errorView.isVisible = true
        }
    }

    override fun showServerError() {
        // Unlike showContent, each error state is applied through the delayer rather than at once.
        actionDelayer.set {
            with(binding) {
                errorView.showServerError()
                adapter.isLoading = false
                recyclerView.isVisible = false
                errorView.isVisible = true
            }
        }
    }

    override fun showNetworkError() {
        actionDelayer.set {
            with(binding) {
                errorView.showNetworkError()
                adapter.isLoading = false
                recyclerView.isVisible = false
                errorView.isVisible = true
            }
        }
    }

    /**
     * Any other failure reuses the no-preferred-drivers look of the error view.
     */
    override fun showOtherError() {
        actionDelayer.set {
            with(binding) {
                errorView.showNoPreferredDrivers()
                adapter.isLoading = false
                recyclerView.isVisible = false
                errorView.isVisible = true
            }
        }
    }

    override fun showLoading() {
        adapter.isLoading = true
    }

    /**
     * Items are typed Any because the list mixes placeholder items and driver items.
     */
    private class PreferredDriversAdapter(
        uiLocalizator: UiLocalizator,
    ) : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            /**
             * Driver items are matched with isSame. Placeholders match only other placeholders. An
             * item never matches one of the other kind.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is PreferredDriverItem && newItem is PreferredDriverItem) {
                    oldItem.isSame(newItem)
                } else {
                    oldItem is PreferredDriverLoadingItem && newItem is PreferredDriverLoadingItem
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // compare all items as objects
                return oldItem == newItem
            }

            /**
             * A fresh Any() is returned every time, so every changed item gets a non-null payload.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any): Any {
                // return any object, not null, if payload is needed
                // else return null and when areContentsTheSame is false,
                // then new item will be recreated instead of rebound
                return Any()
            }
        }
    ) {
        // Every assignment, even of the same value, rebuilds and submits the whole list.
        var isLoading: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        var drivers: List<Driver> = emptyList()
            set(value) {
                field = value
                updateItems()
            }

        // Ten copies of the same placeholder item, so they all compare equal in the diff.
        private val loadingItems: List<PreferredDriverLoadingItem> =
            Array(10) { PreferredDriverLoadingItem }.toList()

        init {
            delegatesManager.apply {
                addDelegate(PreferredDriverLoadingDelegate())
                addDelegate(PreferredDriverDelegate(uiLocalizator))
            }
        }

        private fun updateItems() {
            // Loading takes priority over drivers. With 3 drivers held and isLoading true, 10
            // placeholders are shown; setting it false shows the 3 driver rows.
            val items = if (isLoading) loadingItems else drivers.map(::PreferredDriverItem)

            setItems(items)
        }
    }

    companion object {
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"
        private const val ERROR_DELAY_MS = 500L

        /**
         * A null parentScreen is stored as well and reads back as null through the parentScreen
         * property.
         */
        fun create(parentScreen: AppScreen?) = PreferredDriversFragment().apply {
            bundleOf(ARG_PARENT_SCREEN to parentScreen).also(::setArguments)
        }
    }
}
