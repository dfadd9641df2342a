/*
 * Shows a non-cancelable alert saying the file type is not supported, and sends an Exit action
 * through the share feature's coordinator whenever the dialog is dismissed. Its Dagger component
 * is built lazily from the parent fragment or host activity that exposes
 * ShareFeature.Dependencies. It is kept in this fragment's ViewModelStore and used in onCreate to
 * inject the coordinator, which onDismiss later needs.
 */
package com.ixbevex.share.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.share.DaggerShareFeature_Component
import com.ixbevex.share.ShareFeature
import javax.inject.Inject

class UnsupportedFileTypeDialogFragment : DialogFragment() {

    /**
     * The parent fragment is tried before the activity. If neither owner's component implements
     * ShareFeature.Dependencies, this throws the first time component is read, which happens in
     * onCreate.
     */
    private val componentProducer: () -> ShareFeature.Component = {
        val factory = DaggerShareFeature_Component.factory()
        val parentComponent = (parentFragment as? ComponentOwner)?.component as? ShareFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? ShareFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        factory.create(parentComponent)
    }

    // The component is kept in this fragment's ViewModelStore so it survives configuration changes
    private val component: ShareFeature.Component by createViewModelLazy(
        ShareFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory returns the component whatever class is requested, so the cast holds
                 * only while ShareFeature.Component is the one class requested through it.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentProducer() as VM
            }
        }
    )
    
    @Inject lateinit var coordinator: FeatureCoordinator<ShareFeature.Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onDismiss reads the lateinit coordinator, otherwise that
        // read throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the DialogFragment's own style theme to the alert.
        return AlertDialog.Builder(requireContext(), theme)
            .setTitle(R.string.share_extension_error_file_type_is_not_supported)
            .setPositiveButton(R.string.common_button_ok) { _, _ -> dismiss() }
            .setCancelable(false)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the OK button, which calls dismiss.
        coordinator.execute(ShareFeature.Action.Exit())
    }
}
