/*
 * Shows a help web page under a toolbar. The URL travels as a fragment argument set by create.
 * onCreate builds or reuses the Dagger component held in the ViewModelStore and injects the
 * coordinator. onViewCreated then enables JavaScript and DOM storage on the web view and loads the
 * URL. onBackPressed, which the toolbar button calls, reports Exit to the coordinator after the
 * base class handles it.
 */
package com.ixbevex.paymenttabby.ui.help

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paymenttabby.R
import com.ixbevex.paymenttabby.databinding.FragmentTabbyHelpBinding
import javax.inject.Inject

class TabbyHelpFragment : BaseFragment() {

    override val layoutRes = R.layout.fragment_tabby_help

    // Reads the URL argument; fails if it is missing or not a String.
    private val helpUrl by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_URL)
        // A null value passes this check, so a missing argument fails at the cast below instead of
        // with this message.
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_URL has different class type")
        }
        value as String
    }

    private val binding by viewBindings { FragmentTabbyHelpBinding.bind(requireView()) }

    companion object {

        private const val ARG_URL = "arg_url"

        /**
         * Keeping the URL in arguments lets it survive fragment recreation, which a constructor
         * parameter would not.
         */
        fun create(url: String) = TabbyHelpFragment().apply {
            arguments = bundleOf(ARG_URL to url)
        }
    }

    // The component is kept in this fragment's ViewModelStore; its dependencies come from the
    // parent fragment or, failing that, the activity.
    private val component by createViewModelLazy(
        TabbyHelpFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val factory = DaggerTabbyHelpFeature_Component.factory()
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? TabbyHelpFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? TabbyHelpFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for " + this@TabbyHelpFragment.javaClass.name)
                    // The unchecked cast holds because this factory is only asked for
                    // TabbyHelpFeature.Component.
                    return factory.create(dependencies) as VM
                }
            }
        }
    )

    @Inject
    lateinit var coordinator: FeatureCoordinator<TabbyHelpFeature.Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate makes coordinator available to anything the base class
        // does during creation.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setThrottledNavigationOnClickListener {
            onBackPressed()
        }

        binding.tabbyHelpView.apply {
            // These settings are applied before loadUrl so the page has them from its first load.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            loadUrl(helpUrl)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        coordinator.execute(TabbyHelpFeature.Action.Exit())
    }

}
