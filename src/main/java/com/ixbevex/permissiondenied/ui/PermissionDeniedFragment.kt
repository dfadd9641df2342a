/*
 * Shows a screen telling the user that a runtime permission was refused, and offers a way to grant
 * it. Every text, image and the permission itself come from a serializable UIParams stored in the
 * fragment arguments. A Dagger component is built from the parent fragment's or the activity's
 * dependencies and kept in the view model store, and it supplies the Moxy presenter. The presenter
 * calls back into showPermissionRationale, which either asks for the permission again or sends the
 * user to the app's system settings. Permission results reach the presenter only when they concern
 * the configured permission, and after a trip to settings onStart asks once more to learn the new
 * state.
 */
package com.ixbevex.permissiondenied.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import ui.BaseFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.createAppSystemSettingsIntent
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.permissiondenied.DaggerPermissionDeniedFeature_Component
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import com.ixbevex.permissiondenied.R
import com.ixbevex.permissiondenied.databinding.FragmentPermissionDeniedBinding
import com.ixbevex.permissiondenied.presentation.PermissionDeniedPresenter
import com.ixbevex.permissiondenied.presentation.PermissionDeniedView
import java.io.Serializable
import moxy.ktx.moxyPresenter

class PermissionDeniedFragment : BaseFragment(), PermissionDeniedView {

    override val layoutRes: Int get() = R.layout.fragment_permission_denied

//region [dependency graph setup]-----------------------------------

    private val component: PermissionDeniedFeature.Component by createViewModelLazy(
        PermissionDeniedFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The generic VM type cannot be checked at runtime; this factory is only ever
                 * asked for the Component class requested above.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment's component, falling back to the activity's
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? PermissionDeniedFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? PermissionDeniedFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@PermissionDeniedFragment.javaClass.name}"
                            )
                    // The store calls this factory only when it holds no Component yet, so later
                    // reads of component return the stored instance.
                    return DaggerPermissionDeniedFeature_Component.factory().create(dependencies) as VM
                }
            }
        }
    )

//endregion
//region [uiParams]-------------------------------------------------

    private val uiParams: UIParams by BundleExtractorDelegate { thisRef: Fragment ->
        val result = thisRef.arguments?.get(ARG_UI_PARAMS)
        // A null value passes this check, while a value of some other type fails here with a
        // message naming the argument key instead of a bare cast error.
        if (result != null && result !is UIParams) {
            throw ClassCastException("Property $ARG_UI_PARAMS has different class type")
        }
        result as UIParams
    }

//endregion
//region [vars declaration]------------------------------------------------

    private var isShouldCheckPermission = false
    /**
     * Both callbacks receive the permission string, so filtering by the configured permission
     * happens in the callbacks rather than here.
     */
    private val requestPermissionLauncher = registerForPermissionResult(
        ::onPermissionGranted,
        ::onPermissionDenied
    )

//endregion
//region [mvp]------------------------------------------------------------

    private val presenter by moxyPresenter { component.presenter }

//endregion
//region [fragment lifecycle]---------------------------------------------

    private val binding by viewBindings { FragmentPermissionDeniedBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null toolbarTitle the toolbar is hidden, which also removes its back navigation;
        // onBackPressed still reaches the presenter.
        binding.toolbar.apply {
            title = uiParams.toolbarTitle
            visibility = if (uiParams.toolbarTitle != null) View.VISIBLE else View.GONE
            setNavigationOnClickListener { presenter.onBackClicked() }
        }

        binding.imageView.setImageResource(uiParams.imageResId)
        binding.titleTextView.setText(uiParams.titleRes)
    }

    override fun onStart() {
        super.onStart()

        // The flag is set only by the settings button and cleared before launching, so each return
        // from settings triggers exactly one request.
        if (isShouldCheckPermission) {
            isShouldCheckPermission = false
            requestPermissionLauncher.launch(uiParams.permission)
        }
    }

//endregion
//region [android - coding]------------------------------------------------

    private fun onPermissionGranted(permission: String) {
        // Results for any other permission are ignored, so the presenter never reacts to unrelated
        // requests.
        if (permission == uiParams.permission) {
            presenter.onPermissionGranted()
        }
    }

    private fun onPermissionDenied(permission: String) {
        if (permission == uiParams.permission) {
            presenter.onPermissionDenied()
        }
    }

//endregion
//region [view interface implementation]-----------------------------------

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Without an attached activity nothing is updated, because the settings intent needs it.
     */
    override fun showPermissionRationale() {
        activity?.also { activity ->
            if (shouldShowRequestPermissionRationale(uiParams.permission)) {
                binding.descriptionTextView.setText(uiParams.promptAllowedDescriptionRes)
                binding.actionTextView.apply {
                    setText(getString(com.ixbevex.coreui.R.string.common_access_denied_allow_permission_android))
                    setThrottledClickListener {
                        requestPermissionLauncher.launch(uiParams.permission)
                    }
                }
            } else {
                binding.descriptionTextView.setText(uiParams.promptForbiddenDescriptionRes)
                binding.actionTextView.apply {
                    setText(getString(com.ixbevex.coreui.R.string.common_access_denied_go_to_settings))
                    setThrottledClickListener {
                        startActivity(activity.createAppSystemSettingsIntent())
                        // Set after leaving for settings, so that onStart re-checks the permission
                        // when the user comes back.
                        isShouldCheckPermission = true
                    }
                }
            }
        }
    }

//endregion
//region [companion]-------------------------------------------------------

    companion object {
        /**
         * Key shared by create and the uiParams delegate, so both must use this constant.
         */
        private const val ARG_UI_PARAMS = "arg:ui_params"

        /**
         * Build the fragment through this method so the arguments bundle always holds the UIParams
         * that uiParams expects.
         */
        fun create(uiParams: UIParams): PermissionDeniedFragment = PermissionDeniedFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    ARG_UI_PARAMS,
                    uiParams
                )
            }
        }

        /**
         * Serializable so it can travel in the arguments Bundle; any field added here must also be
         * serializable.
         */
        data class UIParams(
            val permission: String,
            @DrawableRes val imageResId: Int,
            val toolbarTitle: String?,
            @StringRes val titleRes: Int,
            @StringRes val promptAllowedDescriptionRes: Int,
            @StringRes val promptForbiddenDescriptionRes: Int
        ) : Serializable
    }

//endregion
}
