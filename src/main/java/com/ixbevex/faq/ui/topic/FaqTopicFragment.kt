/*
 * Shows the questions of one FAQ topic as a Moxy MVP view: the presenter pushes the item list and
 * the title in through the FaqTopicView methods, and the fragment sends user actions back to it. A
 * Dagger component is built from the topic arguments and from dependencies that an enclosing owner
 * provides, and the presenter is taken from that component. The component is stored in a
 * ViewModel, so it outlives the fragment instance, while the adapter and binding live only as long
 * as the view.
 */
package com.ixbevex.faq.ui.topic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.viewModels
import com.ixbevex.coredi.ComponentOwner
import ui.BaseFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.faq.R
import com.ixbevex.faq.databinding.FragmentFaqTopicBinding
import com.ixbevex.faq.presentation.topic.FaqTopicPresenter
import com.ixbevex.faq.presentation.topic.FaqTopicView
import moxy.ktx.moxyPresenter

class FaqTopicFragment : BaseFragment(), FaqTopicView {

    override val layoutRes = R.layout.fragment_faq_topic

    private var adapter: QuestionAdapter? = null

    /**
     * Storing the component in a ViewModel keeps one instance across configuration changes. The
     * factory ignores modelClass and casts the result, so it only works for this component type.
     */
    private val component by viewModels<FaqTopicFeature.Component> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Dependencies come from the parent fragment first, then from the activity
                return DaggerFaqTopicFeature_Component.factory().create(
                    ((parentFragment as? ComponentOwner)?.component as? FaqTopicFeature.Dependencies)
                        ?: ((activity as? ComponentOwner)?.component as? FaqTopicFeature.Dependencies)
                        ?: throw Exception(
                            "ParentComponent not provided for ${this@FaqTopicFragment::class.java.name}"
                        ),
                    args
                ) as T
            }
        }
    }

    /**
     * The presenter is created lazily from the component, so the component must be buildable by
     * the time Moxy first asks for it.
     */
    private val presenter by moxyPresenter { component.presenter }

    /**
     * Bound through requireView(), so it can only be used between onViewCreated and onDestroyView.
     */
    private val binding by viewBindings { FragmentFaqTopicBinding.bind(requireView()) }

    /**
     * Read from the arguments bundle under ARG_PARAMETERS, which create() fills. It is also passed
     * into the component when the component is first built.
     */
    private val args: FaqTopicFeature.Args by argument(ARG_PARAMETERS)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view, and each of its callbacks forwards straight to the
        // presenter.
        adapter = QuestionAdapter(
            presenter::onQuestionClicked,
            presenter::onStillInTroubleClicked,
            presenter::onContactSupportClicked
        )

        binding.recyclerView.adapter = adapter

        binding.toolbar.setThrottledNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun showQuestionItems(items: List<FaqQuestionItem>) {
        // If no view exists, the adapter is null and the items are silently dropped.
        adapter?.items = items
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field ties the adapter's lifetime to the view; until a new view is created,
        // showQuestionItems does nothing.
        adapter = null
    }

    companion object {
        private const val ARG_PARAMETERS = "arg_source"

        /**
         * Use this instead of the constructor so that args can be read from the arguments bundle.
         */
        fun create(args: FaqTopicFeature.Args): Fragment =
            FaqTopicFragment().apply {
                arguments = bundleOf(
                    ARG_PARAMETERS to args
                )
            }
    }
}
