/*
 * Shows a guest-mode screen whose toolbar and guest view stay hidden until the presenter calls
 * showGuestMode. It builds its DI component in onCreate from its arguments and the host's
 * dependencies, and injects the cart interactor and localizator that the cart widget uses.
 * Toolbar, cart and proceed actions all go to GuestModePresenter. The component must be assigned
 * before anything reads it, including the presenter factory lambda.
 */
package com.ixbevex.guestmode.ui

import android.os.Bundle
import android.view.View
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R as CoreUiR
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget
import com.ixbevex.guestmode.DaggerGuestModeFeature_Component
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.guestmode.R
import com.ixbevex.guestmode.databinding.FragmentGuestModeBinding
import com.ixbevex.guestmode.presetation.GuestModePresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class GuestModeFragment : BaseFragment(), com.ixbevex.guestmode.presetation.GuestModeView {

    override val layoutRes: Int = R.layout.fragment_guest_mode

    /**
     * Read from the arguments Bundle filled by create, so the keys there must match ARG_UI_PARAMS
     * and ARG_SOURCE.
     */
    private val uiParams: GuestModeFeature.UIParams by argument(ARG_UI_PARAMS)
    private val source: GuestModeEntranceSource by argument(ARG_SOURCE)
    /**
     * The lambda reads component, which is only assigned in onCreate, so the presenter must not be
     * created before that.
     */
    private val presenter: GuestModePresenter by moxyPresenter { component.getPresenter() }

    @Inject
    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    private lateinit var component: GuestModeFeature.Component
    private val binding: FragmentGuestModeBinding by viewBindings { FragmentGuestModeBinding.bind(requireView()) }

    companion object {
        private const val ARG_UI_PARAMS = "ui_params"
        private const val ARG_SOURCE = "source"

        /**
         * Both values go in through putSerializable, so they must be Serializable to compile.
         */
        fun create(uiParams: GuestModeFeature.UIParams, source: GuestModeEntranceSource): GuestModeFragment =
            GuestModeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_UI_PARAMS, uiParams)
                    putSerializable(ARG_SOURCE, source)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built and injected before super.onCreate, so the injected fields and component are set
        // before the base class's creation runs. Dependencies from a parent fragment take priority
        // over the activity's, and if neither supplies them, creation fails with an exception.
        component = DaggerGuestModeFeature_Component.factory().create(
            source = source,
            // Dependencies come from the parent fragment, falling back to the hosting activity
            dependencies = (parentFragment as? ComponentOwner)?.component as? GuestModeFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? GuestModeFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        ).also { it.inject(this) }
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until the presenter calls showGuestMode, which makes this and guestModeView
        // visible together.
        binding.toolbar.visibility = View.GONE
        binding.toolbar.title = uiParams.title
        if (uiParams.showCartButton) {
            // The cart menu is added only when showCartButton is set. The widget gets this
            // fragment's mvpDelegate along with the injected interactor and localizator.
            binding.toolbar.inflateMenu(R.menu.menu_cart_container)
            val item = binding.toolbar.menu.findItem(R.id.cart)
            (item.actionView as CartWidget).init(
                shoppingCartInteractor,
                uiLocalizator,
                this.mvpDelegate
            )
            // The listener is set on the action view, so taps on the widget reach the presenter.
            item.actionView.setOnClickListener { presenter.onCartClicked() }
        }
        if (uiParams.showBackButton) {
            binding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_back)
            binding.toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        }
        binding.guestModeView.visibility = View.GONE
        binding.guestModeView.setDescription(uiParams.description)
        binding.guestModeView.setOnProceedClickListener { presenter.onLoginClick() }
    }

    override fun showGuestMode() {
        binding.toolbar.visibility = View.VISIBLE
        binding.guestModeView.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base handler, so a system back press reaches the presenter in the same
        // way as the toolbar's navigation icon.
        presenter.onBackClick()
    }
}
