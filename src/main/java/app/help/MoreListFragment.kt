/*
 * Shows the More screen: an account or guest header, menu entries, a language switch, a city name,
 * a cart button and a list of extra options, and forwards the user's taps to a Moxy presenter. Its
 * Dagger component lives in a ViewModel, built from dependencies found on the parent fragment or
 * the activity, and injects fields in onCreate before the presenter and adapter are first used.
 * onViewCreated wires the listeners, the list adapter and the cart stub. The presenter then pushes
 * state back through the ProfileView methods, which switch between the signed-in and guest
 * layouts.
 */
package app.help

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.core.holders.CartButtonState
import app.di.ComponentHolder
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import app.navigation8.toRoute
import app.resources.ColorIds
import app.resources.DrawableIds
import app.route.AppScreen
import app.theme3.AvatarViews
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.more.databinding.FragmentMoreListBinding
import com.ixbevex.more.presentation.more.MoreListPresenter
import com.ixbevex.viewadapter.cart.CartView
import ids.LayoutIds
import ids.MenuIds
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ui.profile.ProfileItem
import ui.profile.ProfileView

internal open class MoreListFragment : BaseFragment(), ProfileView {
    protected val binding: FragmentMoreListBinding by viewBoundValue {
        FragmentMoreListBinding.bind(requireView())
    }
    /**
     * The listener is attached only between onResume and onPause, so RadioGroup.check calls from
     * showLanguage while the fragment is paused don't reach the presenter.
     */
    private val languageChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            MenuIds.englishLanguageButton -> presenter.switchToEnglish()
            MenuIds.arabicLanguageButton -> presenter.switchToArabic()
        }
    }

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var localeManager: LocaleManager
    private var isSignedIn = false
    private lateinit var cartView: View
    /**
     * Built on first access, which first happens in onViewCreated; localeManager is lateinit, so
     * touching the adapter before onCreate's injection would throw.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MoreListAdapter(
            localeManager,
            presenter::onMoreExternalOptionClicked
        )
    }

    /**
     * The presenter is taken from the ViewModel-held component, so it is built with that
     * component's dependencies.
     */
    protected val presenter: MoreListPresenter by moxyPresenter {
        viewModel.moreListPresenter()
    }

    /**
     * Scoped to this fragment through viewModels, so the component and anything it caches survive
     * configuration changes along with the ViewModel.
     */
    private val viewModel by viewModels<MoreListComponent> {
        viewModelFactoryOf {
            // The dependencies come from the parent fragment first, then from the activity
            val dependencies = (parentFragment as? ComponentHolder)?.component as? MoreListDependencies
                ?: (activity as? ComponentHolder)?.component as? MoreListDependencies
                ?: throw Exception("ParentComponent not provided for " + this@MoreListFragment.javaClass.name)
            DaggerMoreListComponent.factory().create(dependencies)
        }
    }

    override suspend fun check() = AppScreen.MORE.toRoute()

    // region Create stored references
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before anything in
        // the base onCreate or later lifecycle reads them.
        viewModel.injectMembers(this)
        super.onCreate(savedInstanceState)
    }
    // endregion

    // region Create/update UI
    override fun onBackPressed() {
        super.onBackPressed()
        // The presenter hears about the back press only after the base fragment has handled it.
        presenter.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.moreLanguageRadioGroup.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.moreLanguageRadioGroup.setOnCheckedChangeListener(languageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackClick()
        binding.moreAccountBackgroundView.setDebouncedClickListener { _ ->
            presenter.onAccountClicked()
        }
        binding.moreGuestModeView.setOnProceedClickListener {
            presenter.onProceedClicked()
        }
        binding.moreFavoriteMerchantsTextView.setDebouncedClickListener {
            presenter.onFavoriteMerchantsClicked()
        }
        binding.morePaymentsTextView.setDebouncedClickListener {
            presenter.onPaymentsClicked()
        }
        binding.moreSubscriptionsTextView.setDebouncedClickListener {
            presenter.onSubscriptionsClicked()
        }
        binding.moreAddressesTextView.setDebouncedClickListener {
            presenter.onAddressesClicked()
        }
        binding.moreCityBackgroundView.setDebouncedClickListener {
            presenter.onCityClicked()
        }
        binding.moreChatSettingsTextView.setDebouncedClickListener {
            presenter.onChatSettingsClicked()
        }
        binding.moreTermsTextView.setDebouncedClickListener {
            presenter.onTermsClicked()
        }
        binding.morePrivacyPolicyTextView.setDebouncedClickListener {
            presenter.onPrivacyPolicyClicked()
        }
        binding.moreAboutTextView.setDebouncedClickListener {
            presenter.onAboutClicked()
        }
        binding.moreLoyaltyView.setDebouncedClickListener {
            presenter.onLoyaltyClicked()
        }
        binding.moreReferralView.setDebouncedClickListener {
            presenter.onReferralClicked()
        }

        binding.moreExternalSectionRecyclerView.adapter = adapter
        // The stub's layout must be set before inflate, and each new view binding gets a fresh
        // stub, so cartView is replaced every time the view is recreated.
        binding.moreCartViewStub.layoutResource = LayoutIds.cartView
        cartView = binding.moreCartViewStub.inflate()
        (cartView as CartView).attachLifecycle(viewLifecycleOwner, presenter::onCartClicked)
    }

    /**
     * An empty list hides the whole section without submitting anything, so the adapter keeps its
     * previous rows, just out of sight.
     */
    private fun showMoreOptions(externalOptions: List<ProfileItem>) {
        if (externalOptions.isEmpty()) {
            binding.moreExternalSectionContainer.isVisible = false
        } else {
            binding.moreExternalSectionContainer.isVisible = true
            adapter.submitMoreOptions(externalOptions)
        }
    }

    /**
     * cartView is lateinit and set in onViewCreated, so this call throws
     * UninitializedPropertyAccessException if it arrives before the view exists.
     */
    override fun showCart(state: CartButtonState) {
        (cartView as CartView).setCartContent(state)
    }
    // endregion

    // region Requested data
    override fun showAuthMode(
        userProfile: UserProfile,
        isSubscribed: Boolean,
        isLoyaltyTierEnabled: Boolean,
        isLoyaltyViewed: Boolean,
        moreOptions: List<ProfileItem>,
    ) {
        isSignedIn = true
        binding.moreAuthModeViewHelper.isVisible = true
        binding.moreGuestModeView.isVisible = false
        binding.moreSubscriptionsTextView.isVisible = isSubscribed
        binding.moreLoyaltyView.isVisible = isLoyaltyTierEnabled
        // The "new" label and the referral entry use opposite flags: with isLoyaltyViewed = false
        // the label shows and referral hides, and with true it is the other way round.
        binding.moreLoyaltyNewLabel.isVisible = !isLoyaltyViewed
        binding.moreReferralView.isVisible = isLoyaltyViewed

        binding.moreAccountNameTextView.text = userProfile.fullName
        AvatarViews.bindUserProfile(binding.moreAccountAvatarView, userProfile)
        // Only the start drawable is set; the icon shows whenever isEmailVerified is false or
        // null, and the other three slots are cleared.
        binding.moreAccountInfoTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (userProfile.isEmailVerified != true) {
                getTintedDrawable(
                    requireContext(),
                    DrawableIds.unverifiedEmailIcon,
                    ColorIds.unverifiedEmailTint
                )
            } else {
                null
            },
            null,
            null,
            null,
        )

        // The support listener is replaced on every mode change, so the last showAuthMode or
        // showGuestMode call decides which presenter method a tap reaches.
        binding.moreSupportTextView.setDebouncedClickListener {
            presenter.onSupportClicked()
        }

        showMoreOptions(moreOptions)
    }

    override fun showGuestMode(
        moreOptions: List<ProfileItem>,
        isLoyaltyTierEnabled: Boolean,
        isLoyaltyViewed: Boolean
    ) {
        isSignedIn = false
        binding.moreAuthModeViewHelper.isVisible = false
        binding.moreGuestModeView.isVisible = true
        binding.moreLoyaltyView.isVisible = isLoyaltyTierEnabled
        binding.moreLoyaltyNewLabel.isVisible = !isLoyaltyViewed
        binding.moreReferralView.isVisible = isLoyaltyViewed

        // Guests reach a different presenter handler from signed-in users for the same support
        // entry.
        binding.moreSupportTextView.setDebouncedClickListener {
            presenter.onGuestSupportClicked()
        }

        showMoreOptions(moreOptions)
    }

    override fun showWelleLor(area: WelleLor) {
        binding.moreCityTextView.text = area.name
    }

    /**
     * Checking a button fires languageChangeListener if it is attached and the selection changes,
     * so calling this while resumed also calls back into the presenter's switch method.
     */
    override fun showLanguage(languageCode: Language) {
        when (languageCode) {
            Language.EN -> binding.moreLanguageRadioGroup.check(MenuIds.englishLanguageButton)
            Language.AR -> binding.moreLanguageRadioGroup.check(MenuIds.arabicLanguageButton)
        }
    }
    // endregion

    // region Create/update UI
    override val layoutRes: Int = LayoutIds.fragmentMoreList
    // endregion
}
