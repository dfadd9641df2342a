/*
 * Shows the registration page in a WebView. onCreate injects the fragment through a feature
 * component whose builder takes its Dependencies from the parent fragment or the activity, and
 * throws if neither provides them. onViewCreated then attaches the injected client and loads the
 * URL read from the fragment arguments.
 */
package com.ixbevex.paymenttabby.ui.registration

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.utils.extensions.components
import ui.BaseFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paymenttabby.R
import com.ixbevex.paymenttabby.databinding.FragmentTabbyRegistrationBinding
import javax.inject.Inject

class TabbyRegistrationFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_tabby_registration

    private val registrationUrl: String by argument(ARG_REGISTRATION_URL)
    private val binding by viewBindings { FragmentTabbyRegistrationBinding.bind(requireView()) }

    @Inject
    lateinit var registrationWebViewClient: RegistrationWebViewClient

    private val component: TabbyRegistrationFeature.Component by components {
        // Dependencies come from the parent fragment, or else from the hosting activity.
        val dependencies = (parentFragment as? ComponentOwner)?.component as? TabbyRegistrationFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? TabbyRegistrationFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerTabbyRegistrationFeature_Component
            .factory()
            .create(dependencies)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so registrationWebViewClient is already set when
        // onViewCreated uses it.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabbyRegistrationView.apply {
            // JavaScript and DOM storage are turned on for the page. The client set next reports
            // results from the URLs the page loads.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = registrationWebViewClient
            loadUrl(registrationUrl)
        }
    }

    companion object {
        private const val ARG_REGISTRATION_URL = "arg_registration_url"

        /**
         * The URL is kept in the arguments bundle so the argument delegate can read it back after
         * the fragment is recreated.
         */
        fun create(registrationUrl: String) = TabbyRegistrationFragment().apply {
            arguments = bundleOf(ARG_REGISTRATION_URL to registrationUrl)
        }
    }
}
