/*
 * Shows a bottom sheet with an unsubscribe button and dismisses it once the view model emits an
 * unsubscribed state. create stores Args in the fragment arguments, and ArgsDelegate reads them
 * back when the view model factory first runs. The resulting component is built from those args
 * plus a parent component taken from the parent fragment or, failing that, the activity.
 */
package app.presenter4

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bottomsheet.ComposeBottomSheetFragment
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import dialog.DialogViewModel
import subscription.ui.SubscriptionState
import app.core.args.ViewModelFactory
import kotlinx.coroutines.launch
import theme.sheetUiParams
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class HighestPlanBottomSheet : ComposeBottomSheetFragment() {

    /**
     * Read from the arguments bundle on each access, so the fragment must be built through create
     * or reading it throws.
     */
    private val args: HighestPlanFeature.Args by ArgsDelegate
    /**
     * The factory runs only when the view model is first created; if neither the parent fragment
     * nor the activity exposes a ParentComponent, it throws instead of building.
     */
    private val viewModel by viewModels<DialogViewModel> {
        ViewModelFactory(this) {
            DaggerHighestPlanFeature_SheetComponent.factory()
                .create(
                    args,
                    // The parent fragment's component wins over the activity's.
                    (parentFragment as? ComponentProvider)?.component as? HighestPlanFeature.ParentComponent
                        ?: (activity as? ComponentProvider)?.component as? HighestPlanFeature.ParentComponent
                        ?: throw Exception("ParentComponent not provided for ${this::class.java.name}"),
                )
                .viewModel()
        }
    }

    @Composable
    override fun SheetContent() {
        Decorator(uiParams = sheetUiParams()) {
            HighestPlanScreen(onUnsubscribe = viewModel::onUnsubscribeClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is active only while the view is resumed and restarts each time it
            // returns to that state, so events are handled only while the sheet is in the
            // foreground.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collect {
                    when (it) {
                        is SubscriptionState.Unsubscribed -> {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun create(args: HighestPlanFeature.Args): DialogFragment {
            return HighestPlanBottomSheet().apply {
                arguments = Bundle(1).apply {
                    // The key is the qualified name of the Args class, the same key ArgsDelegate
                    // reads.
                    putParcelable(HighestPlanFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }
}

private object ArgsDelegate : ReadOnlyProperty<Fragment, HighestPlanFeature.Args> {
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): HighestPlanFeature.Args {
        // Throws if the fragment has no arguments or if the bundle has no Args parcel under that
        // key.
        return BundleCompat.getParcelable(
            thisRef.requireArguments(),
            HighestPlanFeature.Args::class.qualifiedName!!,
            HighestPlanFeature.Args::class.java
        )!!
    }
}
