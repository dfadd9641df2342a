/*
 * Runs the screen for one FAQ topic, with a Moxy presenter driving it through the QuestionsView
 * callbacks. The view model is built lazily from dependencies found on the parent fragment or the
 * hosting activity, plus the args that create bundled. That view model both injects this fragment
 * and supplies the presenter. The adapter exists only between onViewCreated and onDestroyView. Row
 * clicks go to the presenter, except URL clicks, which open here in a custom tab.
 */
package app.faq.topic

import analytics2.ValueSource
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.card.openUrlInCustomTab
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.core.args.args
import app.di.components.LayoutIds
import app.errors.ErrorKind
import app.theme3.ActionLabel
import app.theme3.ErrorViews
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.faq.databinding.FragmentFaqTopicBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import questions.QuestionsView

class FaqTopicFragment : BaseFragment(), QuestionsView {
    override val layoutId = LayoutIds.layoutFirst

    companion object {
        fun create(args: FaqTopicFeature.Args): Fragment {
            val fragment = FaqTopicFragment()
            // This key must match the one the args delegate below reads.
            fragment.arguments = bundleOf("arg_source" to args)
            return fragment
        }
    }

    private val args: FaqTopicFeature.Args by args("arg_source", null)

    private val viewModel: FaqTopicFeature.FaqTopicFragmentBase by viewModels {
        viewModelFactoryOf {
            // Dependencies come from the parent fragment, else from the hosting activity.
            val dependencies =
                (parentFragment as? ValueSource)?.provide() as? FaqTopicFeature.FaqTopicDependencies
                    ?: (activity as? ValueSource)?.provide() as? FaqTopicFeature.FaqTopicDependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            FaqTopicFactories.factory().create(dependencies, args)
        }
    }

    private val presenter by moxyPresenter { viewModel.presenter }

    private val binding by viewBoundValue { FragmentFaqTopicBinding.bind(requireView()) }

    private var adapter: FaqTopicAdapter? = null

    @Inject
    lateinit var errorHandler: ErrorHandler

    override fun showQuestionItems(items: List<FaqItemState>) {
        binding.errorView.isVisible = false
        // Before onViewCreated or after onDestroyView the adapter is null, so the list is silently
        // dropped.
        adapter?.submitList(items)
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showError(errorType: ErrorKind) {
        binding.errorView.isVisible = true
        // The retry action is re-bound on every error and only forwards to the presenter.
        binding.errorView.setAction(ActionLabel.TRY_AGAIN) { retry() }
        ErrorViews.showErrorType(binding.errorView, errorType)
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    private fun retry() {
        presenter.onRetryClicked()
    }

    private fun openUrl(url: String) {
        requireActivity().openUrlInCustomTab(url, errorHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so errorHandler and the other injected fields are
        // set before the base class's setup runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        adapter =
            FaqTopicAdapter(
                { presenter.onQuestionClicked(it) },
                { presenter.onStillInTroubleClicked(it) },
                { presenter.onContactSupportClicked(it) },
                { openUrl(it) },
            )
        binding.recyclerView.adapter = adapter
        binding.toolbar.setOnBackClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter together with the view so it is not held past the view's lifetime.
        adapter = null
    }
}
