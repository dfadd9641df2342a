/*
 * Shows FAQ topics in a RecyclerView and passes topic clicks and back navigation to a Moxy
 * presenter. The Dagger component is built from Dependencies found on the parent fragment or the
 * activity. The components helper keeps it in the fragment's ViewModelStore, and it supplies the
 * presenter and performs injection.
 */
package com.ixbevex.faq.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.faq.FaqTopic
import com.ixbevex.coreui.di.ScopedComponent
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.faq.R
import com.ixbevex.faq.databinding.FragmentFaqBinding
import com.ixbevex.faq.presentation.main.FaqTopicListPresenter
import com.ixbevex.faq.presentation.main.FaqTopicListView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import moxy.ktx.moxyPresenter

internal class FaqTopicListFragment: BaseFragment(), FaqTopicListView {

    override val layoutRes: Int = R.layout.fragment_faq

    private val binding: FragmentFaqBinding by viewBindings { FragmentFaqBinding.bind(requireView()) }
    /**
     * The factory runs on first access and calls getFaqFeatureDependencies, which throws if
     * neither the parent fragment nor the activity provides Dependencies.
     */
    private val component: FaqTopicListFeature.Component by components {
        DaggerFaqTopicListFeature_Component.factory().create(getFaqFeatureDependencies())
    }
    private var adapter: ListDelegationAdapter<List<Any>>? = null

    private val presenter by moxyPresenter { component.presenter }

    // Dependencies come from the parent fragment first, then from the hosting activity.
    private fun getFaqFeatureDependencies(): FaqTopicListFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? FaqTopicListFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? FaqTopicListFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading component here builds it before super.onCreate runs, so missing dependencies
        // fail at this call.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A click on a row passes that item's topicId to the presenter.
        adapter = ListDelegationAdapter(
            topicAdapterDelegate { presenter.onTopicClicked(it.topicId) }
        )
        binding.recyclerView.adapter = adapter

        with(binding.toolbar) {
            setThrottledNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun showList(faqTopicList: List<FaqTopic>) {
        // The adapter exists only from onViewCreated to onDestroyView, so a list that arrives
        // outside that window is dropped.
        adapter?.let {
            val items = faqTopicList.map { faqTopic ->
                FaqTopicItem(
                    faqTopic.id,
                    faqTopic.name
                )
            }
            it.items = items
            // This replaces the whole list and redraws every row, with no per-item diffing.
            it.notifyDataSetChanged()
        }
    }

    /**
     * Both the system back press and the toolbar navigation click end up in the presenter.
     */
    override fun onBackPressed() = 
        presenter.onBackPressed()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter stops the fragment from keeping it after its view is destroyed
        // while the fragment itself stays alive.
        adapter = null
    }

    companion object {
        fun create(): Fragment = FaqTopicListFragment()
    }
}

// Keeps the Dagger component in the fragment's ViewModelStore so it outlives configuration changes.
private inline fun <reified T : ScopedComponent> Fragment.components(noinline factory: () -> T): Lazy<T> =
    viewModels {
        val componentFactory: () -> ScopedComponent = { factory() }
        // create ignores modelClass and returns whatever the factory builds. The unchecked cast
        // relies on ScopedComponent being the ViewModel type that viewModels asks for.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentFactory() as VM
        }
    }
