/*
 * Shows the About screen: a toolbar with back handling, and a title that combines the app version
 * and build with a sandbox label outside production. The component is created lazily as a
 * ViewModel from dependencies found on the parent fragment or the activity. bindFragment is called
 * in onCreate, before onViewCreated and onBackPressed read the injected app info, environment and
 * coordinator. Back presses go to the coordinator as a BackPressed event.
 */
package app.injection2

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics2.ValueSource
import app.card.setOnBackClick
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import app.meta.AppInfo
import ids.LayoutIds
import com.ixbevex.more.databinding.FragmentAboutBinding
import app.resources.ResourceIds
import ui.BaseFragment
import javax.inject.Inject

class AboutFragment : BaseFragment() {

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var appEnvironment: AppEnvironment

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    private val layoutId = LayoutIds.about

    override val layoutRes: Int
        get() = layoutId

    /**
     * The factory ignores modelClass and returns the component, so viewModels keeps one component
     * in this fragment's ViewModelStore across configuration changes.
     */
    private val viewModel: AboutEntry.AboutComponent by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return createComponent() as T
            }
        }
    }

    override fun onBackPressed() {
        coordinator.execute(AboutEntry.Event.BackPressed())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first viewModel access happens here and triggers createComponent through the
        // factory. Binding happens before super.onCreate.
        viewModel.bindFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackClick()
        // The title is the version text, a newline, then the environment label. In production the
        // label is null, so the text ends with a trailing newline. StringBuilder.toString drops
        // any spans from the SpannableString.
        binding.titleText.text = StringBuilder()
            .append(buildVersionText(appInfo, requireContext()))
            .append('\n')
            .append(buildEnvironmentLabel(appEnvironment) ?: "")
            .toString()
    }

    private val binding by viewBindings { FragmentAboutBinding.bind(requireView()) }

    // Dependencies come from the parent fragment's component holder, falling back to the activity's.
    private fun createComponent(): AboutEntry.AboutComponent {
        // This throws if neither the parent fragment nor the activity is a ValueSource whose
        // provide() returns AboutDependencies. A parent that provides another type falls through
        // to the activity.
        return SessionModule.builder().create(
            parentFragment?.let {
                it as? ValueSource
            }?.let {
                it.provide() as? AboutEntry.AboutDependencies
            } ?: activity?.let {
                it as? ValueSource
            }?.let {
                it.provide() as? AboutEntry.AboutDependencies
            } ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        )
    }

    /**
     * Fills the {version} and {build} placeholders in the version label template with the app
     * version and the build number.
     */
    private fun buildVersionText(appInfo: AppInfo, context: Context): SpannableString {
        return createSpannableFromVariables(
            template = getString(ResourceIds.versionLabel),
            context,
            StringVariable("{version}", appInfo.applicationVersion),
            StringVariable("{build}", appInfo.buildNumber),
        )
    }

    private fun buildEnvironmentLabel(appEnvironment: AppEnvironment): String? {
        // The when is exhaustive over AppEnvironment, so adding a new value breaks compilation
        // until it is handled here.
        return when(appEnvironment) {
            AppEnvironment.PRODUCTION -> null
            AppEnvironment.SANDBOX -> getString(ResourceIds.sandboxLabel)
        }
    }

    companion object {
        fun create(): AboutFragment {
            return AboutFragment()
        }
    }
}
