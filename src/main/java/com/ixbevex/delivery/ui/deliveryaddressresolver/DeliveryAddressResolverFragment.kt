/*
 * Hosts the delivery address resolver screen: builds its Dagger component from whichever owner
 * supplies the feature's dependencies, hands the component's presenter to Moxy and forwards back
 * presses to it.
 */
package com.ixbevex.delivery.ui.deliveryaddressresolver

import android.os.Bundle
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.utils.extensions.components
import ui.BaseFragment
import com.ixbevex.delivery.DaggerDeliveryAddressResolverFeature_Component
import com.ixbevex.delivery.DeliveryAddressResolverFeature
import com.ixbevex.delivery.R
import com.ixbevex.delivery.presentation.deliveryaddressresolver.DeliveryAddressResolverPresenter
import com.ixbevex.delivery.presentation.deliveryaddressresolver.DeliveryAddressResolverView
import moxy.ktx.moxyPresenter

class DeliveryAddressResolverFragment : BaseFragment(), DeliveryAddressResolverView {

    companion object {
        fun create() = DeliveryAddressResolverFragment()
    }

    override val layoutRes = R.layout.fragment_delivery_address_resolver

    /**
     * The parent fragment is tried first, then the activity; an owner whose component is not
     * DeliveryAddressResolverFeature.Dependencies is skipped, and if neither fits, first access
     * throws.
     */
    private val component: DeliveryAddressResolverFeature.Component by components {
        DaggerDeliveryAddressResolverFeature_Component.factory()
            .create(
                dependencies = (parentFragment as? ComponentOwner)?.component as? DeliveryAddressResolverFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? DeliveryAddressResolverFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    private val presenter: DeliveryAddressResolverPresenter by moxyPresenter {
        component.presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and fields injected before super.onCreate, so the base class's
        // onCreate already sees them.
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // The base handling runs first, and the presenter is notified whatever it did.
        super.onBackPressed()

        presenter.onBackClicked()
    }
}
