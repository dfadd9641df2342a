/*
 * Shows a bottom sheet listing merchant subscriptions that a caller passes in through create(),
 * with a Moxy presenter deciding what is on screen. The list travels as a serialized argument, is
 * read back by a delegate, and is given to a Dagger component that is built once and kept in this
 * fragment's ViewModelStore. The presenter comes from that component and drives the view through
 * showShimmer, showItems and showError, each of which leaves exactly one of the shimmer, recycler
 * or error view visible. Retry taps and any dismissal of the sheet are passed back to the
 * presenter.
 */
package com.ixbevex.wallet.ui.merchant

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreui.ui.BaseBottomSheetDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.DaggerMerchantSubscriptionsDialogFeature_Component
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.BottomSheetMerchantSubscriptionsBinding
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItem
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsView
import com.ixbevex.wallet.utils.ErrorViewBinder
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MerchantSubscriptionsBottomSheetDialog : BaseBottomSheetDialogFragment(), MerchantSubscriptionsView {

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * A value of another type fails the explicit check; a missing argument gets past it as null
     * and then fails at the cast to the non-null list type, so create() must always be used.
     */
    private val subscriptionDetails: List<MerchantSubscriptionDetails> by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SUBSCRIPTIONS)
        if (value != null && value !is List<*>) {
            throw ClassCastException("Property $ARG_SUBSCRIPTIONS has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<MerchantSubscriptionDetails>
    }

    // The component is kept in this fragment's ViewModelStore; its dependencies come
    // from the parent fragment first, then from the activity.
    private val component by createViewModelLazy(
        viewModelClass = MerchantSubscriptionsDialogFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            val componentFactory: () -> MerchantSubscriptionsDialogFeature.Component = {
                val factory = DaggerMerchantSubscriptionsDialogFeature_Component.factory()
                factory.create(
                    subscriptionDetails = subscriptionDetails,
                    dependencies = (parentFragment as? ComponentOwner)?.component as? MerchantSubscriptionsDialogFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? MerchantSubscriptionsDialogFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                )
            }
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always returns the component, which works
                 * only because this lazy asks for exactly that class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentFactory() as VM
            }
        }
    )

    /**
     * Touching the presenter builds the component first if it does not exist yet.
     */
    private val presenter by moxyPresenter { component.presenter }

    /**
     * requireView() throws before onCreateView has returned a view, so the binding can only be
     * used from onViewCreated onward.
     */
    private val binding by viewBindings { BottomSheetMerchantSubscriptionsBinding.bind(requireView()) }

    /**
     * Unsynchronized lazy, so it is only touched from the main thread; uiLocalizator must already
     * be injected, which onCreate ensures.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MerchantSubscriptionsAdapter(
            uiLocalizator = uiLocalizator,
            onSubscriptionClick = presenter::onSubscriptionClicked
        )
    }

    private val actionDelayer by actionDelayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the component, reading the arguments, and fills injected fields before the base
        // class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int = com.ixbevex.coreui.R.style.Theme_ToYou_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_merchant_subscriptions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.walletMerchantSubscriptionsRecycler.adapter = adapter
        // With no item animator, replacing the list redraws rows without change animations.
        binding.walletMerchantSubscriptionsRecycler.itemAnimator = null
        binding.walletMerchantSubscriptionsErrorView.setRetryClickListener { presenter.refreshSubscription() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every way the sheet closes, such as swipe, back or a tap outside, not only for
        // a close button.
        presenter.onCloseClicked()
    }

    override fun showShimmer() {
        binding.walletMerchantSubscriptionsShimmer.isVisible = true
        binding.walletMerchantSubscriptionsRecycler.isVisible = false
        binding.walletMerchantSubscriptionsErrorView.isVisible = false
    }

    override fun showItems(subscriptions: List<MerchantSubscriptionsItem>) {
        binding.walletMerchantSubscriptionsShimmer.isVisible = false
        binding.walletMerchantSubscriptionsRecycler.isVisible = true
        binding.walletMerchantSubscriptionsErrorView.isVisible = false

        adapter.setItems(subscriptions)
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        // Unlike the other two states, the error state is applied through actionDelayer instead of
        // at once.
        actionDelayer.set {
            binding.walletMerchantSubscriptionsShimmer.isVisible = false
            binding.walletMerchantSubscriptionsRecycler.isVisible = false
            binding.walletMerchantSubscriptionsErrorView.isVisible = true
            errorViewBinder.bindView(binding.walletMerchantSubscriptionsErrorView)
        }
    }

    companion object {
        private const val ARG_SUBSCRIPTIONS = "arg_subscriptions"

        fun create(subscriptionDetails: List<MerchantSubscriptionDetails>): DialogFragment =
            MerchantSubscriptionsBottomSheetDialog().apply {
                this.arguments = Bundle(1).apply {
                    // Copied into an ArrayList because putSerializable needs a Serializable value
                    // and the List interface is not one; Bundle(1) is sized for this single entry.
                    putSerializable(ARG_SUBSCRIPTIONS, ArrayList(subscriptionDetails))
                }
            }
    }
}
