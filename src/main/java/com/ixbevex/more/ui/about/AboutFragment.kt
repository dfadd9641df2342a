/*
 * Shows a frameless full-screen dialog with the app version and build, plus a label for sandbox or
 * regression environments. Its Dagger component lives in the fragment's ViewModelStore, so it
 * outlives configuration changes. onCreate injects from that component before super.onCreate.
 * onViewCreated fills the text and routes toolbar navigation to the coordinator as Exit. onStart
 * requests dark status bar icons.
 */
package com.ixbevex.more.ui.about

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BaseDialogFragment
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentAboutBinding
import javax.inject.Inject
import com.ixbevex.coreui.R as CoreUiR

class AboutFragment : BaseDialogFragment() {

    companion object {
        /**
         * Placeholders in the more_about_version string, replaced by AppInfo.getTitle.
         */
        private const val BUILD_VARIABLE_NAME = "{build}"
        private const val VERSION_VARIABLE_NAME = "{version}"

        fun create(): AboutFragment {
            return AboutFragment()
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<AboutFeature.Action>

    @Inject
    internal lateinit var appEnvironment: AppEnvironment

    @Inject
    internal lateinit var appInfo: AppInfo

    private val binding by viewBindings { FragmentAboutBinding.bind(requireView()) }

    /**
     * Built lazily on first access in onCreate and cached in viewModelStore, so a recreated
     * fragment reuses the same component instead of building another.
     */
    private val component: AboutFeature.Component by createViewModelLazy(
        AboutFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * Throws when neither the parent fragment's nor the activity's component
                 * implements Dependencies.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment first, then from the hosting activity
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? AboutFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? AboutFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@AboutFragment.javaClass.name}")
                    // The unchecked cast holds because this factory is only ever asked for
                    // AboutFeature.Component.
                    return DaggerAboutFeature_Component.factory().create(dependencies) as VM
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are already set during the
        // base class's onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, CoreUiR.style.Theme_ToYou_Dialog_FullScreenWindow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The fragment does not dismiss itself here; closing is left to the coordinator
            // handling Exit.
            toolbar.setThrottledNavigationOnClickListener {
                coordinator.execute(AboutFeature.Action.Exit())
            }
            // Builds two lines, the formatted version/build and then the environment label. In any
            // environment other than SANDBOX or REGRESS the label is null, so the text ends with
            // an empty second line.
            appInfoTextView.text = buildString {
                append(appInfo.getTitle(requireContext()))
                append('\n')
                append(appEnvironment.getTitle() ?: "")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // API 30 and later use WindowInsetsController. Older versions fall back to the deprecated
        // flag, which replaces any other systemUiVisibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.let { window ->
                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            @Suppress("DEPRECATION")
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Only SANDBOX and REGRESS map to a label; every other value gives null.
     */
    private fun AppEnvironment.getTitle(): String? {
        return when (this) {
            AppEnvironment.SANDBOX -> getString(CoreUiR.string.more_about_environment_sandbox)
            AppEnvironment.REGRESS -> getString(CoreUiR.string.more_about_environment_regression)
            else -> null
        }
    }

    /**
     * Fills {version} with applicationVersion and {build} with buildNumber in the localized
     * template.
     */
    private fun AppInfo.getTitle(context: Context): SpannableString {
        val textToFormat = getString(CoreUiR.string.more_about_version)
        return textToFormat.getSpannableString(
            context,
            StringVariable(VERSION_VARIABLE_NAME, applicationVersion),
            StringVariable(BUILD_VARIABLE_NAME, buildNumber)
        )
    }
}
