/*
 * A bottom sheet shows a Compose renewal confirmation screen driven by a SubscriptionViewModel.
 * Factory.create stores the Args under their class's qualified name, and ArgsDelegate reads them
 * back with that same key. The view model is built lazily: createViewModel takes
 * RenewalDependencies from the parent fragment or the host activity and calls refreshState. While
 * the view is resumed, onViewCreated collects eventsFlow and closes the sheet on a TaggedImpl
 * event.
 */
package app.components

import analytics2.ValueSource
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.args.ViewModelFactory
import app.theme5.DsUiParamsDefaults
import bottomsheet.ComposeBottomSheetFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import marker.SubscriptionViewModel
import marker.Tagged

public class ConfirmBundleRenewalBottomSheet : ComposeBottomSheetFragment() {
    @Composable
    override fun Content() {
        Decorator(padding = DsUiParamsDefaults.padding) {
            val viewModel = this@ConfirmBundleRenewalBottomSheet.viewModel
            // collectAsState subscribes to the view model's state, so the screen recomposes
            // whenever a new value is emitted.
            val state = viewModel.state.collectAsState().value

            ConfirmBundleRenewalScreen(
                renewalNotice = state,
                onRenewalConfirm = viewModel::onRenewalConfirm,
                onRenewalCancel = {
                    viewModel.sendInitialEvent()
                    dismiss()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view's lifecycle owner is used rather than the fragment, so collection ends when the
        // view is destroyed even if the fragment survives.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and restarts when it
            // resumes again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventsFlow
                    .collect { event ->
                        when (event) {
                            is Tagged.TaggedImpl -> {
                                // Only TaggedImpl events close the sheet; every other event type
                                // falls through the when and is ignored.
                                dismiss()
                            }
                        }
                    }
            }
        }
    }

    /**
     * The delegate reads the arguments bundle on every access, so Args are read each time, not
     * cached.
     */
    private val args: ConfirmBundleRenewalFeature.Args by ArgsDelegate()

    /**
     * The view model lives in this fragment's own store; the factory creates it through
     * createViewModel only when no instance exists yet.
     */
    private val viewModel: SubscriptionViewModel by androidx.fragment.app.createViewModelLazy(
        viewModelClass = SubscriptionViewModel::class,
        storeProducer = { viewModelStore },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { ViewModelFactory(this, this::createViewModel) },
    )

    private fun createViewModel(savedStateHandle: SavedStateHandle): SubscriptionViewModel {
        val dependenciesFactory = ComponentFactories.factory()
        val dependenciesArgs = this@ConfirmBundleRenewalBottomSheet.args
        val extractor = this@ConfirmBundleRenewalBottomSheet
        // Dependencies come from the parent fragment, else from the host activity.
        val dependencies = ((extractor.parentFragment as? ValueSource)?.provide() as? ConfirmBundleRenewalFeature.RenewalDependencies)

            ?: ((extractor.activity as? ValueSource)?.provide() as? ConfirmBundleRenewalFeature.RenewalDependencies)

            ?: throw Exception("ParentComponent not provided for ${extractor.javaClass.name}")
        return dependenciesFactory
            .create(dependenciesArgs, dependencies)
            .viewModel()
            .also(SubscriptionViewModel::refreshState)
    }

    public companion object Factory {
        public fun create(
            args: ConfirmBundleRenewalFeature.Args,
        ): DialogFragment {
            return ConfirmBundleRenewalBottomSheet().apply {
                // The bundle is sized for its single entry, and its key must match the one used in
                // readArgs.
                arguments = Bundle(1).apply {
                    putParcelable(ConfirmBundleRenewalFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }
}

private class ArgsDelegate : ReadOnlyProperty<Fragment, ConfirmBundleRenewalFeature.Args> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ConfirmBundleRenewalFeature.Args {
        return readArgs(thisRef, property)
    }

    private fun readArgs(fragment: Fragment, property: KProperty<*>): ConfirmBundleRenewalFeature.Args {
        // requireArguments throws if the fragment was created without arguments, for example not
        // through Factory.create.
        val arguments: Bundle = fragment.requireArguments()
        val key: String = ConfirmBundleRenewalFeature.Args::class.qualifiedName!!
        // The non-null assertion throws if the entry is missing or is not of the Args type.
        return BundleCompat.getParcelable(arguments, key, ConfirmBundleRenewalFeature.Args::class.java)!!
    }
}
