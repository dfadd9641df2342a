/*
 * Shows pay-later information in a Compose bottom sheet whose arguments, component and view model
 * all hang off this fragment. The Args come from the fragment bundle under their class's qualified
 * name. The component is built lazily from those Args plus dependencies found on the parent
 * fragment or activity, and the view model is taken from that component. The sheet renders the
 * view model's state: a banner tap is forwarded to the view model and closes the sheet, and a
 * terms tap opens a custom tab.
 */
package app.presenter2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import app.card.openUrlInCustomTab
import app.core.args.ViewModelFactory
import app.core.di.tryProvide
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.more.navigation.PayLaterBanner
import app.more.navigation.PayLaterViewModel
import com.ixbevex.coreui.ui.ErrorHandler
import bottomsheet.ComposeBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PayLaterInfoBottomSheetDialogFragment : ComposeBottomSheetFragment() {

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Read from the arguments bundle on each access; throws when the bundle lacks the Args that
     * newInstance puts there.
     */
    private val args by ArgsProperty

    /**
     * Held in this fragment's ViewModelStore, so the component is built once by createComponent
     * and survives configuration changes.
     */
    private val component: PayLaterInfoBottomSheetFeature.Component by viewModels(
        { this },
        factoryProducer = { viewModelFactoryOf { createComponent() } },
    )

    /**
     * The factory skips normal construction and hands back whatever the component exposes as
     * featureViewModel.
     */
    private val viewModel: PayLaterViewModel by viewModels(
        { this },
        factoryProducer = { ViewModelFactory(this, ::provideViewModel) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // First access to component happens here, building it from args and filling errorHandler
        // before the superclass onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun SheetContent() {
        val state by viewModel.state.collectAsState()

        PayLaterInfoScreen(
            state = state,
            onButtonClick = ::onBannerAction,
            onTermsClick = ::showMessage
        )
    }

    /**
     * Reports the chosen banner to the view model, then closes the sheet.
     */
    private fun onBannerAction(banner: PayLaterBanner) {
        viewModel.onBannerClicked(banner)
        dismiss()
    }

    /**
     * Treats the string from onTermsClick as a URL; when the fragment has no activity, nothing is
     * opened.
     */
    private fun showMessage(message: String) {
        activity?.let {
            openUrlInCustomTab(
                activity = it,
                url = message,
                errorHandler = errorHandler
            )
        }
    }

    /**
     * Looks for dependencies on the parent fragment first, then on the activity, and throws an
     * exception naming this class when neither yields them.
     */
    private fun createComponent(): PayLaterInfoBottomSheetFeature.Component = PresenterComponent
        .builder()
        .create(
            args = args,
            dependencies = parentFragment.tryProvide()
                ?: activity.tryProvide()
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )

    /**
     * handle is not used.
     */
    private fun provideViewModel(handle: SavedStateHandle): PayLaterViewModel =
        component.featureViewModel

    internal companion object Factory {

        fun newInstance(args: PayLaterInfoBottomSheetFeature.Args): BottomSheetDialogFragment {
            return PayLaterInfoBottomSheetDialogFragment().apply {
                // A capacity of one matches the single entry; the key is the same qualified name
                // that ArgsProperty reads back.
                arguments = Bundle(1).apply {
                    putParcelable(PayLaterInfoBottomSheetFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }

    private object ArgsProperty : ReadOnlyProperty<Fragment, PayLaterInfoBottomSheetFeature.Args> {

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): PayLaterInfoBottomSheetFeature.Args {
            // requireArguments throws when no bundle was set, and the !! throws when the bundle
            // has no Args under that key.
            return BundleCompat.getParcelable(
                thisRef.requireArguments(),
                PayLaterInfoBottomSheetFeature.Args::class.qualifiedName!!,
                PayLaterInfoBottomSheetFeature.Args::class.java
            )!!
        }
    }
}
