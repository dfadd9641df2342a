/*
 * Shows a screen for a runtime permission that has not been granted, with an image, a title, an
 * optional toolbar and one action button. The button's text and click behavior depend on whether a
 * rationale should be shown. newInstance stores the UIParams in the arguments bundle, and they are
 * read back lazily. The presenter comes from a component built from a provider taken from the
 * parent fragment or the activity. A grant, back press or navigation tap calls onCancelClicked,
 * and a denial refreshes the view.
 */
package permissiondenied

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics2.ValueSource
import app.card.PermissionLauncherFactory
import app.card.getStringFormatted
import app.card.packageSettingsIntent
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import fragmentargs.FragmentArgumentDelegate
import app.permissiondenied.contacts.DrawableIds
import app.permissiondenied.contacts.PermissionDeniedComponentFactory
import app.permissiondenied.contacts.PermissionDeniedFragments
import app.resources.ResourceIds
import ui.BaseFragment
import com.ixbevex.permissiondenied.presentation.PermissionDeniedView
import com.ixbevex.permissiondenied.databinding.FragmentPermissionDeniedBinding
import com.ixbevex.permissiondenied.R
import com.ixbevex.permissiondenied.presentation.PermissionDeniedPresenter
import java.io.Serializable
import moxy.ktx.moxyPresenter

class PermissionDeniedFragment : BaseFragment(), PermissionDeniedView {

    companion object {
        fun newInstance(uiParams: UIParams): PermissionDeniedFragment {
            return PermissionDeniedFragment().apply {
                this.arguments = Bundle().apply {
                    // The key must match the one read by the uiParams delegate, and UIParams is
                    // Serializable so it fits into the Bundle.
                    putSerializable("arg:ui_params", uiParams)
                }
            }
        }

        data class UIParams(
            val permission: String,
            val imageResId: Int,
            val toolbarTitle: String?,
            @StringRes val titleRes: Int,
            @StringRes val promptAllowedDescriptionRes: Int,
            @StringRes val promptForbiddenDescriptionRes: Int
        ): Serializable
    }

    @LayoutRes
    override val layoutRes: Int get() = R.layout.fragment_permission_denied

    private val uiParams: UIParams by FragmentArgumentDelegate { thisRef: Fragment ->
        val key = "arg:ui_params"
        val value = thisRef.arguments?.get(key)
        // A missing argument passes this check and then fails at the cast below, since null cannot
        // be cast to the non-null UIParams.
        if (value != null && value !is UIParams) {
            throw ClassCastException("Property $key has different class type")
        }
        value as UIParams
    }

    private val viewModel by viewModels<PermissionDeniedFragments.PermissionDeniedComponent> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and the component is always built through createViewModel,
                // so the ViewModel store holds this one component for the fragment.
                return createViewModel() as T
            }
        }
    }

    /**
     * The presenter is taken from the component held by the ViewModel store rather than being
     * created here.
     */
    private val presenter by moxyPresenter { providePresenter() }

    private val binding by viewBoundValue { FragmentPermissionDeniedBinding.bind(requireView()) }

    private val permissionRequester = PermissionLauncherFactory.create(
        fragment = this,
        onPermissionGranted = ::onPermissionGranted,
        onPermissionDenied = ::onPermissionDenied
    )

    // The parent fragment's component is preferred; the activity's is the fallback.
    private fun createViewModel(): PermissionDeniedFragments.PermissionDeniedComponent {
        // Each candidate must be a ValueSource whose provided value is a PresenterProvider;
        // otherwise the next one is tried, and creation throws if neither qualifies.
        val parentComponent =
            (parentFragment as? ValueSource)?.provide() as? PermissionDeniedFragments.PresenterProvider
                ?: (activity as? ValueSource)?.provide() as? PermissionDeniedFragments.PresenterProvider
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        return PermissionDeniedComponentFactory.create().create(parentComponent)
    }

    private fun providePresenter(): PermissionDeniedPresenter {
        return viewModel.presenter
    }

    /**
     * Both callbacks compare the reported permission with uiParams.permission, so results for any
     * other permission are ignored.
     */
    private fun onPermissionDenied(permission: String) {
        if (permission == uiParams.permission) {
            presenter.refreshView()
        }
    }

    private fun onPermissionGranted(permission: String) {
        if (permission == uiParams.permission) {
            presenter.onCancelClicked()
        }
    }

    override fun showPermissionPrompt() {
        // Returns without touching the views when there is no activity, since the settings branch
        // needs one to build its intent.
        val activity = activity ?: return
        // When this is true the button asks for the permission again. When it is false the button
        // opens the app's settings page instead.
        if (shouldShowRequestPermissionRationale(uiParams.permission)) {
            binding.descriptionText.setText(uiParams.promptAllowedDescriptionRes)
            binding.actionButton.text = binding.actionButton.getStringFormatted(ResourceIds.requestPermissionText)
            binding.actionButton.setDebouncedClickListener { requestPermission(it) }
        } else {
            binding.descriptionText.setText(uiParams.promptForbiddenDescriptionRes)
            binding.actionButton.text = binding.actionButton.getStringFormatted(ResourceIds.openSettingsText)
            binding.actionButton.setDebouncedClickListener { openSettings(activity, it) }
        }
    }

    private fun onNavigationClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onCancelClicked()
    }

    private fun requestPermission(@Suppress("UNUSED_PARAMETER") view: View) {
        PermissionLauncherFactory.request(permissionRequester, uiParams.permission)
    }

    private fun openSettings(activity: FragmentActivity, @Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(activity.packageSettingsIntent())
        // Set so that the next onStart, which runs after coming back from settings, requests the
        // permission again and reports the new state through the callbacks.
        returnedFromSettings = true
    }

    override fun onBackPressed() {
        presenter.onCancelClicked()
    }

    private var returnedFromSettings = false

    override fun onStart() {
        super.onStart()
        if (returnedFromSettings) {
            // Cleared first so that a later restart without a settings visit does not trigger
            // another request.
            returnedFromSettings = false
            PermissionLauncherFactory.request(permissionRequester, uiParams.permission)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title = uiParams.toolbarTitle
            // A null toolbarTitle hides the whole toolbar, including its navigation button,
            // leaving back presses as the only way to cancel.
            visibility = if (uiParams.toolbarTitle == null) View.GONE else View.VISIBLE
            setNavigationOnClickListener(::onNavigationClicked)
        }
        binding.image.setImageResource(uiParams.imageResId)
        binding.titleText.setText(uiParams.titleRes)
    }
}
