/*
 * Shows a screen whose toolbar navigation icon, confirm button and system back all forward to a
 * Moxy presenter. create() stores the toolbar-visibility flag in the fragment arguments, and the
 * argument delegate reads it back. onCreate assigns the Dagger component before calling
 * super.onCreate, and the presenter delegate's factory reads that component. Its dependencies come
 * from whichever owning component implements AllowContactFeature.Dependencies.
 */
package com.ixbevex.contactlist.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.contactlist.DaggerAllowContactFeature_Component
import com.ixbevex.contactlist.R
import com.ixbevex.contactlist.databinding.FragmentAllowContactBinding
import com.ixbevex.contactlist.presentation.AllowContactPresenter
import com.ixbevex.contactlist.presentation.AllowContactView
import com.ixbevex.coredi.ComponentOwner
import ui.BaseFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.viewBindings
import moxy.ktx.moxyPresenter

class AllowContactFragment : BaseFragment(), AllowContactView {

	companion object {

		private const val ARG_IS_SHOW_TOOLBAR = "arg:is_show_toolbar"

		fun create(isShowToolbar: Boolean): AllowContactFragment = AllowContactFragment().apply {
			arguments = bundleOf(ARG_IS_SHOW_TOOLBAR to isShowToolbar)
		}
	}

	override val layoutRes: Int = R.layout.fragment_allow_contact

	private val isShowToolbar by argument<Boolean>(ARG_IS_SHOW_TOOLBAR)
	/**
	 * This lambda runs only when Moxy first creates the presenter. It reads the lateinit
	 * component, which throws if it has not been assigned by then.
	 */
	private val presenter: AllowContactPresenter by moxyPresenter { component.presenter }
	private val binding by viewBindings { FragmentAllowContactBinding.bind(requireView()) }

	private lateinit var component: AllowContactFeature.Component

	/**
	 * If neither the parent fragment's nor the activity's component implements
	 * AllowContactFeature.Dependencies, fragment creation fails with an exception.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		// Dependencies come from the parent fragment first, then from the activity
		component = DaggerAllowContactFeature_Component.factory().create(
			dependencies = (parentFragment as? ComponentOwner)?.component as? AllowContactFeature.Dependencies
				?: (activity as? ComponentOwner)?.component as? AllowContactFeature.Dependencies
				?: throw Exception("ParentComponent not provided for ${javaClass.name}")
		)
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			toolbar.isVisible = isShowToolbar
			toolbar.setNavigationOnClickListener {
				presenter.onBackClicked()
			}
			confirmButton.setOnClickListener {
				presenter.onAccessAllowed()
			}
		}
	}

	/**
	 * System back uses the same presenter handler as the toolbar navigation icon.
	 */
	override fun onBackPressed() {
		presenter.onBackClicked()
	}
}
