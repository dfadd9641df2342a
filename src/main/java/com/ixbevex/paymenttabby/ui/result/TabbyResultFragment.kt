/*
 * Shows the outcome of a Tabby connection as one of four states (loading, success, fail, loading
 * error), driven by a Moxy presenter that calls back through the view interface. Clicks on the
 * toolbar, the buttons and the error view's retry action are forwarded to the presenter, and the
 * presenter pushes states back through showState and a blocking dialog through showProgress. The
 * Dagger component is built from the fragment arguments and from dependencies found on the parent
 * fragment or the activity, and is held by a ViewModel. Because of this, create must supply the
 * arguments before the fragment reaches onCreate.
 */
package com.ixbevex.paymenttabby.ui.result

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.ScopedComponent
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.coreui.views.showUnknownError
import com.ixbevex.paymenttabby.R
import com.ixbevex.paymenttabby.databinding.FragmentTabbyResultBinding
import com.ixbevex.paymenttabby.presentation.result.TabbyResultPresenter
import com.ixbevex.paymenttabby.presentation.result.TabbyResultView
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class TabbyResultFragment : BaseFragment(), TabbyResultView {

    /**
     * The binding is built from the inflated view, so it is only usable between view creation and
     * view destruction.
     */
    private val binding by viewBindings { FragmentTabbyResultBinding.bind(requireView()) }

    /**
     * The presenter is taken from the injected component, so it depends on the component being
     * resolvable when Moxy first asks for it.
     */
    private val presenter: TabbyResultPresenter by moxyPresenter { component.presenter }

    private val actionDelayer by actionDelayer()

    override val layoutRes: Int = R.layout.fragment_tabby_result

    /**
     * Injection runs before super.onCreate, so injected members are set before the base class's
     * creation logic runs. Reading component here resolves the ViewModel, which in turn reads
     * args.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The navigation icon is set only in the ErrorLoading state (see applyToolbarState),
            // so this click can only happen there.
            toolbar.setThrottledNavigationOnClickListener { presenter.onBackClicked() }
            tabbyResultOkButton.setThrottledClickListener { presenter.onOkButtonClicked() }
            // Both OK buttons lead to the same presenter call; showState decides which of them is
            // visible.
            tabbyResultOkOutlinedButton.setThrottledClickListener { presenter.onOkButtonClicked() }
            tabbyResultErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
                presenter.onTryAgainClicked()
            }
            tabbyResultContactButton.setThrottledClickListener { presenter.onContactTabbyClicked() }
        }
    }

    /**
     * System back is routed to the presenter just like the toolbar cross, so both exits share one
     * path.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Each state sets every view explicitly, so states can follow one another in any order without
     * leftovers. For example, Fail shows the outlined OK button, the contact button, the tabby
     * image and the failed title, subtitle and icon, while it hides the filled OK button, the
     * progress view and the error view.
     */
    override fun showState(state: TabbyResultView.State) {
        val applyState: () -> Unit = {
            with(binding) {
                applyToolbarState(toolbar, state)
                tabbyResultOkButton.isVisible = state is TabbyResultView.State.Success
                tabbyResultOkOutlinedButton.isVisible = state is TabbyResultView.State.Fail
                tabbyResultContactButton.isVisible = state is TabbyResultView.State.Fail
                applyResultErrorViewState(tabbyResultErrorView, state)
                applyTabbyResultTitleViewState(tabbyResultTitleView, state)
                // The tabby image stays visible in every state except the loading error, where the
                // error view takes its place.
                tabbyResultTabbyImageView.isVisible = state !is TabbyResultView.State.ErrorLoading
                applyTabbyResultSubtitleViewState(tabbyResultSubtitleView, state)
                tabbyResultProgressView.isVisible = state is TabbyResultView.State.Loading
                applyTabbyResultImageViewState(tabbyResultImageView, state)
            }
        }
        // The error state goes through the delayer, all other states are applied at once
        if (state is TabbyResultView.State.ErrorLoading) {
            actionDelayer.set(applyState)
        } else {
            applyState()
        }
    }

    /**
     * The dialog is found by tag so that repeated show calls never stack a second dialog and hide
     * calls with no dialog do nothing. Running pending transactions right away lets the next
     * lookup see the change at once.
     */
    override fun showProgress(isShow: Boolean) {
        val fullscreenProgressDialogFragment =
            childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment
        if (isShow && fullscreenProgressDialogFragment == null) {
            FullscreenProgressDialogFragment.create("")
                .show(childFragmentManager, PROGRESS_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        } else if (!isShow && fullscreenProgressDialogFragment != null) {
            // Dismissing while allowing state loss still works if the fragment's state has already
            // been saved.
            fullscreenProgressDialogFragment.dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun applyToolbarState(
        toolbar: Toolbar,
        state: TabbyResultView.State
    ) {
        // Only the error state gets a close icon tinted cerulean; clearing the icon in other
        // states also removes the back navigation.
        if (state is TabbyResultView.State.ErrorLoading) {
            toolbar.navigationIcon = requireContext().getCompatDrawable(
                CoreUiR.drawable.ic_cross,
                CoreUiR.color.cerulean
            )
        } else {
            toolbar.navigationIcon = null
        }
    }

    private fun applyResultErrorViewState(errorView: ErrorView, state: TabbyResultView.State) {
        if (state is TabbyResultView.State.ErrorLoading) {
            errorView.isVisible = true
            // Error types other than these three leave the error view visible but keep whatever
            // content it had.
            when (state.errorType) {
                TabbyResultView.ErrorType.NETWORK -> errorView.showNetworkError()
                TabbyResultView.ErrorType.SERVER_ERROR -> errorView.showServerError()
                TabbyResultView.ErrorType.UNKNOWN -> errorView.showUnknownError()
                else -> {}
            }
        } else {
            errorView.isVisible = false
        }
    }

    /**
     * A state subtype not named here leaves the title's text and visibility as they were.
     */
    private fun applyTabbyResultTitleViewState(titleView: TextView, state: TabbyResultView.State) {
        if (state is TabbyResultView.State.Fail) {
            titleView.text = getString(CoreUiR.string.tabby_result_title_failed)
            titleView.isVisible = true
        } else if (state is TabbyResultView.State.Loading) {
            titleView.text = getString(CoreUiR.string.tabby_result_title_connecting)
            titleView.isVisible = true
        } else if (state is TabbyResultView.State.ErrorLoading) {
            titleView.isVisible = false
        } else if (state is TabbyResultView.State.Success) {
            titleView.text = getString(CoreUiR.string.tabby_result_title_connected)
            titleView.isVisible = true
        }
    }

    /**
     * This follows the same per-state rules as the title, with subtitle strings in place of title
     * strings.
     */
    private fun applyTabbyResultSubtitleViewState(
        subtitleView: TextView,
        state: TabbyResultView.State
    ) {
        if (state is TabbyResultView.State.Fail) {
            subtitleView.text = getString(CoreUiR.string.tabby_result_subtitle_failed)
            subtitleView.isVisible = true
        } else if (state is TabbyResultView.State.Loading) {
            subtitleView.text = getString(CoreUiR.string.tabby_result_subtitle_connecting)
            subtitleView.isVisible = true
        } else if (state is TabbyResultView.State.ErrorLoading) {
            subtitleView.isVisible = false
        } else if (state is TabbyResultView.State.Success) {
            subtitleView.text = getString(CoreUiR.string.tabby_result_subtitle_connected)
            subtitleView.isVisible = true
        }
    }

    /**
     * Fail and Success each get a tinted icon wrapped in an InsetDrawable, which pads all four
     * sides by 20 dp converted to pixels. All other states hide the image.
     */
    private fun applyTabbyResultImageViewState(
        imageView: ImageView,
        state: TabbyResultView.State
    ) {
        if (state is TabbyResultView.State.Fail) {
            imageView.setImageDrawable(
                InsetDrawable(
                    requireContext().getCompatDrawable(
                        CoreUiR.drawable.ic_tabby_failed_to_connect,
                        CoreUiR.color.amaranth
                    ),
                    imageView.dpToPx(20)
                )
            )
            imageView.isVisible = true
        } else if (state is TabbyResultView.State.Success) {
            imageView.setImageDrawable(
                InsetDrawable(
                    requireContext().getCompatDrawable(
                        CoreUiR.drawable.ic_tabby_connected,
                        CoreUiR.color.de_york
                    ),
                    imageView.dpToPx(20)
                )
            )
            imageView.isVisible = true
        } else {
            imageView.isVisible = false
        }
    }

    companion object {
        private const val ARG_PARAMETERS = "arg_parameters"
        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
        /**
         * This is the intended way to build the fragment, since args reads the bundle key set
         * here.
         */
        fun create(args: TabbyResultFeature.Args) = TabbyResultFragment().apply {
            arguments = bundleOf(ARG_PARAMETERS to args)
        }
    }

    // The component lives in a ViewModel; its dependencies come from the parent fragment or the activity
    private val component: TabbyResultFeature.Component by viewModels {
        // Dependencies are looked up on the parent fragment first and then on the activity. If
        // neither is a ComponentOwner whose component implements TabbyResultFeature.Dependencies,
        // building fails with an exception.
        val componentFactory: () -> ScopedComponent = {
            DaggerTabbyResultFeature_Component
                .factory()
                .create(
                    args,
                    (parentFragment as? ComponentOwner)?.component as? TabbyResultFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? TabbyResultFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
                )
        }
        // The factory ignores modelClass and returns the built component, cast unchecked to the
        // requested type.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                componentFactory.invoke() as T
        }
    }

    /**
     * The arguments are read through the delegate and checked for type before the cast.
     */
    private val args: TabbyResultFeature.Args by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PARAMETERS)
        // A value of the wrong type fails here with a named ClassCastException. A missing value,
        // or missing arguments, passes this check and then fails at the non-null cast below.
        if (value != null && value !is TabbyResultFeature.Args) {
            throw ClassCastException("Property $ARG_PARAMETERS has different class type")
        }
        value as TabbyResultFeature.Args
    }
}
