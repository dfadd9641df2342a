/*
 * Shows a list of top-up items and a top-up button under a Moxy presenter, which is built from a
 * Dagger component created from the fragment arguments and a parent's dependencies. The component
 * is stored in the fragment's ViewModel store, so one component is reused while that store lives,
 * and the presenter comes from it. onCreate injects fields before anything else runs. The view
 * then handles item checks, the button, retries and back clicks by forwarding them to the
 * presenter, and the presenter drives the screen through showShimmer, showItems, showNoTopUps and
 * showError, each of which picks one visible state.
 */
package com.ixbevex.wallet.ui.topup

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletTopUpBinding
import com.ixbevex.wallet.presentation.topup.TopUpItem
import com.ixbevex.wallet.presentation.topup.TopUpPresenter
import com.ixbevex.wallet.presentation.topup.TopUpView
import com.ixbevex.wallet.utils.ErrorViewBinder
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class TopUpFragment : BaseFragment(), TopUpView {
    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int get() = R.layout.fragment_wallet_top_up

    /**
     * The factory ignores modelClass and always returns a new component; the cast works only
     * because viewModels requires the component type to be a ViewModel, and it is created only
     * when the store has none.
     */
    private val component: TopUpFeature.Component by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    createComponent() as VM
            }
        },
    )

    private val presenter: TopUpPresenter by moxyPresenter { component.getPresenter() }

    /**
     * Binding goes through requireView, so it must only be read between onViewCreated and view
     * destruction.
     */
    private val binding: FragmentWalletTopUpBinding by viewBindings { FragmentWalletTopUpBinding.bind(requireView()) }

    /**
     * Missing arguments or a missing key give null, while a value of any other type throws
     * ClassCastException instead of being silently dropped.
     */
    private val categoryId: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_CATEGORY_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_CATEGORY_ID has different class type")
        }
        value
    }

    /**
     * Same check as categoryId; for example, a String stored under this key throws rather than
     * becoming a null source.
     */
    private val source: TopUpSource? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SOURCE)
        if (value != null && value !is TopUpSource) {
            throw ClassCastException("Property $ARG_SOURCE has different class type")
        }
        value
    }

    private val actionDelayer: ActionDelayer by actionDelayer()

    /**
     * The adapter captures viewLifecycleOwner, so a new one is made for each view in
     * configureRecycler, called from onViewCreated. It is only read on the main thread.
     */
    private lateinit var recyclerAdapter: TopUpItemsAdapter

    /**
     * Reads categoryId and source from the arguments, so it must run after create has set them,
     * which holds once onCreate triggers the component.
     */
    private fun createComponent(): TopUpFeature.Component {
        return DaggerTopUpFeature_Component
            .factory()
            .create(
                categoryId = categoryId,
                source = source,
                // Dependencies come from the parent fragment first, then from the activity.
                dependencies =
                    (parentFragment as? ComponentOwner)?.component
                        as? TopUpFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component
                        as? TopUpFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
            )
    }

    /**
     * Injection happens before super.onCreate so uiLocalizator and the component exist before the
     * base class or the presenter's lifecycle hooks can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Toolbar navigation shares onBackPressed, so both paths end in
            // presenter.onBackClicked.
            topUpToolbar.setThrottledNavigationOnClickListener { onBackPressed() }
            configureRecycler(topUpRecycler)

            topUpButton.setThrottledClickListener { presenter.onTopUpButtonClicked() }

            topUpError.apply {
                addActionClickListener(ErrorButtonAction.BROWSE_OUR_SPECIALS) {
                    presenter.onBrowseOurSpecialsClicked()
                }
                addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
                    presenter.onRetryClicked()
                }
            }
        }
    }

    private fun configureRecycler(recyclerView: RecyclerView) {
        recyclerAdapter = TopUpItemsAdapter(this.viewLifecycleOwner, uiLocalizator) { isChecked, itemId ->
            presenter.onItemCheckedStateChanged(isChecked, itemId)
        }
        recyclerView.adapter = recyclerAdapter
        // Disabling change animations stops a changed item, such as one whose checked state flips,
        // from cross-fading on update.
        recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }

        val startMarginPx = recyclerView.resources.getDimensionPixelSize(R.dimen.wallet_topup_list_items_top_spacing)
        val verticalMarginPx = recyclerView.resources.getDimensionPixelSize(R.dimen.wallet_topup_list_items_v_spacing)
        // Both rects add space only at the top: the first uses the top spacing dimension, the
        // second the vertical spacing. The predicate reads recyclerAdapter.items by position, so
        // margins go only to TopUpItem.TopUp rows.
        recyclerView.addItemDecoration(
            LinearLayoutMarginItemDecoration(
                Rect(0, startMarginPx, 0, 0),
                Rect(0, verticalMarginPx, 0, 0),
            ) { recyclerAdapter.items[it] is TopUpItem.TopUp },
        )
    }

    /**
     * Besides hiding the other states, this disables the button, so it cannot be clicked until
     * showItems enables it.
     */
    override fun showShimmer() {
        with(binding) {
            topUpShimmer.visibility = View.VISIBLE
            topUpRecycler.visibility = View.GONE
            topUpButtonContainer.visibility = View.GONE
            topUpError.visibility = View.GONE
            topUpButton.isEnabled = false
        }
    }

    override fun showNoTopUps() {
        showErrorView(ErrorViewBinder.NO_TOP_UPS)
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        showErrorView(errorViewBinder)
    }

    /**
     * Unlike showShimmer and showItems, this state switch is passed to actionDelayer.set rather
     * than applied at once. It hides the button container without changing its enabled flag.
     */
    private fun showErrorView(errorViewBinder: ErrorViewBinder) {
        actionDelayer.set {
            with(binding) {
                topUpShimmer.visibility = View.GONE
                topUpRecycler.visibility = View.GONE
                topUpButtonContainer.visibility = View.GONE
                topUpError.visibility = View.VISIBLE

                errorViewBinder.bindView(topUpError)
            }
        }
    }

    /**
     * Items are set before the views are shown, and the button state comes from the presenter, so
     * a list with nothing checked can leave it disabled.
     */
    override fun showItems(items: List<TopUpItem>, isTopUpButtonEnabled: Boolean) {
        recyclerAdapter.setItems(items)
        with(binding) {
            topUpShimmer.visibility = View.GONE
            topUpRecycler.visibility = View.VISIBLE
            topUpButtonContainer.visibility = View.VISIBLE
            topUpError.visibility = View.GONE

            topUpButton.isEnabled = isTopUpButtonEnabled
        }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    companion object {
        /**
         * These keys tie create to the two argument delegates; renaming one side makes the reads
         * return null.
         */
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_SOURCE = "arg_source"

        /**
         * Either value may be null, as when the flow opens the list from checkout or the status
         * screen; the nullable reads above then see null.
         */
        fun create(
            categoryId: String?,
            source: TopUpSource?,
        ): TopUpFragment {
            return TopUpFragment().apply {
                arguments =
                    bundleOf(
                        ARG_CATEGORY_ID to categoryId,
                        ARG_SOURCE to source,
                    )
            }
        }
    }
}
