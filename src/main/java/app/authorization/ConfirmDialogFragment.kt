/*
 * Shows a confirmation alert for clearing the cart and, when the positive button is pressed, sends
 * a Confirmed clear-cart action through the coordinator. Its view model is built lazily from a
 * ClearCartListener component and attached to the fragment in onCreate. The component comes from
 * the parent fragment or, failing that, the activity. The coordinator must be assigned before the
 * user confirms.
 */
package app.authorization

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import analytics2.ValueSource
import app.cart.component.CheckoutComponent
import app.cart.component.ClearCartDialogs
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.resources.ResourceIds
import app.ui.InsetsMvpFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf

internal class ConfirmDialogFragment : InsetsMvpFragment() {

    companion object {
        fun newInstance(): DialogFragment {
            return ConfirmDialogFragment()
        }
    }

    /**
     * Late-initialized, so a confirm click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coordinator : FeatureCoordinator<FeatureAction>

    /**
     * Builds the view model from a component found through ValueSource.provide(). If neither the
     * parent fragment nor the activity yields a ClearCartListener, creation fails with an
     * exception naming this class.
     */
    private fun createViewModel(f: ConfirmDialogFragment) : ClearCartDialogs.ViewModel {
        val factory = CheckoutComponent.createFactory()
        val parent = (f.parentFragment as? ValueSource)?.provide() as? ClearCartDialogs.ClearCartListener
        // The activity is asked only when the parent fragment provides no component
        val component = parent
            ?: (f.activity as? ValueSource)?.provide() as? ClearCartDialogs.ClearCartListener
            ?: throw Exception("ParentComponent not provided for ${f.javaClass.name}")
        val model = factory.create(component)
        return model
    }

    /**
     * The factory lambda runs only when the fragment's ViewModelStore holds no model yet, so a
     * recreated fragment reuses the existing one.
     */
    private val viewModel: ClearCartDialogs.ViewModel by viewModels { viewModelFactoryOf { createViewModel(this) } }

    private fun onConfirmClicked(dialog : DialogInterface, which: Int) {
        coordinator.execute(ClearCartDialogs.ClearCartAction.Confirmed())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.attachFragment(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog
            .Builder(requireContext())
            .setTitle(getString(ResourceIds.dialogTitle))
            .setMessage(getString(ResourceIds.dialogMessage))
            .setPositiveButton(getString(ResourceIds.confirmButton)) { dialog, which ->
                onConfirmClicked(dialog, which)
            }
            .setNegativeButton(getString(ResourceIds.cancelButton), null)
            .create()
    }
}
