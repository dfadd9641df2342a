/*
 * Shows a URL in a WebView with JavaScript and DOM storage on and the cache off. Navigations that
 * the injected ContentUriHandler supports go to the shared DeeplinkViewModel instead of being
 * loaded. Dependencies come from a Web3DsViewModel component, which viewModels builds lazily from
 * the ParentComponent offered by the parent fragment or the activity. onCreate injects them before
 * anything else uses the lateinit fields. While the view is at least STARTED, the fragment
 * collects view-model state and shows full-screen progress on EMPTY, and a back press is handed to
 * the view model.
 */
package di.component

import analytics2.ValueSource
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.fullScreenValue
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.core.args.ViewModelFactory
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.identity.ContentUriHandler
import app.navigation9.BackPressable
import databinding.FragmentWeb3dsBinding
import deeplink.viewmodel.DeeplinkViewModel
import deeplink.viewmodel.WebViewEvent
import di.component.Web3DsFeature.Args
import di.component.Web3DsFeature.ParentComponent
import di.component.Web3DsFeature.Web3DsViewModel
import kotlinx.coroutines.launch
import logging.LoggingContext
import logging.log
import com.ixbevex.wallet.ui.FullScreenProgressDelegate
import web3dp.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class Web3DsFragment : Fragment(R.layout.fragment_web3ds), BackPressable {

    /**
     * Read from the arguments Bundle through ArgsProperty on each access, so it throws if the
     * fragment was created without arguments.
     */
    private val args: Args by ArgsProperty

    private val binding: FragmentWeb3dsBinding by viewBoundValue {
        FragmentWeb3dsBinding.bind(requireView())
    }

    private val fullScreenProgressDelegate: FullScreenProgressDelegate by fullScreenValue(false)

    /**
     * Kept as a ViewModel so the component outlives configuration changes. The factory ignores
     * modelClass and casts, so it only works for Web3DsViewModel.
     */
    private val component: Web3DsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return componentFactory().create(parentComponent()) as T
            }
        }
    }

    private val sharedViewModel: DeeplinkViewModel by viewModels {
        // The first access to sharedViewModel also creates component, because its instance comes
        // from component.getViewModel().
        ViewModelFactory(this) { component.getViewModel() }
    }

    //used in injection
    lateinit var webNavigator: FeatureCoordinator<FeatureAction>

    lateinit var deeplinkProcessor: ContentUriHandler

    lateinit var loggingContext: LoggingContext


    override fun onBackPressed() {
        sharedViewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Accessing component here creates it from the parent component. Injection runs before
        // super.onCreate so the lateinit fields are assigned before any later lifecycle code reads
        // them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setOnBackClick()
            with(webView) {
                loadUrl(args.getUrl())
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
                webViewClient = object : WebViewClient() {

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest
                    ): Boolean {
                        // Returning true cancels the WebView's own load of that URL, and false
                        // lets it load normally. Either way the path and the decision are logged.
                        return handleUri(request.url).also {
                            loggingContext.log("shouldOverrideUrlLoading: ${request.url.path} -> $it")
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle stops collecting when the view drops below STARTED and starts
                // again when it returns, so state is not collected while the screen is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    sharedViewModel.state.collect { event ->
                        if (event == WebViewEvent.EMPTY) {
                            fullScreenProgressDelegate.show()
                        }
                    }
                }
            }
        }
    }

    private fun handleUri(uri: Uri): Boolean {
        return when {
            // For a URI the handler supports, the deeplink is passed on and true is returned, so
            // the WebView does not navigate. Any other URI returns false and loads in place.
            deeplinkProcessor.isSupported(uri) -> {
                sharedViewModel.onDeeplink(uri)
                true
            }
            else -> false
        }
    }

    private fun componentFactory(): Web3DsViewModel.Web3DsViewModelFactory {
        return Web3DsComponent.factory()
    }

    // Looks for the parent component on the parent fragment first, then on the activity.
    private fun parentComponent(): ParentComponent {
        // If neither the parent fragment nor the activity provides a ParentComponent, an Exception
        // naming this class is thrown.
        return (parentFragment as? ValueSource)?.provide() as? ParentComponent
            ?: (activity as? ValueSource)?.provide() as? ParentComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    }

    private object ArgsProperty : ReadOnlyProperty<Fragment, Args> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): Args {
            val bundle = thisRef.requireArguments()
            // This key must match the one newInstance uses with putParcelable; both use the
            // qualified name of Args.
            val key = Args::class.qualifiedName!!
            // `!!` throws if no Args is stored under the key.
            return BundleCompat.getParcelable(bundle, key, Args::class.java)!!
        }
    }

    companion object {

        fun newInstance(args: Args): Web3DsFragment {
            return Web3DsFragment().apply {
                // The Bundle is sized for its single entry.
                arguments = Bundle(1).apply {
                    putParcelable(Args::class.qualifiedName, args)
                }
            }
        }
    }
}
