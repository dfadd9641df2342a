/*
 * Shows the Tabby info screen as a Moxy view: user actions (back, try again, register, login) go
 * to the presenter, and the presenter sends screen states back through showState. The Dagger
 * component that supplies the presenter and the injected fields is built lazily and kept in the
 * fragment's ViewModelStore. That component takes the TabbySource from the fragment arguments, so
 * instances should come from create. onCreate must resolve the component before super.onCreate.
 * showState applies error states through the action delayer and every other state at once.
 */
package com.ixbevex.paymenttabby.ui.info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.ScopedComponent
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.coreui.views.showUnknownError
import com.ixbevex.paymenttabby.R
import com.ixbevex.paymenttabby.databinding.FragmentTabbyInfoBinding
import com.ixbevex.paymenttabby.presentation.info.TabbyInfoPresenter
import com.ixbevex.paymenttabby.presentation.info.TabbyInfoView
import javax.inject.Inject
import moxy.ktx.moxyPresenter

@Suppress("TooManyFunctions")
class TabbyInfoFragment : BaseFragment(), TabbyInfoView {

    companion object {
        private const val ARG_TABBY_SOURCE = "arg_tabby_source"

        /**
         * The source goes into the arguments bundle, so it is still there when the system
         * recreates the fragment and the source delegate reads it back.
         */
        fun create(source: TabbySource): TabbyInfoFragment =
            TabbyInfoFragment().apply {
                arguments = bundleOf(
                    ARG_TABBY_SOURCE to source,
                )
            }
    }

    override val layoutRes: Int = R.layout.fragment_tabby_info

    private val actionDelayer: ActionDelayer by actionDelayer()

    private val binding: FragmentTabbyInfoBinding by viewBindings {
        FragmentTabbyInfoBinding.bind(requireView())
    }

    private val presenter: TabbyInfoPresenter by moxyPresenter { component.presenter }

    /**
     * If the argument holds a value of another type, the explicit ClassCastException fires. A
     * missing argument passes that check but then fails at the final cast, so the fragment cannot
     * work without create.
     */
    private val source: TabbySource by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TABBY_SOURCE)
        if (value != null && value !is TabbySource) {
            throw ClassCastException("Property $ARG_TABBY_SOURCE has different class type")
        }
        value as TabbySource
    }

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * The ViewModel store returns the existing component when there is one. The factory below
     * therefore runs only on first access for this store, not again after a configuration change.
     */
    private val component: TabbyInfoFeature.Component by createViewModelLazy(
        TabbyInfoFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // The parent fragment is checked before the activity. The first owner whose
                    // component implements TabbyInfoFeature.Dependencies wins. If neither
                    // qualifies, creation throws.
                    val factory = DaggerTabbyInfoFeature_Component.factory()
                    // Dependencies come from the parent fragment first, then from the activity
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? TabbyInfoFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? TabbyInfoFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@TabbyInfoFragment.javaClass.name}")
                    // The built component goes through ScopedComponent before the cast to VM, so
                    // the store can hold it as a ViewModel.
                    return factory.create(source, dependencies) as ScopedComponent as VM
                }
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolving the component here creates it if needed and fills the @Inject fields before
        // the base class's onCreate runs.
        component.inject(fragment = this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow calls onBackPressed, so the arrow and the system back action reach the
        // presenter by the same path.
        binding.toolbar.setThrottledNavigationOnClickListener {
            onBackPressed()
        }
        binding.tabbyInfoErrorView.addActionClickListener(
            action = ErrorButtonAction.TRY_AGAIN,
            listener = {
                presenter.onTryAgainClicked()
            },
        )
        binding.tabbyRegisterButton.setThrottledClickListener {
            presenter.onRegisterButtonClicked()
        }
        binding.tabbyGuestModeView.apply {
            setDescription(getString(com.ixbevex.coreui.R.string.tabby_guest_mode_description))
            setOnProceedClickListener {
                presenter.onLoginClicked()
            }
        }
    }

    override fun onBackPressed() {
        presenter.onBackButtonClicked()
    }

    override fun showState(state: TabbyInfoView.State) {
        // Only ErrorLoading is handed to the delayer. Loading, Guest and Info states update the
        // views immediately.
        scheduledAction(delayed = state is TabbyInfoView.State.ErrorLoading) {
            with(binding) {
                tabbyGuestModeView.isVisible = state is TabbyInfoView.State.Guest
                shimmerGroup.isVisible = state is TabbyInfoView.State.Loading
                shimmerButton.isVisible = state is TabbyInfoView.State.Loading
                tabbyInfoView.container.isVisible = state is TabbyInfoView.State.Info
                // The connected and register buttons are complements for an Info state. With
                // isShowButton = true, register is shown and connected is hidden. Any non-Info
                // state hides both.
                tabbyConnectedButton.isVisible =
                    (state as? TabbyInfoView.State.Info)?.isShowButton?.not() ?: false
                tabbyRegisterButton.isVisible =
                    (state as? TabbyInfoView.State.Info)?.isShowButton ?: false
                // The progress container follows isShowButtonLoading on its own, so it can show
                // alongside either button.
                tabbyRegistrationProgressContainer.isVisible =
                    (state as? TabbyInfoView.State.Info)?.isShowButtonLoading ?: false
                tabbyInfoErrorView.applyInfoErrorViewState(state)
                tabbyInfoFooter.isVisible = state is TabbyInfoView.State.Info
            }
        }
    }

    /**
     * The when covers every ErrorType, so each error state shows exactly one of the three error
     * layouts. Any other state hides the view.
     */
    private fun ErrorView.applyInfoErrorViewState(state: TabbyInfoView.State) {
        if (state is TabbyInfoView.State.ErrorLoading) {
            isVisible = true
            when (state.errorType) {
                TabbyInfoView.ErrorType.NETWORK -> showNetworkError()
                TabbyInfoView.ErrorType.SERVER_ERROR -> showServerError()
                TabbyInfoView.ErrorType.UNKNOWN -> showUnknownError()
            }
        } else {
            isVisible = false
        }
    }

    // Only error states go through the delayer; everything else is applied right away
    private fun scheduledAction(delayed: Boolean, action: () -> Unit) {
        if (delayed) {
            // The delayer receives the whole render block, so the error view and all the
            // visibility changes in it are applied together.
            actionDelayer.set(action)
        } else {
            action.invoke()
        }
    }
}
