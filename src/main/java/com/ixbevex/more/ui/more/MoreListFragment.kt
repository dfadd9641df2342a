/*
 * Shows the "more" screen, with either an account header or a guest prompt, plus language choice,
 * city, cart and links to settings and support, and sends each tap to a Moxy presenter. The
 * presenter replies through the MoreListView methods below, which change views and state. A Dagger
 * component held as a ViewModel supplies the presenter and is injected in onCreate before the view
 * exists. showAuthMode and showGuestMode set isLogged, and showSupportContacts later reads it to
 * decide whether chat support is offered.
 */
package com.ixbevex.more.ui.more

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog.Action
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.theme3.AvatarViews
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentMoreListBinding
import com.ixbevex.more.presentation.more.MoreListPresenter
import com.ixbevex.more.presentation.more.MoreListView
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class MoreListFragment : BaseFragment(), MoreListView {
    @Inject
    internal lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    override val layoutRes = R.layout.fragment_more_list

    /**
     * The component lives in this fragment's ViewModelStore, so it is built once per store and
     * reused when the fragment is recreated. The factory looks for MoreListFeature.Dependencies
     * first on the parent fragment, then on the host activity, and throws if neither has them.
     */
    private val component by viewModels<MoreListFeature.Component> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Dependencies come from the parent fragment, falling back to the host activity
                val dependencies = (parentFragment as? ComponentOwner)?.component as? MoreListFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? MoreListFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${this@MoreListFragment.javaClass.name}")
                // The unchecked cast holds because viewModels only asks this factory for
                // MoreListFeature.Component.
                @Suppress("UNCHECKED_CAST") return DaggerMoreListFeature_Component.factory()
                    .create(dependencies) as T
            }
        }
    }

    /**
     * The first access to presenter also builds the component if it does not exist yet.
     */
    private val presenter by moxyPresenter { component.presenter }

    private val binding by viewBindings { FragmentMoreListBinding.bind(requireView()) }

    /**
     * Set only by showAuthMode and showGuestMode, so it stays false until the presenter reports an
     * auth state.
     */
    private var isLogged = false

    /**
     * Maps the checked radio button to a presenter call and ignores any other id.
     */
    private val onLanguageCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.moreEnglishRadioButton -> presenter.onEnglishClicked()
            R.id.moreArabicRadioButton -> presenter.onArabicClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so shoppingCartInteractor and uiLocalizator are
        // set before onViewCreated passes them to cartView.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setThrottledNavigationOnClickListener { presenter.onBackClicked() }
            moreAccountBackgroundView.setThrottledClickListener { presenter.onProfileClicked() }
            moreGuestModeView.setOnProceedClickListener { presenter.onLoginClicked() }
            moreFavoriteMerchantsTextView.setThrottledClickListener { presenter.onFavoriteMerchantsClicked() }
            morePreferredDrivers.setThrottledClickListener { presenter.onPreferredDriversClicked() }
            morePaymentsTextView.setThrottledClickListener { presenter.onPaymentsClicked() }
            moreSubscriptionsView.setThrottledClickListener { presenter.onSubscriptionsClicked() }
            moreAddressesTextView.setThrottledClickListener { presenter.onAddressesClicked() }
            moreCityBackgroundView.setThrottledClickListener { presenter.onCitiesClicked() }
            moreChatSettingsTextView.setThrottledClickListener { presenter.onChatSettingsClicked() }
            moreSupportTextView.setThrottledClickListener { presenter.onSupportClicked() }
            moreTermsTextView.setThrottledClickListener { presenter.onTermsClicked() }
            morePrivacyPolicyTextView.setThrottledClickListener { presenter.onPrivacyPolicyClicked() }
            moreAboutTextView.setThrottledClickListener { presenter.onAboutClicked() }
            // cartView gets this fragment's mvpDelegate, which ties its presenter state to this
            // screen's lifecycle.
            cartView.init(shoppingCartInteractor = shoppingCartInteractor, uiLocalizator = uiLocalizator, mvpDelegate)
            cartView.setThrottledClickListener { presenter.onCartClicked() }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The presenter hears about the back press only after the base class has handled it.
        presenter.onBackClicked()
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only while the fragment is resumed, so check() calls from
        // showLanguage made before onResume or after onPause never reach the presenter.
        binding.moreLanguageRadioGroup.setOnCheckedChangeListener(onLanguageCheckedChangeListener)
    }

    override fun onPause() {
        super.onPause()
        // Detaching here keeps programmatic checks made while paused from being reported as user
        // choices.
        binding.moreLanguageRadioGroup.setOnCheckedChangeListener(null)
    }

    /**
     * For any language other than EN or AR, the current radio selection stays as it is.
     */
    override fun showLanguage(language: Language) {
        when (language) {
            Language.EN -> binding.moreLanguageRadioGroup.check(R.id.moreEnglishRadioButton)
            Language.AR -> binding.moreLanguageRadioGroup.check(R.id.moreArabicRadioButton)
            else -> Unit
        }
    }

    /**
     * The attention icon goes in the start slot when emailVerified is false or null, and 0 leaves
     * that slot empty. The subscriptions row is shown only when isShowSubscriptions is true.
     */
    override fun showAuthMode(userProfile: UserProfile, isShowSubscriptions: Boolean) {
        isLogged = true
        with(binding) {
            moreAuthModeViewHelper.isVisible = true
            moreGuestModeView.isGone = true
            moreSubscriptionsView.isVisible = isShowSubscriptions
            moreAccountNameTextView.text = userProfile.fullName
            AvatarViews.bindUserProfile(moreAccountAvatarView, userProfile)
            moreAccountEditTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (userProfile.emailVerified == true) 0 else CoreUiR.drawable.ic_attention,
                0,
                0,
                0
            )
        }
    }

    /**
     * Only the two mode views switch here; the account name, avatar and subscriptions visibility
     * keep their last values.
     */
    override fun showGuestMode() {
        isLogged = false
        with(binding) {
            moreAuthModeViewHelper.isGone = true
            moreGuestModeView.isVisible = true
        }
    }

    override fun showWelleLor(welleLor: WelleLor) {
        binding.moreCityNameTextView.text = welleLor.name
    }

    /**
     * Actions are added in the order call, chat, email, and chat is added only for a logged-in
     * user. For example, if all three channels are enabled for a guest, the sheet lists call and
     * email. If no channel is enabled, the dialog is still shown, with an empty list.
     */
    override fun showSupportContacts(supportChannels: SupportChannels) {
        val context = requireContext()
        val actions = mutableListOf<Action>().apply {
            if (supportChannels.isCallSupportEnabled) {
                val icon = context.getCompatDrawable(CoreUiR.drawable.ic_call)
                val title = getString(CoreUiR.string.common_call_support)
                add(Action(icon = icon, title = title, tag = CALL_TAG))
            }
            if (supportChannels.isChatSupportEnabled && isLogged) {
                val icon = context.getCompatDrawable(CoreUiR.drawable.ic_chat)
                val title = getString(CoreUiR.string.common_chat_support)
                add(Action(icon = icon, title = title, tag = CHAT_TAG))
            }
            if (supportChannels.isEmailUsEnabled) {
                val icon = context.getCompatDrawable(CoreUiR.drawable.ic_email)
                val title = getString(CoreUiR.string.common_email_support)
                add(Action(icon = icon, title = title, tag = EMAIL_TAG))
            }
        }

        ActionsBottomSheetDialog(context, actions = actions) { action ->
            when (action.tag) {
                CALL_TAG -> presenter.onSupportCallClicked()
                CHAT_TAG -> presenter.onSupportChatClicked()
                EMAIL_TAG -> presenter.onSupportMailClicked()
            }
        }.show()
    }

    companion object {
        /**
         * These tags are compared by value in showSupportContacts, so each one must stay distinct.
         */
        private const val CALL_TAG = "call_tag"

        private const val CHAT_TAG = "chat_tag"

        private const val EMAIL_TAG = "email_tag"

        /**
         * Builds the fragment with no arguments, because the screen's data comes from the
         * presenter.
         */
        fun create(): MoreListFragment = MoreListFragment()
    }
}
