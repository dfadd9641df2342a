/*
 * Shows the card verification screen. The fragment reads its Args from its arguments, builds a
 * Dagger component kept in its own ViewModelStore, injects itself from that component and passes
 * user actions to a Moxy presenter. The presenter answers through the CardVerificationView
 * methods: it fills the receipt, shows or hides a full-screen progress dialog and opens the
 * support dialog. Instances should come from create, because reading args fails when the arguments
 * bundle or its entry is missing.
 */
package com.ixbevex.wallet.ui.cardVerification

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.settings.SupportChannels
import ui.BaseFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentCardVerificationBinding
import com.ixbevex.wallet.presentation.cardVerification.CardVerificationPresenter
import com.ixbevex.wallet.presentation.cardVerification.CardVerificationView
import com.ixbevex.wallet.ui.views.addPaymentMethods
import com.ixbevex.wallet.ui.views.addSubscriptionFee
import com.ixbevex.wallet.ui.views.addTopUp
import com.ixbevex.wallet.ui.views.addTotal
import com.ixbevex.wallet.utils.extensions.fullScreenProgress
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class CardVerificationFragment : BaseFragment(), CardVerificationView {

    companion object {
        fun create(args: CardVerificationFeature.Args): Fragment = CardVerificationFragment().apply {
            arguments = Bundle(1).apply {
                // The key is the qualified class name of Args, the same key the args delegate
                // reads back. The explicit cast throws ClassCastException if the Args value is not
                // Parcelable.
                putParcelable(CardVerificationFeature.Args::class.qualifiedName, args as Parcelable)
            }
        }
    }

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes = R.layout.fragment_card_verification

    /**
     * The component is held as a ViewModel in this fragment's viewModelStore, so it is built once
     * per store rather than on every call. The factory ignores modelClass and always returns the
     * component.
     */
    private val component: CardVerificationFeature.Component by createViewModelLazy(
        CardVerificationFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Args are read here, inside the factory, so they are only resolved when the
                    // component is first requested.
                    val featureArgs = args
                    // Dependencies come from the parent fragment first, then from the activity
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? CardVerificationFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? CardVerificationFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@CardVerificationFragment.javaClass.name}"
                            )
                    // The unchecked cast holds only because the Component class is the only class
                    // this factory is asked for.
                    return DaggerCardVerificationFeature_Component.factory()
                        .create(featureArgs, dependencies) as VM
                }
            }
        }
    )

    private val presenter by moxyPresenter<CardVerificationPresenter> { component.presenter }

    private val binding by viewBindings { FragmentCardVerificationBinding.bind(requireView()) }

    /**
     * Nothing is cached here: each read calls requireArguments and getParcelable again. It throws
     * when arguments are null or the entry is absent.
     */
    private val args: CardVerificationFeature.Args by ReadOnlyProperty { thisRef: Fragment, _: KProperty<*> ->
        thisRef.requireArguments()
            .getParcelable<CardVerificationFeature.Args>(CardVerificationFeature.Args::class.qualifiedName)!!
    }

    private val fullScreenProgressDelegate by fullScreenProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so resourceManager and uiLocalizator are already
        // set when the base class and the later onViewCreated use them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        cardVerificationToolbar.setThrottledNavigationOnClickListener { presenter.onBackClicked() }

        // The CVV info tap is handled inside this fragment. Every other callback goes straight to
        // the presenter, and the support phone comes from the core UI string resources.
        cardVerificationFragmentCardVerificationView.init(
            getString(CoreUiR.string.common_support_phone),
            resourceManager,
            ::onCvvInfoClicked,
            presenter::onSendCVVClicked,
            presenter::onContactSupportClicked,
            presenter::onCallPhoneNumberClicked,
            presenter::onChatSupportClicked
        )

        cardVerificationFragmentCardVerificationView.setData(args.card)
    }

    override fun showData(
        receipt: CardVerificationFeature.Args.Receipt,
        paymentParts: List<PaymentPart>
    ) {
        binding.cardVerificationFragmentReceipt.setData(uiLocalizator) {
            // The receipt lines depend on the variant. A TopUp lists original cost, discount and
            // discounted cost, then a total without VAT. A Subscription lists one fee equal to its
            // total, then that total with its vatPercent.
            when (receipt) {
                is CardVerificationFeature.Args.Receipt.TopUp -> {
                    addTopUp(
                        originalCost = receipt.originalCost,
                        discount = receipt.discount,
                        discountedCost = receipt.discountedCost
                    )
                    addTotal(
                        total = receipt.totalAmount,
                        vatPercent = null
                    )
                }

                is CardVerificationFeature.Args.Receipt.Subscription -> {
                    addSubscriptionFee(total = receipt.totalAmount)
                    addTotal(
                        total = receipt.totalAmount,
                        vatPercent = receipt.vatPercent
                    )
                }
            }

            // Payment methods are added after either branch, with the wallet amount warning always
            // turned off.
            addPaymentMethods(
                paymentParts = paymentParts,
                showWalletAmountWarning = false
            )
        }
    }

    override fun onBackPressed() {
        // The system back press goes through the presenter, the same as the toolbar navigation
        // click.
        presenter.onBackClicked()
    }

    override fun hideLoading() {
        fullScreenProgressDelegate.hideDialog()
    }

    override fun showLoading() {
        fullScreenProgressDelegate.showDialog()
    }

    override fun showSupportDialog(supportChannels: SupportChannels) {
        binding.cardVerificationFragmentCardVerificationView.showSupportDialog(supportChannels)
    }

    private fun onCvvInfoClicked() {
        // The keyboard is hidden first, and then the explanation sheet is shown on the parent
        // fragment manager without a tag.
        binding.cardVerificationFragmentCardVerificationView.hideKeyboard()
        CvvExplanationBottomSheetDialogFragment().show(parentFragmentManager, null)
    }
}
