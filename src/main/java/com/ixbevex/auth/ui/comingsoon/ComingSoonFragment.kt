/*
 * Shows a "coming soon" screen with the user's detected country and place, and offers voting,
 * continuing with a default area or skipping as a guest. The fragment builds a Dagger component
 * from the parent fragment's or activity's dependencies plus the area data passed in its
 * arguments. The component supplies both the injected fields and the Moxy presenter. Clicks are
 * forwarded to the presenter, which calls back through ComingSoonView, for example to reveal the
 * thanks text after a vote. Instances must come from create() so that all three arguments exist
 * before the component or views are touched.
 */
package com.ixbevex.auth.ui.comingsoon

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSignInCompletedEvent
import com.ixbevex.auth.R
import com.ixbevex.auth.databinding.FragmentComingSoonBinding
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.presentation.comingsoon.ComingSoonPresenter
import com.ixbevex.auth.presentation.comingsoon.ComingSoonView
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.LocationDetails
import ui.BaseFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class ComingSoonFragment : BaseFragment(), ComingSoonView {

    @Inject
    lateinit var locationAllowedHelper: LocationAllowedHelper

    override val layoutRes = R.layout.fragment_coming_soon

    /**
     * Held in the fragment's viewModelStore, so the factory runs once per store and later accesses
     * reuse the same component.
     */
    private val component: ComingSoonFeature.Component by createViewModelLazy(
        ComingSoonFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment first, then from the activity
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? ComingSoonFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? ComingSoonFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                    // The component is built with welleLorData read from the arguments, so it
                    // must only be resolved after create() has set them.
                    return DaggerComingSoonFeature_Component.factory()
                        .create(welleLorData, dependencies) as VM
                }
            }
        }
    )

    /**
     * The value is read lazily from arguments: a value of the wrong type throws
     * ClassCastException. A missing value or missing arguments make the non-null cast below fail
     * as well.
     */
    private val welleLorData: WelleLorData by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_DEFAULT_OPERATION_AREA)
        if (value != null && value !is WelleLorData) {
            throw ClassCastException("Property $ARG_DEFAULT_OPERATION_AREA has different class type")
        }
        value as WelleLorData
    }

    /**
     * Same pattern as welleLorData; it is read only in onViewCreated, to fill the country and
     * place texts.
     */
    private val locationDetails: LocationDetails by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_LOCATION_DETAILS)
        if (value != null && value !is LocationDetails) {
            throw ClassCastException("Property $ARG_LOCATION_DETAILS has different class type")
        }
        value as LocationDetails
    }

    /**
     * Same pattern; decides which of the two exit controls is shown in onViewCreated.
     */
    private val authMode: AuthMode by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_AUTH_MODE)
        if (value != null && value !is AuthMode) {
            throw ClassCastException("Property $ARG_AUTH_MODE has different class type")
        }
        value as AuthMode
    }

    /**
     * The presenter is resolved from the component, so its first access also triggers the
     * component factory above.
     */
    private val presenter: ComingSoonPresenter by moxyPresenter { component.presenter }
    private val binding by viewBindings { FragmentComingSoonBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so locationAllowedHelper is set before anything else can use
        // it; onContinueClicked relies on it for the analytics event.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            countryTextView.text = locationDetails.country
            locationAreaTextView.text = locationDetails.place

            // The default area's name is inserted into a format string, so the label names the
            // area the user would continue with.
            continueButton.text = getString(
                com.ixbevex.coreui.R.string.onboarding_access_denied_select_default_location,
                welleLorData.welleLor.name
            )
            // Exactly one control shows for the two known modes: AUTHORIZATION shows
            // continueButton and hides the skip text, REGISTRATION does the reverse. Any other
            // mode hides both.
            continueButton.isVisible = authMode == AuthMode.AUTHORIZATION
            guestSkipForNowTextView.isVisible = authMode == AuthMode.REGISTRATION

            voteButton.setThrottledClickListener { presenter.onVoteClicked() }
            continueButton.setThrottledClickListener { onContinueClicked() }
            guestSkipForNowTextView.setThrottledClickListener { presenter.onContinueAsGuestClicked() }
        }
    }

    /**
     * Back handling is left to the presenter rather than the default fragment pop.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Swaps the vote button for the thanks text, so a completed vote cannot be sent again from
     * this view.
     */
    override fun showSuccessVote() {
        with(binding) {
            voteButton.isVisible = false
            thanksTextView.isVisible = true
        }
    }

    private fun onContinueClicked() {
        // The sign-in event is recorded with the current location permission status before the
        // presenter acts on the click.
        Analytics.trackSignInCompletedEvent(locationAllowedHelper.getLocationPermissionStatus())
        presenter.onContinueClicked()
    }

    companion object {

        private const val ARG_DEFAULT_OPERATION_AREA = "arg_default_operation_area"
        private const val ARG_LOCATION_DETAILS = "arg_location_details"
        private const val ARG_AUTH_MODE = "arg_auth_mode"

        fun create(
            welleLorData: WelleLorData,
            locationDetails: LocationDetails,
            authMode: AuthMode
        ): ComingSoonFragment = ComingSoonFragment().apply {
            // The keys match those read by the delegates above, so each value comes back under the
            // same type it was stored with.
            this.arguments = bundleOf(
                ARG_DEFAULT_OPERATION_AREA to welleLorData,
                ARG_LOCATION_DETAILS to locationDetails,
                ARG_AUTH_MODE to authMode,
            )
        }
    }
}
