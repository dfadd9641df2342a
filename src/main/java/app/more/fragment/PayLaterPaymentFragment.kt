/*
 * Runs a pay-later payment page in a WebView, driven by a view model. Arguments come from a
 * parcelable stored under the args class's qualified name. A router built from a parent fragment's
 * or activity's dependencies supplies the view model, and the view model's creation starts the
 * payment. While the view is started, emitted states either show a full-screen progress or reveal
 * the WebView and load a URL, and a finished page load dismisses the progress. Links that the
 * content URI handler supports are handed to the view model instead of loading, and back press
 * cancels the payment.
 */
package app.more.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding3.WebViewBinding
import app.card.fullScreenValue
import app.card.pauseWebViewWithLifecycle
import app.card.viewBoundValue
import app.core.args.ViewModelFactory
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.identity.ContentUriHandler
import app.inject.providers.PayLaterPaymentViewState
import app.inject.providers.PayLaterViewModel
import app.layout.Layouts
import crypto.Logger
import ui.BaseFragment
import analytics2.ValueSource
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment for paylater.
 */
class PayLaterPaymentFragment : BaseFragment() {

  /**
   * Read from the arguments bundle on every access; throws if the arguments or the parcelable are
   * missing.
   */
  private val args by ArgsDelegate

  /**
   * Held as a fragment-scoped view model, so the router is built once and survives configuration
   * changes.
   */
  private val component: PayLaterRouter by viewModels {
    viewModelFactoryOf {
      createComponent()
    }
  }

  lateinit var viewModelFactory: FeatureCoordinator<PayLaterPaymentFragment>

  private val payment: PayLaterViewModel by viewModels {
    ViewModelFactory(this) { handle ->
      createPaymentViewModel(handle)
    }
  }

  @Inject
  lateinit var deeplinkProcessor: ContentUriHandler

  override val layoutRes: Int
    get() = layoutId

  private val layoutId: Int = Layouts.payLaterPayment

  private val binding by viewBoundValue { createBinding() }

  private val fullScreenProgressDelegate by fullScreenValue(false)

  private fun createBinding(): WebViewBinding {
    return WebViewBinding.bind(requireView())
  }

  private fun createComponent(): PayLaterRouter {
    val appComponent = ComponentFactories.createFactory()
    // The parent fragment is asked first and the activity second; if neither yields
    // PayLaterDependencies, creation fails with an exception.
    val parentComponent = (parentFragment as? ValueSource)?.provide() as? PayLaterDependencies
    val arg = parentComponent
      ?: (activity as? ValueSource)?.provide() as? PayLaterDependencies
      ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    return appComponent.create(args, arg)
  }

  /**
   * startPayLaterPayment runs only when this factory creates the view model, not on every fragment
   * recreation while the cached view model lives.
   */
  private fun createPaymentViewModel(handle: SavedStateHandle): PayLaterViewModel {
    return component.interactor.apply {
      startPayLaterPayment()
    }
  }

  private fun showUiState(state: PayLaterPaymentViewState) {
    when(state) {
      PayLaterPaymentViewState.Hidden -> fullScreenProgressDelegate.show()

      is PayLaterPaymentViewState.Url -> {
        binding.webView.apply {
          isVisible = true
          // The progress shown for Hidden stays up until onPageFinished dismisses it.
          loadUrl(state.url)
        }
      }
    }
  }

  /**
   * Both overloads route through handleUri; returning true stops the WebView from loading that
   * URL.
   */
  inner class PayLaterWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
      return handleUri(request.url)
    }

    /**
     * The string overload covers API levels that do not call the request-based variant.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
      val uri = Uri.parse(url)
      return handleUri(uri)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
      // The page can finish after the fragment is detached, so the progress is only dismissed
      // while the fragment is added.
      if (isAdded) {
        fullScreenProgressDelegate.dismiss()
      }
    }
  }

  private fun handleUri(uri: Uri): Boolean {
    Logger.log("Handle url: $uri")
    // Unsupported URIs return false so the WebView loads them normally.
    if (!deeplinkProcessor.isSupported(uri)) return false
    payment.onDeeplink(uri)
    return true
  }

  override fun onBackPressed() {
    payment.cancelPayment()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Reading component here builds the router, which needs the parent dependencies, before
    // super.onCreate runs.
    component.attachListener(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.webView.apply {
      with(settings) {
        setJavaScriptEnabled(true)
        setDomStorageEnabled(true)
      }
      webViewClient = PayLaterWebViewClient()
      pauseWebViewWithLifecycle(this, viewLifecycleOwner)
    }
    val lifecycleOwner = viewLifecycleOwner
    lifecycleOwner.lifecycleScope.launch {
      // Collection is cancelled when the view drops below STARTED and restarts on the next start;
      // the view lifecycle keeps binding access valid.
      lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        payment.viewState.collect(::showUiState)
      }
    }
  }

  internal object ArgsDelegate : ReadOnlyProperty<Fragment, PayLaterArgs> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): PayLaterArgs {
      // The key must match the one used in newInstance, or the lookup returns null and the
      // not-null assertion throws.
      return BundleCompat.getParcelable(thisRef.requireArguments(),
        PayLaterArgs::class.qualifiedName!!, PayLaterArgs::class.java)!!
    }
  }

  companion object {
    fun newInstance(args: PayLaterArgs): PayLaterPaymentFragment {
      return PayLaterPaymentFragment().apply {
        arguments = Bundle(1).apply {
          putParcelable(PayLaterArgs::class.qualifiedName, args)
        }
      }
    }
  }
}
