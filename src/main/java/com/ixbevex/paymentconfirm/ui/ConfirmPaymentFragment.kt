/*
 * Shows a payment page in a WebView and reports how it ended. The fragment reads its URL from the
 * arguments that create sets. It builds its Dagger component through the ViewModel store and
 * injects the coordinator and deeplink helper in onCreate, before the view code uses them. After
 * each page finishes loading, its URL is parsed and the path is matched case-insensitively against
 * known completion and failure paths. A match sends Success or Failed to the coordinator, and the
 * toolbar navigation sends Exit.
 */
package com.ixbevex.paymentconfirm.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentconfirm.DaggerConfirmPaymentFeature_Component
import com.ixbevex.paymentconfirm.R
import com.ixbevex.paymentconfirm.databinding.FragmentVerifyPaymentBinding
import javax.inject.Inject

class ConfirmPaymentFragment : Fragment(R.layout.fragment_verify_payment) {

    /**
     * Throws ClassCastException when the argument exists but is not a String; a missing argument
     * fails too, at the non-null cast.
     */
    private val url: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_URL)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_URL has different class type")
        }
        value as String
    }

    private val binding by viewBindings { FragmentVerifyPaymentBinding.bind(requireView()) }

    /**
     * Created lazily through the ViewModel store, so the same Component is reused while that store
     * lives; the unchecked cast to T relies on the requested class being Component.
     */
    private val component by viewModels<ConfirmPaymentFeature.Component> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val fragment = this@ConfirmPaymentFragment
                // Dependencies come from the parent fragment, or else from the activity
                val dependencies = (fragment.parentFragment as? ComponentOwner)?.component as? ConfirmPaymentFeature.Dependencies
                    ?: (fragment.activity as? ComponentOwner)?.component as? ConfirmPaymentFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
                return DaggerConfirmPaymentFeature_Component.factory().create(dependencies) as T
            }
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ConfirmPaymentFeature.Action>

    @Inject
    internal lateinit var paymentDeeplinkHelper: PaymentDeeplinkHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are already set when later
        // lifecycle callbacks read them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setThrottledNavigationOnClickListener { coordinator.execute(ConfirmPaymentFeature.Action.Exit()) }

        binding.webView.apply {
            loadUrl(this@ConfirmPaymentFragment.url)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Runs for every finished page, including intermediate ones; only paths
                    // matching a branch below end the flow. Example: a page at
                    // /payment/checkout/cardPaymentCompleted?cko-payment-token=abc yields Success
                    // with id abc, and a missing parameter gives Success(null).
                    val uri = paymentDeeplinkHelper.parseDeeplink(url)

                    when {
                        "/payment/checkout/cardRegistrationCompleted".equals(uri.path, ignoreCase = true) -> {
                            coordinator.execute(ConfirmPaymentFeature.Action.Success(uri.getQueryParameter("cko-session-id")))
                        }

                        "/payment/checkout/cardRegistrationFailed".equals(uri.path, ignoreCase = true) -> {
                            coordinator.execute(ConfirmPaymentFeature.Action.Failed())
                        }

                        "/payment/checkout/cardPaymentCompleted".equals(uri.path, ignoreCase = true) -> {
                            coordinator.execute(ConfirmPaymentFeature.Action.Success(uri.getQueryParameter("cko-payment-token")))
                        }

                        "/payment/checkout/cardPaymentFailed".equals(uri.path, ignoreCase = true) -> {
                            coordinator.execute(ConfirmPaymentFeature.Action.Failed())
                        }

                        "/cardPaymentCompleted".equals(uri.path, ignoreCase = true) -> {
                            // Unlike the other paths, this one has no /payment/checkout prefix and
                            // reads the id parameter.
                            coordinator.execute(ConfirmPaymentFeature.Action.Success(uri.getQueryParameter("id")))
                        }

                        else -> super.onPageFinished(view, url)
                    }
                }
            }
        }
    }

    companion object {

        private const val ARG_URL = "arg_url"

        /**
         * Keeps the URL in the arguments bundle so it survives fragment recreation and is read
         * back by the url delegate.
         */
        fun create(url: String): ConfirmPaymentFragment {
            return ConfirmPaymentFragment().apply {
                arguments = bundleOf(ARG_URL to url)
            }
        }
    }
}
