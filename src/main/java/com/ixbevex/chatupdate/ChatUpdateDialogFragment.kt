/*
 * Shows a full-screen dialog that prompts the user to update the app, using a VersionInfo and UI
 * flags passed in its arguments Bundle. create() stores both values in the arguments, and the
 * delegated properties read them back from there. In onCreate the fragment injects itself through
 * a Dagger component built from dependencies found on the parent fragment or host activity.
 * onViewCreated then sets up the toolbar's optional back and cart buttons and the update view, and
 * sends every user action to the injected coordinator as a ForceUpdateFeature action.
 */
package com.ixbevex.chatupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ixbevex.chatupdate.databinding.FragmentChatUpdateBinding
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BaseDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget

import javax.inject.Inject

class ChatUpdateDialogFragment : BaseDialogFragment() {

    companion object {

        private const val ARG_VERSION_INFO = "version_info"
        private const val ARG_UI_PARAMS = "ui_params"

        /**
         * Both values go into the arguments Bundle as Serializable, so Android can restore them
         * when it recreates the fragment from its arguments.
         */
        fun create(
            versionInfo: VersionInfo,
            uiParams: ForceUpdateFeature.UIParams
        ): ChatUpdateDialogFragment =
            ChatUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VERSION_INFO, versionInfo)
                    putSerializable(ARG_UI_PARAMS, uiParams)
                }
            }
    }

    @Inject
    lateinit var coordinator: FeatureCoordinator<ForceUpdateFeature.Action>

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Accessing component throws if neither the parent fragment nor the activity is a
     * ComponentOwner whose component implements ForceUpdateFeature.Dependencies.
     */
    private val component by components<ForceUpdateFeature.Component> {
        // Dependencies come from the parent fragment, falling back to the host activity
        val dependencies =
            (parentFragment as? ComponentOwner)?.component as? ForceUpdateFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? ForceUpdateFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerForceUpdateFeature_Component.factory().create(dependencies)
    }

    private var uiParams: ForceUpdateFeature.UIParams by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_UI_PARAMS)
        // A value of the wrong type fails here with a message naming the key. A missing argument
        // gives null, and that null then fails at the non-null cast below.
        if (value != null && value !is ForceUpdateFeature.UIParams) {
            throw ClassCastException("Property $ARG_UI_PARAMS has different class type")
        }
        value as ForceUpdateFeature.UIParams
    }

    private var versionInfo: VersionInfo by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_VERSION_INFO)
        if (value != null && value !is VersionInfo) {
            throw ClassCastException("Property $ARG_VERSION_INFO has different class type")
        }
        value as VersionInfo
    }

    private val binding by viewBindings { FragmentChatUpdateBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before the base
        // class or any later lifecycle step reads them.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog window is created, and that is why the call
        // sits in onCreate.
        setStyle(STYLE_NO_FRAME, com.ixbevex.coreui.R.style.Theme_ToYou_Dialog_FullScreenWindow)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_chat_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.apply {
                // When showBackButton is false the toolbar gets no navigation icon, so the dialog
                // offers no back action from the toolbar.
                if (uiParams.showBackButton) {
                    setNavigationIcon(com.ixbevex.coreui.R.drawable.ic_back)
                    setNavigationOnClickListener {
                        coordinator.execute(ForceUpdateFeature.Action.Exit())
                    }
                }
                if (uiParams.showCartButton) {
                    inflateMenu(R.menu.menu_cart_container)
                    // This assumes the cart item in menu_cart_container uses a CartWidget as its
                    // action view. Any other view type makes this cast throw.
                    menu.findItem(R.id.cart).apply {
                        (actionView as CartWidget).init(
                            shoppingCartInteractor, uiLocalizator, mvpDelegate
                        )
                        actionView.setOnClickListener {
                            coordinator.execute(ForceUpdateFeature.Action.OpenCart())
                        }
                    }
                }
            }
            // The language is read once per view creation. Later taps on the update button build
            // the URL with this captured value, even if the locale changes while the dialog is
            // open.
            val language = localeManager.language
            versionInfo.let {
                appUpdateView.title = it.title.localized(language)
                appUpdateView.description = it.description.localized(language)
                appUpdateView.buttonText = it.actionTitle.localized(language)
                appUpdateView.setOnUpdateClickListener {
                    // The coordinator receives the localized update URL and decides how to open
                    // it.
                    coordinator.execute(
                        ForceUpdateFeature.Action.OpenUpdateApp(it.updateUrl.localized(language))
                    )
                }
            }

        }
    }

}
