/*
 * Shows the user's subscriptions as swipeable cards in a ViewPager2, with a dot indicator and a
 * bottom bar that shows either a label or a button for the selected card. A Dagger component is
 * built from the parent fragment's or the activity's dependencies. It supplies the presenter and
 * the injected localizer. The presenter drives the screen through the view callbacks: a shimmer,
 * then either the error view or the card list, plus dialogs and a full-screen progress. Card
 * clicks, toolbar clicks and actions coming back from the child dialogs are all forwarded to the
 * presenter.
 */
package com.ixbevex.wallet.ui.subscriptions

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.getCompatColorStateList
import com.ixbevex.coreui.utils.extensions.runIfViewStillExists
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionsBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionDescription
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionsPresenter
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionsView
import com.ixbevex.wallet.ui.FullScreenProgressDelegate
import com.ixbevex.wallet.ui.subscriptions.manage.SubscriptionManageDialogFeature
import com.ixbevex.wallet.ui.subscriptions.unsubscribe.SubscriptionUnsubscribeDialogFeature
import com.ixbevex.wallet.utils.ErrorViewBinder
import com.ixbevex.wallet.utils.extensions.fullScreenProgress
import com.ixbevex.wallet.utils.fragmentArgs
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import com.ixbevex.coreui.R as coreuiR

/**
 * Implements SubscriptionsView, so the presenter calls the show and hide methods below, and the
 * fragment forwards every user event back to it.
 */
class SubscriptionsFragment : HostFragment(), SubscriptionsView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Built lazily on first use in onViewCreated, after injection has set uiLocalizator. The bound
     * presenter references read the presenter at that moment.
     */
    private val cardsAdapter: SubscriptionsCardsAdapter by lazy {
        SubscriptionsCardsAdapter(
            uiLocalizator,
            onOpenMerchantsClickListener = presenter::onOpenMerchantsClicked,
            onOpenUrlClickListener = presenter::onOpenUrlClicked,
            onSubscriptionProlongateClickListener = presenter::onSubscriptionProlongateClicked,
            onReadMoreClickListener = presenter::onReadMoreClicked,
        )
    }

    /**
     * create puts these arguments into the fragment's Bundle under the qualified name of
     * SubscriptionsFeature.Arguments.
     */
    private val args: SubscriptionsFeature.Arguments by fragmentArgs()

    /**
     * Used only by showError, which runs its view changes through this delayer.
     */
    private val actionsDelayer: ActionDelayer by actionDelayer()

    private val fullScreenProgress: FullScreenProgressDelegate by fullScreenProgress()

    override val layoutRes: Int = R.layout.fragment_wallet_subscriptions

    /**
     * If neither the parent fragment nor the activity exposes SubscriptionsFeature.Dependencies,
     * building the component throws. That failure surfaces on first access, which is in onCreate.
     */
    private val componentDelegate: SubscriptionsFeature.Component by components {
        // Зависимости берём у родительского фрагмента, иначе у активити
        val dependencies =
            (parentFragment as? ComponentOwner)?.component as? SubscriptionsFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? SubscriptionsFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // The screen arguments go into the component together with the dependencies, so the
        // presenter built from it can use them.
        DaggerSubscriptionsFeature_Component.factory().create(args, dependencies)
    }

    /**
     * Returns the same component object as getComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = componentDelegate

    /**
     * The presenter instance comes from the component, so the component must be buildable whenever
     * the presenter is first requested.
     */
    private val presenter: SubscriptionsPresenter by moxyPresenter {
        componentDelegate.presenter
    }

    /**
     * Binds to requireView(), so any access before onViewCreated or after the view is destroyed
     * throws.
     */
    private val binding: FragmentWalletSubscriptionsBinding by viewBindings {
        FragmentWalletSubscriptionsBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiLocalizator is set before the base class's
        // onCreate work runs and before the adapter can be built.
        componentDelegate.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Красим иконку FAQ в цвет cerulean
            (walletSubscriptionsToolbar.menu.findItem(R.id.itemFaq))?.let {
                MenuItemCompat.setIconTintList(
                    it,
                    requireContext().getCompatColorStateList(coreuiR.color.cerulean)
                )
            }
            walletSubscriptionsToolbar.setThrottledOnMenuItemClickListener {
                // Returns true only for the FAQ item; any other item is reported as not handled.
                when (it.itemId) {
                    R.id.itemFaq -> {
                        presenter.onOpenFAQClicked()
                        true
                    }
                    else -> false
                }
            }
            // Toolbar navigation goes through onBackPressed, so it follows the same presenter
            // route as a system back press.
            walletSubscriptionsToolbar.setThrottledNavigationOnClickListener {
                onBackPressed()
            }

            // Keeps two pages on each side of the current card laid out, so the neighbouring cards
            // are already present while swiping.
            walletSubscriptionsPager.offscreenPageLimit = SUBSCRIPTION_PAGER_OFFSCREEN_PAGE_LIMIT
            walletSubscriptionsPager.adapter = cardsAdapter
            // The 12 dp gap is converted to pixels for this pager's display density.
            walletSubscriptionsPager.setPageTransformer(
                MarginPageTransformer(walletSubscriptionsPager.dpToPx(SUBSCRIPTION_CARD_MARGIN_DP))
            )

            (walletSubscriptionsPager.getChildAt(0) as RecyclerView).apply {
                // This relies on the pager's first child being its internal RecyclerView.
                // Disabling clipping lets card content draw past the page bounds, and the
                // overscroll glow is switched off.
                clipChildren = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            // A new callback is registered each time the view is created, on the pager of that
            // view.
            walletSubscriptionsPager.registerOnPageChangeCallback(OnPageChangeCallback())

            walletSubscriptionsErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
                presenter.onRetryClicked()
            }

            walletSubscriptionsButton.setThrottledClickListener {
                // Passes the index of the visible card, so the presenter decides which
                // subscription the bottom button applies to.
                presenter.onWalletSubscriptionsButtonClicked(walletSubscriptionsPager.currentItem)
            }
        }
    }

    /**
     * While loading, only the shimmer is visible. The error view, the indicator, the pager and the
     * bottom card are all hidden.
     */
    override fun showShimmer() {
        binding.apply {
            walletShimmer.walletShimmerContainer.visibility = View.VISIBLE
            walletSubscriptionsErrorView.visibility = View.GONE
            walletSubscriptionsIndicator.visibility = View.GONE
            walletSubscriptionsPager.visibility = View.GONE
            walletSubscriptionsBottomCard.visibility = View.GONE
        }
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        // Unlike the other state changes, the error state is applied through the delayer.
        actionsDelayer.set {
            binding.apply {
                walletShimmer.walletShimmerContainer.visibility = View.GONE
                walletSubscriptionsErrorView.visibility = View.VISIBLE
                errorViewBinder.bindView(walletSubscriptionsErrorView)
                walletSubscriptionsIndicator.visibility = View.GONE
                walletSubscriptionsPager.visibility = View.GONE
                walletSubscriptionsBottomCard.visibility = View.GONE
            }
        }
    }

    override fun showSubscriptions(subscriptions: List<SubscriptionDescription>) {
        binding.apply {
            walletShimmer.walletShimmerContainer.visibility = View.GONE
            walletSubscriptionsErrorView.visibility = View.GONE
            walletSubscriptionsIndicator.visibility = View.VISIBLE
            // The dot count follows the list size. An empty list gives zero dots.
            walletSubscriptionsIndicator.countOfDots = subscriptions.size
            walletSubscriptionsPager.visibility = View.VISIBLE

            // Запоминаем текущую карточку, чтобы после применения списка обновить под неё нижнюю панель
            val currentItemIndex = walletSubscriptionsPager.currentItem
            // The bottom card is shown at once, but its label or button is set only in the
            // callback after the adapter has applied the list.
            walletSubscriptionsBottomCard.visibility = View.VISIBLE
            cardsAdapter.setItems(subscriptions, runIfViewStillExists {
                // The index saved before the update may no longer exist. For example, current item
                // 3 with a new list of 2 fails the check, and the bottom bar keeps its previous
                // state. An empty list never updates it.
                if (currentItemIndex in subscriptions.indices) {
                    updateBottomBarState(subscriptions[currentItemIndex].bottomBarState)
                }
            })
        }
    }

    override fun showSubscription(subscriptionIndex: Int) {
        binding.apply {
            // Jumps without animation. When the position actually changes, ViewPager2 calls
            // onPageSelected, which updates the indicator and the bottom bar.
            walletSubscriptionsPager.setCurrentItem(subscriptionIndex, false)
        }
    }

    override fun showSubscriptionManage(subscription: Subscription) {
        // Both dialogs are shown as child fragments with no tag. Their results come back through
        // executeFeatureAction.
        SubscriptionManageDialogFeature.createDialogFragment(subscription)
            .show(childFragmentManager, null)
    }

    override fun showUnsubscribeConfirmation() {
        SubscriptionUnsubscribeDialogFeature.createDialogFragment()
            .show(childFragmentManager, null)
    }

    override fun showLoading() {
        fullScreenProgress.showDialog()
    }

    override fun hideLoading() {
        fullScreenProgress.hideDialog()
    }

    /**
     * Back is not handled locally; the presenter decides what leaving the screen does.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Any action type not listed is ignored. A Prolongate from the manage dialog uses the same
     * presenter method as the prolongate click on a card.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is SubscriptionManageDialogFeature.Action.Upgrade -> presenter.onUpgradeToClicked(action.subscriptionId)
            is SubscriptionManageDialogFeature.Action.Prolongate -> presenter.onSubscriptionProlongateClicked(
                action.subscriptionId
            )
            is SubscriptionManageDialogFeature.Action.Unsubscribe -> presenter.onUnsubscribeRequested(action.subscription)
            is SubscriptionUnsubscribeDialogFeature.Action.ConfirmUnsubscribe -> presenter.onUnsubscribeConfirmed()
        }
    }

    /**
     * Label and Button are mutually exclusive: each state shows one view and hides the other.
     */
    private fun updateBottomBarState(state: SubscriptionDescription.BottomBarState) {
        binding.apply {
            when (state) {
                is SubscriptionDescription.BottomBarState.Label -> {
                    walletSubscriptionsLabel.visibility = View.VISIBLE
                    walletSubscriptionsLabel.setText(state.textRes)
                    walletSubscriptionsButton.visibility = View.GONE
                }
                is SubscriptionDescription.BottomBarState.Button -> {
                    walletSubscriptionsLabel.visibility = View.GONE
                    walletSubscriptionsButton.visibility = View.VISIBLE
                    // The button's background tint is resolved from the state's colour resource,
                    // using the button's own context.
                    walletSubscriptionsButton.backgroundTintList =
                        ContextCompat.getColorStateList(
                            walletSubscriptionsButton.context,
                            state.bgColorRes
                        )
                    walletSubscriptionsButton.setText(state.captionRes)
                }
            }
        }
    }

    // обработчик смены текущей карточки с подписками в ViewPager:
    // устанавливает активную точку в индикаторе и обновляет нижнюю панель
    // под состояние выбранной карточки
    inner class OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions map one-to-one to indicator dots and to adapter items, so the adapter's
            // list must match what the pager displays.
            binding.walletSubscriptionsIndicator.activeDotIndex = position

            // Reads the state from the adapter's current items, not from the list last passed to
            // showSubscriptions.
            updateBottomBarState(cardsAdapter.items[position].bottomBarState)
        }
    }

    companion object {

        fun create(args: SubscriptionsFeature.Arguments): Fragment = SubscriptionsFragment().apply {
            // The Bundle is sized for its single entry. The cast requires the Arguments
            // implementation to be Parcelable.
            arguments = Bundle(1).apply {
                putParcelable(SubscriptionsFeature.Arguments::class.qualifiedName, args as Parcelable)
            }
        }

        /**
         * The gap between cards in dp, converted to pixels in onViewCreated.
         */
        private const val SUBSCRIPTION_CARD_MARGIN_DP = 12
        /**
         * The number of pages retained on each side of the current card.
         */
        private const val SUBSCRIPTION_PAGER_OFFSCREEN_PAGE_LIMIT = 2
    }
}
